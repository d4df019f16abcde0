/*
 * Receives the refresh, message and reset broadcasts sent by StateListenerManager.
 */
package com.lorderen.freereader.utils;

public interface StateListener {
    void onRefresh();

    void onMessage(String message);

    void onReset();
}
