/*
 * Reads and writes one boolean preference; because setValue uses apply, the write reaches disk in
 * the background, while later reads in this process already see the new value.
 */
package com.lorderen.freereader.config.core;

public class BooleanConfig extends BaseConfig<Boolean> {

    public BooleanConfig(String name, String key, boolean defaultValue) {
        super(name, key, defaultValue);
    }

    /**
     * The value from the last setValue, or defaultValue if the key is absent.
     */
    public boolean getValue() {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public void setValue(boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }
}
