/*
 * One read-only record entry: a time and a name as strings and an int score.
 */
package com.lorderen.freereader.bean;

public class BookCurrencyRecordItem {

    private String createTime;
    private String optName;
    private int optScore;

    public String getCreateTime() {
        return createTime;
    }

    public String getOptName() {
        return optName;
    }

    public int getOptScore() {
        return optScore;
    }
}
