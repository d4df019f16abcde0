/*
 * Loads NewSpecialBook data for a type id through CountInteractor and shows it on a
 * NewSpecialBookView. The presenter itself serves as the interactor's callback, so results arrive
 * in onData.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.bean.NewSpecialBook;
import com.lorderen.freereader.mvp.interactor.CountInteractor;
import com.lorderen.freereader.mvp.presenter.DiscoveryContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.NewSpecialBookView;

import javax.inject.Inject;

public class NewSpecialBookPresenter extends BasePresenter<NewSpecialBookView,NewSpecialBook> implements DiscoveryContract<NewSpecialBookView> {

    @Inject
    CountInteractor interactor;

    @Inject
    public NewSpecialBookPresenter(){
    }
    public void loadBooks(int typeId){
        // Progress is shown before the request is registered, so it is already visible when any
        // callback arrives.
        showProgress();
        addDisposable(interactor.loadCountById(typeId, this));
    }
    @Override
    public void onData(NewSpecialBook newSpecialBooks) {
        super.onData(newSpecialBooks);
        view.showNewSpecialBook(newSpecialBooks);
    }

}
