/*
 * Mutable wrapper around a BookMark list; setBookmarks stores the caller's list reference itself,
 * not a copy.
 */
package com.lorderen.freereader.bean;

import java.util.List;

public class BookMarks {

    private List<BookMark> bookmarks;

    public List<BookMark> getBookmarks() {
        return bookmarks;
    }

    public void setBookmarks(List<BookMark> bookmarks) {
        this.bookmarks = bookmarks;
    }
}
