/*
 * Sets the fragment's presenter field from a Provider, taking one value from the provider for each
 * injection.
 */
package com.lorderen.freereader.mvp.ui.fragments.base;

import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T extends MvpPresenter>
        implements MembersInjector<BaseFragment<T>> {
    private Provider<T> presenterProvider;

    public BaseFragment_MembersInjector(Provider<T> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }


    public static <T extends MvpPresenter> void injectPresenter(
            BaseFragment<T> instance,
            Provider<T> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    @Override
    public void injectMembers(BaseFragment<T> instance) {
        // A null fragment fails here with this message; the static injectPresenter has no such
        // check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
