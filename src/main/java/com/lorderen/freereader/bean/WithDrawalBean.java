/*
 * Read-only pair of UnitPriceBookCurrency values, pay and withdrawal; each is null when unset.
 */
package com.lorderen.freereader.bean;

public class WithDrawalBean {

    private UnitPriceBookCurrency pay;
    private UnitPriceBookCurrency withdrawal;

    public UnitPriceBookCurrency getPay() {
        return pay;
    }

    public UnitPriceBookCurrency getWithdrawal() {
        return withdrawal;
    }
}
