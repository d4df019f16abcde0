/*
 * Immutable event pairing a book id with a float progress value; only the constructor sets either
 * field.
 */
package com.lorderen.freereader.mvp.eventbus;

public class CacheEvent {

    private String bookId;

    private float percent;

    public CacheEvent(String bookId, float percent) {
        this.bookId  = bookId;
        this.percent = percent;
    }

    public String getBookId() {
        return bookId;
    }

    public float getPercent() {
        return percent;
    }

}
