/*
 * Event holding one int, bookCurrency, set by the constructor and overwritable through
 * setBookCurrency; it has no other state.
 */
package com.lorderen.freereader.mvp.eventbus;

public class RegisterSucceedEvent {

    private int bookCurrency;

    public RegisterSucceedEvent(int bookCurrency) {
        this.bookCurrency = bookCurrency;
    }

    public int getBookCurrency() {
        return bookCurrency;
    }

    public void setBookCurrency(int bookCurrency) {
        this.bookCurrency = bookCurrency;
    }
}
