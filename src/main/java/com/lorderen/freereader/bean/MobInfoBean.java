package com.lorderen.freereader.bean;

import android.content.Context;

import com.lorderen.device.util.DeviceInfo;

/**
 * Device facts read on the spot. Only the brand is kept.
 */
public class MobInfoBean {

    private String brand;

    public String getBrand() {
        return brand;
    }

    public static MobInfoBean getMobInfoBean(Context context) {
        MobInfoBean bean = new MobInfoBean();
        bean.brand = DeviceInfo.getInstance(context).getBrand();
        return bean;
    }
}
