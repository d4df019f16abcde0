/*
 * Declares one callback taking a list of the ModelBean entries nested in CityBookModel.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.CityBookModel;
import com.lorderen.freereader.mvp.view2.BaseView;

import java.util.List;

public interface CityBookView extends BaseView {

    void showCityBooks(List<CityBookModel.ModelBean> data);

}
