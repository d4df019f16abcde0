/*
 * Read-only single int score, 0 when never set; NoAdInfo, UnitPriceBookCurrencyList and
 * WithDrawalBean wrap it.
 */
package com.lorderen.freereader.bean;

public class UnitPriceBookCurrency {

    private int score;

    public int getScore() {
        return score;
    }
}
