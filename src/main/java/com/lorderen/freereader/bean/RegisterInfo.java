/*
 * Holds a single UnitPriceBookCurrency object under info, with a plain getter and setter.
 */
package com.lorderen.freereader.bean;

public class RegisterInfo {


    private UnitPriceBookCurrency info;

    public UnitPriceBookCurrency getInfo() {
        return info;
    }

    public void setInfo(UnitPriceBookCurrency info) {
        this.info = info;
    }
}
