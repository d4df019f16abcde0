/*
 * Loads city configuration and city models through the injected CityInteractor with itself as the
 * callback. onData sends each result to the CityView method that matches its runtime type.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.bean.CityConfigBean;
import com.lorderen.freereader.bean.CityModels;
import com.lorderen.freereader.mvp.interactor.CityInteractor;
import com.lorderen.freereader.mvp.presenter.CommentContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.CityView;

import javax.inject.Inject;

public class CityPresenter extends BasePresenter<CityView, Object>
        implements CommentContract<CityView> {

    @Inject
    CityInteractor interactor;

    @Inject
    public CityPresenter() {
    }

    @Override
    public void onData(Object data) {
        super.onData(data);
        // A CityConfigBean goes to showCityConfig and a CityModels to showCityModels. Null or any
        // other object reaches only super.onData.
        if (data instanceof CityConfigBean) {
            view.showCityConfig((CityConfigBean) data);
        } else if (data instanceof CityModels) {
            view.showCityModels((CityModels) data);
        }
    }

    /**
     * Both loads show progress before calling the interactor, and both register the returned
     * subscription through addDisposable.
     */
    public void loadCityConfig() {
        this.showProgress();
        this.addDisposable(interactor.loadCityConfig(this));
    }

    public void loadCityModels() {
        this.showProgress();
        this.addDisposable(interactor.loadCityModels(this));
    }
}
