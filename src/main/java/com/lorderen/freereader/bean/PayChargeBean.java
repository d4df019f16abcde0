/*
 * Stores userType and vipEnd as strings and credit and vipRemain as ints, through plain getters
 * and setters with no checks or derived values.
 */
package com.lorderen.freereader.bean;

public class PayChargeBean  {


    private String userType;
    private int credit;
    /**
     * Kept as an unparsed String. Nothing here converts it to a date, so any formatting or
     * comparison is left to the caller.
     */
    private String vipEnd;
    private int vipRemain;

    public int getCredit() {
        return credit;
    }

    public String getUserType() {
        return userType;
    }

    public String getVipEnd() {
        return vipEnd;
    }

    public int getVipRemain() {
        return vipRemain;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVipEnd(String vipEnd) {
        this.vipEnd = vipEnd;
    }

    public void setVipRemain(int vipRemain) {
        this.vipRemain = vipRemain;
    }
}
