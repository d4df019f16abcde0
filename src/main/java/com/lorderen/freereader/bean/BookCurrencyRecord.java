/*
 * Read-only wrapper around a list of BookCurrencyRecordItem entries, null when never set.
 */
package com.lorderen.freereader.bean;

import java.util.List;

public class BookCurrencyRecord {

    private List<BookCurrencyRecordItem> details;

    public List<BookCurrencyRecordItem> getDetails() {
        return details;
    }
}
