/*
 * Enum-singleton factory whose get returns a fresh BookChaptersInteractor on each call, with no
 * member injection step.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import dagger.internal.Factory;

/**
 * 目录
 */
public enum MuluInteractorImpl_Factory implements Factory {
    INSTANCE;

    public static Factory<BookChaptersInteractor> create() {
        return INSTANCE;
    }

    @Override
    public BookChaptersInteractor get() {
        return new BookChaptersInteractor();
    }
}
