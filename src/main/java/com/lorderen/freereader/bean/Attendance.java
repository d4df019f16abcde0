/*
 * Read-only pair of an int credit and a string field named get.
 */
package com.lorderen.freereader.bean;

public class Attendance {

    private int credit;
    private String get;

    public int getCredit() {
        return credit;
    }

    public String getGet() {
        return get;
    }
}
