/*
 * Fetches a Message through MessageInteractor, with this presenter as the callback, and hands it
 * unchanged to a MessageView in onData.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.bean.Message;
import com.lorderen.freereader.mvp.interactor.impl.MessageInteractor;
import com.lorderen.freereader.mvp.presenter.TopicContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.MessageView;

import javax.inject.Inject;

public class MessagePresenter extends BasePresenter<MessageView, Message> implements TopicContract<MessageView> {
    @Inject
    MessageInteractor messageInteractor;
    @Inject
    public MessagePresenter(){}

    @Override
    public void onData(Message message) {
        super.onData(message);
        view.showMessage(message);
    }

    /**
     * time and position are forwarded to fetchMessage as given, and the progress indicator is
     * started before the request.
     */
    public void loadMessages(String time,int position){
        showProgress();
        addDisposable(messageInteractor.fetchMessage(time,position,this));
    }
}
