/*
 * Read-only result pair: an int credit and a hitCode string.
 */
package com.lorderen.freereader.bean;

public class LotteryGo {

    private int credit;
    private String hitCode;

    public int getCredit() {
        return credit;
    }

    public String getHitCode() {
        return hitCode;
    }
}
