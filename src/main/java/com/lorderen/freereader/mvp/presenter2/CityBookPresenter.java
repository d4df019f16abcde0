/*
 * Requests the books for a city through CityInteractor. When onData receives the CityBookModel, it
 * logs it and passes the model list of its result to a CityBookView.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.device.util.Logger;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.CityBookModel;
import com.lorderen.freereader.mvp.interactor.CityInteractor;
import com.lorderen.freereader.mvp.presenter.SearchContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.CityBookView;

import javax.inject.Inject;

public class CityBookPresenter extends BasePresenter<CityBookView, CityBookModel> implements SearchContract<CityBookView> {
    @Inject
    CityInteractor cityBookInteractor;
    @Inject
    public CityBookPresenter(){}

    @Override
    public void onData(CityBookModel o) {
        super.onData(o);
        // The whole result is serialized to JSON for the log before the view is checked, so this
        // cost is paid on every load.
        Logger.logNotice("devlog", APPApplication.gsonInstance().toJson(o));
        // The view may already be gone when the result arrives. In that case the data is logged
        // and then dropped.
        if (view != null) {
            view.showCityBooks(o.getResult().getModel());
        }
    }
    public void loadCityBooks(String cityId){
        showProgress();
        addDisposable(cityBookInteractor.loadCityBooks(cityId,this));
    }
}
