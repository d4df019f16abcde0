/*
 * Loads ranked books for a category id through CategoryInteractor, with this presenter as the
 * callback, and shows the delivered list on a RankBooksView.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.bean.RankBooks;
import com.lorderen.freereader.mvp.interactor.CategoryInteractor;
import com.lorderen.freereader.mvp.presenter.NotificationContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.RankBooksView;

import java.util.List;

import javax.inject.Inject;

public class RankBooksPresenter extends BasePresenter<RankBooksView,List<RankBooks.RankingBean.BooksBean>> implements NotificationContract<RankBooksView>{

    @Inject
    CategoryInteractor interactor;
    @Inject
    public RankBooksPresenter(){
    }

    @Override
    public void onData(List<RankBooks.RankingBean.BooksBean> booksBeans) {
        super.onData(booksBeans);

        // The base onData always runs first. The view update is skipped when the view or the list
        // is null, but an empty list is still shown.
        if(view!=null&&booksBeans!=null){
            view.showRankBooks(booksBeans);
        }
    }

    public void loadRankBooks(String id) {
        showProgress();
        addDisposable(interactor.loadCategory(id, this));

    }

}
