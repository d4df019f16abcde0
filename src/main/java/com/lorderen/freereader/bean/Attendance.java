package com.lorderen.freereader.bean;

public class Attendance {

    private int credit;
    private boolean get;

    public int getCredit() {
        return credit;
    }

    public boolean getGet() {
        return get;
    }
}
