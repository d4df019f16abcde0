/*
 * Stores one int preference through BaseConfig's private file; getInt throws ClassCastException if
 * another config saved this key with another type.
 */
package com.lorderen.freereader.config.core;

public class IntConfig extends BaseConfig<Integer> {

    public IntConfig(String name, String key, int defaultValue) {
        super(name, key, defaultValue);
    }

    public int getValue() {
        return getPreferences().getInt(key, defaultValue);
    }

    /**
     * apply returns at once, and the disk write happens later.
     */
    public void setValue(int value) {
        getPreferences().edit().putInt(key, value).apply();
    }
}
