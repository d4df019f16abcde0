/*
 * Read-only wrapper whose info holds a single int score.
 */
package com.lorderen.freereader.bean;

public class NoAdInfo {

    private UnitPriceBookCurrency info;

    public UnitPriceBookCurrency getInfo() {
        return info;
    }
}
