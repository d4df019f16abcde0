/*
 * Read-only prize entry of three strings: a code, a title and a url.
 */
package com.lorderen.freereader.bean;

public class LotteryPrize {

    private String code;
    private String title;
    private String url;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
