/*
 * Adds only hideLoading to BaseView, with no matching show method.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.mvp.view2.BaseView;

public interface LoadingCompleteView extends BaseView {

    void hideLoading();

}
