package com.lorderen.freereader.mvp.state;

/**
 * In-memory state of the app process: 0 until SplashActivity has started in this process, then 1.
 * A process restored without the splash still reads 0.
 */
public class AppState {

    private static volatile AppState instance;

    private int state;

    private AppState() {
    }

    public static AppState getInstance() {
        if (instance == null) {
            synchronized (AppState.class) {
                if (instance == null) {
                    instance = new AppState();
                }
            }
        }
        return instance;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
