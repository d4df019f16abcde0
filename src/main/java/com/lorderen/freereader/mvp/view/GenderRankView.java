/*
 * Adds two callbacks to BaseView: one for a GenderRanks result and one for a NewRankBooks result.
 */
package com.lorderen.freereader.mvp.view;

import com.lorderen.freereader.bean.GenderRanks;
import com.lorderen.freereader.bean.NewRankBooks;
import com.lorderen.freereader.mvp.view2.BaseView;

public interface GenderRankView extends BaseView {

    void showGenderRanks(GenderRanks genderRanks);

    void showNewRankBooks(NewRankBooks newRankBooks);

}
