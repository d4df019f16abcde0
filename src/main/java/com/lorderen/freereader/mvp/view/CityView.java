/*
 * Adds two callbacks to BaseView, one receiving a CityConfigBean and one receiving a CityModels
 * result.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.CityConfigBean;
import com.lorderen.freereader.bean.CityModels;
import com.lorderen.freereader.mvp.view2.BaseView;

public interface CityView extends BaseView {

    void showCityConfig(CityConfigBean cityConfigBean);

    void showCityModels(CityModels cityModels);
}
