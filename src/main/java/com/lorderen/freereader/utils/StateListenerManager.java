/*
 * Process-wide registry that passes refresh, text message and reset calls to every registered
 * StateListener in registration order. The listener list is static. getInstance creates the single
 * manager on first use, keeping the context from that first call and ignoring later ones.
 */
package com.lorderen.freereader.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public class StateListenerManager {
    private static final ArrayList<StateListener> mListeners = new ArrayList<>();
    private static StateListenerManager mManager;
    private Context mContext;

    private StateListenerManager(Context context) {
        this.mContext = context;
    }

    public static synchronized StateListenerManager getInstance(Context context) {
        if (mManager == null) {
            mManager = new StateListenerManager(context);
        }

        return mManager;
    }

    public void refresh() {
        Iterator iterator = mListeners.iterator();

        // Listeners must not add or remove listeners from inside a callback, because dispatch
        // walks the live ArrayList and its iterator fails fast.
        while (iterator.hasNext()) {
            StateListener listener = (StateListener) iterator.next();
            listener.onRefresh();
        }

    }

    public void addListener(StateListener listener) {
        // contains uses equals, so a listener registered twice keeps one entry and is called once
        // per dispatch.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void sendMessage(String message) {
        Iterator iterator = mListeners.iterator();
        while (iterator.hasNext()) {
            StateListener listener = (StateListener) iterator.next();
            listener.onMessage(message);
        }
    }

    public void reset() {
        Iterator iterator = mListeners.iterator();
        while (iterator.hasNext()) {
            StateListener listener = (StateListener) iterator.next();
            listener.onReset();
        }
    }

    public void removeListener(StateListener listener) {
        if (mListeners.contains(listener)) {
            mListeners.remove(listener);
        }
    }
}
