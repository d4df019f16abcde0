/*
 * Wraps an int ret code, a msg string and a RecommendResult that holds a list of Recommend items.
 * The classes only store values, with no logic.
 */
package com.lorderen.freereader.bean;

import java.util.ArrayList;
import java.util.List;

public class RecommendBean {


    private String msg;
    private RecommendResult result;
    private int ret;

    public String getMsg() {
        return msg;
    }

    public RecommendResult getResult() {
        return result;
    }

    public int getRet() {
        return ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(RecommendResult result) {
        this.result = result;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class RecommendResult {
        private List<Recommend> recommend;

        public List<Recommend> getRecommend() {
            return recommend;
        }

        /**
         * Accepts only an ArrayList, even though the field and getter use List. Callers holding
         * another List implementation must copy it into an ArrayList first.
         */
        public void setRecommend(ArrayList<Recommend> recommend) {
            this.recommend = recommend;
        }
    }


}
