/*
 * Declares the fragment-scoped component, built on AppComponent plus FragmentModule, that fills
 * the @Inject members of BookCityFragment, ShelfFragment and MyFragment, with one inject method
 * per class.
 */
package com.lorderen.freereader.di.component;

import com.lorderen.freereader.di.module.FragmentModule;
import com.lorderen.freereader.di.scope.FragmentScope;
import com.lorderen.freereader.mvp.ui.fragments.BookCityFragment;
import com.lorderen.freereader.mvp.ui.fragments.MyFragment;
import com.lorderen.freereader.mvp.ui.fragments.ShelfFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = {AppComponent.class}, modules = {FragmentModule.class})
public interface FragmentComponent {

    void injectBookCityFragment(BookCityFragment fragment);
    void injectShelfFragment(ShelfFragment fragment);
    void injectMyFragment(MyFragment fragment);

}
