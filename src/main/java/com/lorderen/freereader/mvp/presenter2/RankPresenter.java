/*
 * Loads rank data for a GenderRankView through the injected ItemInteractor. loadRanks asks for all
 * items and loadGenderRanks passes the gender id. Each method shows progress first and registers
 * its subscription with addDisposable.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.bean.GenderRanks;
import com.lorderen.freereader.bean.NewRankBooks;
import com.lorderen.freereader.mvp.interactor.ItemInteractor;
import com.lorderen.freereader.mvp.presenter.UpdateContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.GenderRankView;

import javax.inject.Inject;

public class RankPresenter extends BasePresenter<GenderRankView,Object> implements UpdateContract<GenderRankView> {

    @Inject
    ItemInteractor rankInteractor;
    @Inject
    public RankPresenter() {
    }

    public void loadRanks() {
        showProgress();
        addDisposable(rankInteractor.loadAllItems(this));
    }

    public void loadGenderRanks(int gender) {
        showProgress();
        addDisposable(rankInteractor.loadWithId(gender,this));
    }

    @Override
    public void onData(Object o) {
        // Any result that is not a GenderRanks is cast to NewRankBooks, so the interactor must
        // deliver one of these two types. A null result fails the instanceof test and is passed to
        // showNewRankBooks as null, while any other type throws ClassCastException.
        if (o instanceof GenderRanks) {
            view.showGenderRanks((GenderRanks) o);
        } else {
            view.showNewRankBooks((NewRankBooks) o);
        }
    }
}
