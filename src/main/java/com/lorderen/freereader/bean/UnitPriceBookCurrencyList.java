/*
 * Read-only set of values: two plain ints, credit and noAdCount, and five UnitPriceBookCurrency
 * objects that each hold one int score.
 */
package com.lorderen.freereader.bean;

public class UnitPriceBookCurrencyList {

    private int credit;
    /**
     * These object fields are null when unset, so reading a score needs a null check first, unlike
     * the int fields that fall back to 0.
     */
    private UnitPriceBookCurrency invite;
    private UnitPriceBookCurrency noAdBuyTicket;
    private int noAdCount;
    private UnitPriceBookCurrency vip30day;
    private UnitPriceBookCurrency vip365day;
    private UnitPriceBookCurrency withdraw;

    public int getCredit() {
        return credit;
    }

    public UnitPriceBookCurrency getInvite() {
        return invite;
    }

    public UnitPriceBookCurrency getNoAdBuyTicket() {
        return noAdBuyTicket;
    }

    public int getNoAdCount() {
        return noAdCount;
    }

    public UnitPriceBookCurrency getVip30day() {
        return vip30day;
    }

    public UnitPriceBookCurrency getVip365day() {
        return vip365day;
    }

    public UnitPriceBookCurrency getWithdraw() {
        return withdraw;
    }
}
