/*
 * Builds a multi-view-type list of city novel entries by registering two delegates with the base
 * adapter, the novel delegate first and then the banner delegate.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.content.Context;

import com.lorderen.adapter.base.list.AdapterListeners;
import com.lorderen.freereader.bean.CityModels;

import java.util.List;

public class NovelMultiTypeAdapter extends AdapterListeners<CityModels.ResultBean.NovelsBean> {

    /**
     * Field initializers run after the super constructor returns, so both delegates get mContext
     * as the base constructor left it, and both exist before the constructor body registers them.
     */
    com.lorderen.freereader.mvp.ui.adapters.delegate.CityNovelDelegate firstDelegate = new com.lorderen.freereader.mvp.ui.adapters.delegate.CityNovelDelegate(mContext);
    com.lorderen.freereader.mvp.ui.adapters.delegate.CityBannerDelegate secondDelegate = new com.lorderen.freereader.mvp.ui.adapters.delegate.CityBannerDelegate(mContext);

    public NovelMultiTypeAdapter(Context mContext, List<CityModels.ResultBean.NovelsBean> mDatas) {
        super(mContext, mDatas);
        this.addItemViewDelegate(this.firstDelegate);
        this.addItemViewDelegate(this.secondDelegate);
    }


}
