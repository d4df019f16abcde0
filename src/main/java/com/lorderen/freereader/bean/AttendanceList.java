/*
 * Read-only list of AttendanceItem entries plus summary values; todayComp is an int while lasts
 * and nextScore stay strings, so numeric use needs parsing.
 */
package com.lorderen.freereader.bean;

import java.util.List;

public class AttendanceList {

    private String lasts;
    private String nextScore;
    private List<AttendanceItem> signins;
    private int todayComp;

    public String getLasts() {
        return lasts;
    }

    public String getNextScore() {
        return nextScore;
    }

    public List<AttendanceItem> getSignins() {
        return signins;
    }

    public int getTodayComp() {
        return todayComp;
    }
}
