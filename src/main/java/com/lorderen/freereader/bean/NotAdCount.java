/*
 * Stores two int counters, noAdCount and credit, through plain accessors; both default to 0 until
 * set.
 */
package com.lorderen.freereader.bean;

public class NotAdCount  {


    private int noAdCount;
    private int credit;

    public int getCredit() {
        return credit;
    }

    public int getNoAdCount() {
        return noAdCount;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public void setNoAdCount(int noAdCount) {
        this.noAdCount = noAdCount;
    }
}
