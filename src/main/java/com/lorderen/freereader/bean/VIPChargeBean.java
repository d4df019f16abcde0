/*
 * Read-only charge option with bookCoin, day and vipCode all kept as strings, so amounts need
 * parsing.
 */
package com.lorderen.freereader.bean;

public class VIPChargeBean {

    private String bookCoin;
    private String day;
    private String vipCode;

    public String getBookCoin() {
        return bookCoin;
    }

    public String getDay() {
        return day;
    }

    public String getVipCode() {
        return vipCode;
    }
}
