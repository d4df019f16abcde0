/*
 * Read-only values kept as strings, so count, score and sum need parsing before arithmetic.
 */
package com.lorderen.freereader.bean;

public class InviteInfo {

    private String count;
    private String score;
    private String sum;

    public String getCount() {
        return count;
    }

    public String getScore() {
        return score;
    }

    public String getSum() {
        return sum;
    }
}
