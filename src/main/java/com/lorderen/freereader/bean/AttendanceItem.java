/*
 * Read-only except isComp, the one field with a setter, so a caller can change that flag on an
 * item it already holds.
 */
package com.lorderen.freereader.bean;

public class AttendanceItem {

    private int isComp;
    private String score;
    private String sdate;

    public int getIsComp() {
        return isComp;
    }

    public void setIsComp(int isComp) {
        this.isComp = isComp;
    }

    public String getScore() {
        return score;
    }

    public String getSdate() {
        return sdate;
    }
}
