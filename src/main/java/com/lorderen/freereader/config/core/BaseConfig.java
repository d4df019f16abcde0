package com.lorderen.freereader.config.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One value kept in the private preferences file {@code name} under {@code key}. Until it is
 * first written, reads give {@code defaultValue}. The Context comes from ConfigInitializer, so
 * values are read and written only after it ran.
 */
public abstract class BaseConfig<T> {

    private static Context context;

    protected final String name;
    protected final String key;
    protected final T defaultValue;

    BaseConfig(String name, String key, T defaultValue) {
        this.name = name;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static void init(Context appContext) {
        context = appContext;
    }

    protected SharedPreferences getPreferences() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
