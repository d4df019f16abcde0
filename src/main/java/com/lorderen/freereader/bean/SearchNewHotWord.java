/*
 * Read-only list of search strings; null when never set.
 */
package com.lorderen.freereader.bean;

import java.util.List;

public class SearchNewHotWord {

    private List<String> searches;

    public List<String> getSearches() {
        return searches;
    }
}
