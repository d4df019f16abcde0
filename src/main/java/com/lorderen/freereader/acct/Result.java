/*
 * Wraps a server response as a numeric ret code, a message and a typed payload. succeed builds
 * code 0 with a fixed message and the data; failed sets only the code and the message.
 */
package com.lorderen.freereader.acct;

/**
 * 返回类
 */
public class Result<T> {
    /**
     * 成功
     */
    public static final int SUCCEED_CODE = 0;
    /**
     * 成功，其他错误码
     */
    public static final int SUCCEED_OTHER_CODE1 = 7002;
    /**
     * ResultObserver treats this code and 7002 as failures and shows their message, as it does for
     * other nonzero codes.
     */
    public static final int SUCCEED_OTHER_CODE2 = 6012;
    /**
     * 登录过期
     */
    public static final int SIGN_OVERDUE_CODE = 401;


    /**
     * 返回码
     */
    private int ret;
    /**
     * 返回信息
     */
    private String msg;
    /**
     * 返回数据
     */
    private T result;

    public static <T> Result<T> succeed(T data) {
        Result<T> result = new Result<>();
        result.setRet(SUCCEED_CODE);
        result.setMsg("成功");
        result.setResult(data);
        return result;
    }

    /**
     * The payload stays null on a failed result.
     */
    public static <T> Result<T> failed(int code, String msg) {
        Result<T> result = new Result<>();
        result.setRet(code);
        result.setMsg(msg);
        return result;
    }


    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    public int getRet() {
        return ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
