package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.mvp.view2.BaseView;

/**
 * View without callbacks of its own beyond {@link BaseView}.
 */

public interface MarkerView extends BaseView {

}
