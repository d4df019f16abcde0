package com.lorderen.freereader.config.core;

public class StringConfig extends BaseConfig<String> {

    public StringConfig(String name, String key, String defaultValue) {
        super(name, key, defaultValue);
    }

    public String getValue() {
        return getPreferences().getString(key, defaultValue);
    }

    public void setValue(String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * The stored value read as a date (AttendanceActivity keeps the last sign-in day here).
     */
    public String getAttendanceDate() {
        return getValue();
    }
}
