/*
 * Sends a report, made of an error id and a list of reasons, through
 * SubscribeInteractor.subscribeBooks. On any successful result it calls onReset on the
 * ErrorNoticeView and ignores the payload.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.interactor.SubscribeInteractor;
import com.lorderen.freereader.mvp.presenter.UserContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.ErrorNoticeView;

import java.util.List;

import javax.inject.Inject;

public class ReportPresenter extends BasePresenter<ErrorNoticeView, Object> implements UserContract<ErrorNoticeView>{
    @Inject
    SubscribeInteractor reportInteractor;
    @Inject
    public ReportPresenter(){}

    @Override
    public void onData(Object o) {
        super.onData(o);
        view.onReset();
    }

    /**
     * The reason list is forwarded as given; an empty list is not checked here.
     */
    public void submitReport(String errorId,List<String> reportReasons){
        showProgress();
        addDisposable(reportInteractor.subscribeBooks(errorId,reportReasons,this));
    }
}
