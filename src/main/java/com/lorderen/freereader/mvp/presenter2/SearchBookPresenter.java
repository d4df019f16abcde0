/*
 * Loads recommendations and runs searches for a RecommendSearchView. loadRecommendBooks goes
 * through the SettingInteractor and searchBooks goes through the SearchInteractor; each shows
 * progress and passes this presenter as the callback. Both results return through onData, which
 * dispatches on their runtime type.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.bean.BookRecommendInfo;
import com.lorderen.freereader.bean.SearchAccurateInfo;
import com.lorderen.freereader.mvp.interactor.SearchInteractor;
import com.lorderen.freereader.mvp.interactor.SettingInteractor;
import com.lorderen.freereader.mvp.presenter.WelcomeContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.RecommendSearchView;

import javax.inject.Inject;

public class SearchBookPresenter extends BasePresenter<RecommendSearchView,Object> implements WelcomeContract<RecommendSearchView> {

    @Inject
    SettingInteractor searchBookInteractor;
    @Inject
    SearchInteractor recommendInteractor;

    @Inject
    public SearchBookPresenter() {
    }


    public void loadRecommendBooks(String bookId) {
        showProgress();
        addDisposable(searchBookInteractor.loadSetting(bookId, this));
    }

    public void searchBooks(String keyWord,int filterType,int sortType) {
        showProgress();
        // The keyword, filter type and sort type are forwarded unchanged.
        addDisposable(recommendInteractor.search(keyWord,filterType,sortType, this));
    }
    @Override
    public void onData(Object result) {
        super.onData(result);

        // Results other than BookRecommendInfo and SearchAccurateInfo get only the base handling,
        // and nothing is shown while view is null.
        if (result instanceof BookRecommendInfo) {
            if (view != null && result != null) {
                view.showBookRecommend((BookRecommendInfo) result);
            }
        } else if (result instanceof SearchAccurateInfo) {
            if (view != null && result != null) {
                view.showSearchAccurate((SearchAccurateInfo) result);
            }
        }
    }
}
