/*
 * Read-only holder of a single order string.
 */
package com.lorderen.freereader.bean;

public class OrderInfoBean {

    private String order;

    public String getOrder() {
        return order;
    }
}
