/*
 * Process-wide event bus: post and postDelay push objects into one serialized PublishRelay, and
 * toObservable returns either the whole stream or one type of it. Subscribers see only events
 * posted after they subscribe, and the relay never completes or errors.
 */
package com.lorderen.freereader.mvp.eventbus;

import android.os.HandlerThread;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;

/**
 * 用RxRelay的PublishRelay写的rxbus
 */

public class RxBus {
    /**
     * Volatile, so the double-checked read in getDefault sees a fully built instance.
     */
    private static volatile RxBus instance;
    /**
     * Static; each constructor call replaces it with a handler on a newly started rxbus thread.
     */
    private static android.os.Handler mHandler;

    public RxBus() {
        HandlerThread mHandlerThread = new HandlerThread("rxbus");
        mHandlerThread.start();
        mHandler = new android.os.Handler(mHandlerThread.getLooper());
    }

    public static RxBus getDefault() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = Holder.BUS;
                }
            }
        }
        return instance;
    }

    private static class Holder {
        private static final RxBus BUS = new RxBus();
    }

    /**
     * toSerialized lets several threads call accept at once without overlapping deliveries.
     */
    private final Relay<Object> mBus = PublishRelay.create().toSerialized();

    public boolean hasObservers() {
        return mBus.hasObservers();
    }

    public void post(Object obj) {
        mBus.accept(obj);
    }

    /**
     * Delivery happens on the rxbus handler thread after delay milliseconds, so subscribers
     * lacking observeOn run there.
     */
    public void postDelay(final Object obj, long delay) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBus.accept(obj);
            }
        }, delay);
    }


    public Observable<Object> toObservable() {
        return mBus;
    }

    /**
     * 根据事件类型进行分发
     * @param code 事件的类型
     * @param <T> 待发送事件的类型
     * @return Observable
     */
    public <T> Observable<T> toObservable(Class<T> code) {
        // ofType keeps events that are instances of code, subclasses included.
        return mBus.ofType(code);
    }

}
