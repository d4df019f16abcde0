/*
 * Base presenter that keeps the attached view, forwards callback signals to it, and collects Rx
 * subscriptions so detachView can cancel them together.
 */
package com.lorderen.freereader.mvp.presenter.base;

import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.view2.BaseView;

public class BasePresenter<T extends BaseView,D> implements Callback<D>, MvpPresenter<T> {

    protected T view;
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();


    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // clear() disposes every added subscription but keeps the container usable for a later
        // attach; the view reference is left as is.
        disposables.clear();
    }

    @Override
    public void hideProgress() {
        // The forwarding methods dereference view, so calling them before attachView throws
        // NullPointerException.
        view.hideProgress();
    }

    @Override
    public void onData(D data) {

    }

    @Override
    public void showMessage(String msg) {
        view.showMsg(msg);
    }

    @Override
    public void gotoSignIn() {
        view.gotoSignIn();
    }

    public void addDisposable(io.reactivex.disposables.Disposable disposable){
        disposables.add(disposable);
    }
    public void showProgress(){
        view.showProgress();
    }
}
