/*
 * Declares one callback that hands a RecommendBean to the implementing view.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.RecommendBean;
import com.lorderen.freereader.mvp.view2.BaseView;

public interface RecommendView extends BaseView {

    void showRecommend(RecommendBean recommendBean);

}
