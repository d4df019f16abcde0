/*
 * Plain holder of a member account's fields, with one getter and one setter per field and no
 * logic.
 */
package com.lorderen.freereader.acct;

/**
 * 会员用户信息. Filled by Gson from the login and user info results, and field by field from
 * storage by AccountManager.
 */
public class AccountUser {

    /**
     * 手机号
     */
    private String phone;
    /**
     * 标识
     */
    private String token;
    /**
     * 用户名
     */
    private String username;
    /**
     * 积分数量
     */
    private int credit;
    /**
     * 会员类型
     */
    private String type;
    /**
     * 会员期限结束时间
     */
    private String vipEnd;
    /**
     * 去广告天数
     */
    private int noAdCount;
    /**
     * 推广码
     */
    private String inviteCode;

    /**
     * With Gson's default naming, JSON keys match the field names, so renaming a field changes
     * which key fills it; a key missing from the JSON leaves a string field null.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * A key absent from the parsed JSON leaves this and noAdCount at 0, the int default.
     */
    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Held as text; nothing here parses or compares the end date.
     */
    public String getVipEnd() {
        return vipEnd;
    }

    public void setVipEnd(String vipEnd) {
        this.vipEnd = vipEnd;
    }

    public int getNoAdCount() {
        return noAdCount;
    }

    public void setNoAdCount(int noAdCount) {
        this.noAdCount = noAdCount;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
