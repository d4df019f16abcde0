/*
 * Read-only pair of a book identifier and its int chapter count.
 */
package com.lorderen.freereader.bean;

public class BookUpdate {

    private String _id;
    private int chaptersCount;

    public String get_id() {
        return _id;
    }

    public int getChaptersCount() {
        return chaptersCount;
    }
}
