/*
 * Enum-singleton Dagger factory: create returns the one INSTANCE, and each get builds a new
 * HistoryInteractorImpl with nothing to inject.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * Factory enumeration.
 */ public enum  HistoryInteractorImpl_Factory implements Factory {
    INSTANCE;

    public static Factory<HistoryInteractorImpl> create() {
        return INSTANCE;
    }

    @Override
    public HistoryInteractorImpl get() {
        return new HistoryInteractorImpl();
    }
}
