/*
 * Mutable event with one public flag, isBanner, which stays false until setBanner changes it.
 */
package com.lorderen.freereader.mvp.eventbus;

public class LoadAdEvent {

    public boolean isBanner;

    public boolean isBanner() {
        return isBanner;
    }

    public void setBanner(boolean banner) {
        isBanner = banner;
    }

    public LoadAdEvent() {
    }
}
