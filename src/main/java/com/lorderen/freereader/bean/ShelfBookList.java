/*
 * Wraps a list of ShelfBook held in a field named shelves and exposed through getShelfBooks and
 * setShelfBooks.
 */
package com.lorderen.freereader.bean;

import java.util.List;

public class ShelfBookList {
    private List<ShelfBook> shelves;

    public List<ShelfBook> getShelfBooks() {
        return shelves;
    }

    public void setShelfBooks(List<ShelfBook> shelves) {
        this.shelves = shelves;
    }
}
