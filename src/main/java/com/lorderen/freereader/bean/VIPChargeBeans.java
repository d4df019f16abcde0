/*
 * Read-only wrapper around a list of VIPChargeBean options.
 */
package com.lorderen.freereader.bean;

import java.util.List;

public class VIPChargeBeans {

    private List<VIPChargeBean> list;

    public List<VIPChargeBean> getList() {
        return list;
    }
}
