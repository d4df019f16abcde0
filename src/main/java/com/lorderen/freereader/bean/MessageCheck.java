/*
 * Read-only int count; 0 when the value was never set.
 */
package com.lorderen.freereader.bean;

public class MessageCheck {

    private int counts;

    public int getCounts() {
        return counts;
    }
}
