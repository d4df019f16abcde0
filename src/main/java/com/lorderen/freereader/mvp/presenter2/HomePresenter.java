/*
 * Presenter for a MarkerView that starts BookListInteractor loads and hands their disposables to
 * the base presenter; onData adds nothing beyond the base handling.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.BookListInteractor;
import com.lorderen.freereader.mvp.presenter.ChapterContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.MarkerView;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter<MarkerView, Object> implements Callback<Object>, ChapterContract<MarkerView> {


    @Inject
    BookListInteractor interactor;

    @Inject
    public HomePresenter(){
    }

    @Override
    public void onData(Object data) {
        super.onData(data);
    }

    /**
     * The only load here that passes this presenter as the callback.
     */
    public void loadHome(){
        addDisposable(interactor.loadAll(this));
    }

    /**
     * These two loads pass a null callback and, like loadHome, show no progress first.
     */
    public void loadTypeOne(){
        addDisposable(interactor.loadNew(null));
    }

    public void loadTypeTwo(){
        addDisposable(interactor.loadHot(null));
    }

}
