/*
 * Read-only wrapper around a list of Notice entries.
 */
package com.lorderen.freereader.bean;

import java.util.List;

public class Message {

    private List<Notice> notices;

    public List<Notice> getNotices() {
        return notices;
    }
}
