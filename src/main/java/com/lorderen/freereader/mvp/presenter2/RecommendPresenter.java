/*
 * Loads recommendations through UserInteractor, with this presenter as the callback, and shows
 * them on a RecommendView.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.bean.RecommendBean;
import com.lorderen.freereader.mvp.presenter.AccountContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.RecommendView;
import com.lorderen.freereader.mvp.interactor.UserInteractor;

import javax.inject.Inject;

public class RecommendPresenter extends BasePresenter<RecommendView, Object> implements AccountContract<RecommendView> {


    @Inject
    UserInteractor interactor;

    @Inject
    public RecommendPresenter(){
    }

    @Override
    public void onData(Object result) {
        super.onData(result);
        // onData accepts any Object. Only a non-null RecommendBean reaches the view, and only
        // while a view is attached; everything else is handled by the base class alone.
        if(view!=null&&result!=null&&(result instanceof RecommendBean)){
            view.showRecommend((RecommendBean) result);
        }
    }

    public void loadRecommend() {
        showProgress();
        addDisposable(interactor.loadUser(this));
    }
}
