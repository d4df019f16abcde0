/*
 * Provides fragment-scoped bindings: the fragment's host Activity, a UserInteractor backed by
 * RecommendInteractor, and a CityInteractor backed by CityInteractorImpl. Each provide method
 * passes its input straight through.
 */
package com.lorderen.freereader.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.lorderen.freereader.di.scope.FragmentScope;
import com.lorderen.freereader.mvp.interactor.CityInteractor;
import com.lorderen.freereader.mvp.interactor.UserInteractor;
import com.lorderen.freereader.mvp.interactor.impl.CityInteractorImpl;
import com.lorderen.freereader.mvp.interactor.impl.RecommendInteractor;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Fragment.getActivity returns null while the fragment is not attached, and
     * ProvideFragmentActivityFactory then throws NullPointerException, so this binding must be
     * resolved between attach and detach.
     */
    @FragmentScope
    @Provides
    Activity provideFragmentActivity() {
        return fragment.getActivity();
    }

    @FragmentScope
    @Provides
    UserInteractor provideUserInteractor(RecommendInteractor recommendInteractorImpl) {
        return recommendInteractorImpl;
    }

    @FragmentScope
    @Provides
    CityInteractor provideCityInteractor(CityInteractorImpl cityInteractor) {
        return cityInteractor;
    }
}
