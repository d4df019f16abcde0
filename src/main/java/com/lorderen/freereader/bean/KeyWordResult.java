/*
 * Read-only list of keyword strings; null when never set.
 */
package com.lorderen.freereader.bean;

import java.util.List;

public class KeyWordResult {

    private List<String> keywords;

    public List<String> getKeywords() {
        return keywords;
    }
}
