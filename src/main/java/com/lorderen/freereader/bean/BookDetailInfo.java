/*
 * Read-only book details; every field is a string except isSerial, so updated stays unparsed text.
 */
package com.lorderen.freereader.bean;

public class BookDetailInfo {

    private String author;
    private String cover;
    private String lastChapter;
    private String longIntro;
    private String title;
    private String updated;
    private boolean isSerial;

    public String getAuthor() {
        return author;
    }

    public String getCover() {
        return cover;
    }

    public String getLastChapter() {
        return lastChapter;
    }

    public String getLongIntro() {
        return longIntro;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdated() {
        return updated;
    }

    /**
     * Named isIsSerial because the field itself is isSerial; it returns false when the value was
     * never set.
     */
    public boolean isIsSerial() {
        return isSerial;
    }
}
