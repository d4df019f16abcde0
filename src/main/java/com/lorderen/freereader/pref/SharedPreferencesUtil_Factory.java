/*
 * Supplies SharedPreferencesUtil through a single enum constant; each get() builds a new instance.
 */
package com.lorderen.freereader.pref;

import dagger.internal.Factory;

public enum SharedPreferencesUtil_Factory implements Factory<SharedPreferencesUtil> {
    INSTANCE;

    public static Factory<SharedPreferencesUtil> create() {
        return INSTANCE;
    }

    @Override
    public SharedPreferencesUtil get() {
        return new SharedPreferencesUtil();
    }
}
