package com.lorderen.freereader.config;

import android.content.Context;

import com.lorderen.freereader.config.core.BaseConfig;

/**
 * Run once from Application.onCreate: gives the stored settings (config.core) the application
 * Context they are read and written with.
 */
public class ConfigInitializer {

    public ConfigInitializer(Context context) {
        BaseConfig.init(context.getApplicationContext());
    }
}
