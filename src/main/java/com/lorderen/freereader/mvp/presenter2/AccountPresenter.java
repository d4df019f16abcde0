/*
 * Loads account data for a RegisterView. Three methods call the injected ApiClient, and one counts
 * bookmarks from the local ReaderDatabase. Each method builds an RxJava chain that does its work
 * on the IO scheduler, switches to the Android main thread, and hands the subscription to
 * addDisposable. Results reach the view through a ResultObserver bound to this presenter, whose
 * showSuccess runs the base handling first and then calls one view method. Both injected fields
 * must be set before any load method runs.
 */
package com.lorderen.freereader.mvp.presenter2;

import android.content.Context;

import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.acct.Result;
import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.bean.MessageCheck;
import com.lorderen.freereader.bean.RegisterInfo;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.presenter.WalletContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.RegisterView;
import com.lorderen.freereader.reading.utils.ReaderDatabase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class AccountPresenter extends BasePresenter<RegisterView,Object> implements WalletContract<RegisterView> {

    @Inject
    Context context;
    @Inject
    @Named("dwtype")
    ApiClient repository;

    @Inject
    public AccountPresenter() {
    }


    public void loadAccountUser(String accountId) {
        addDisposable(repository
                .fetchAccountInfo(accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<AccountUser>(this){
                    @Override
                    public void showSuccess(AccountUser accountUser) {
                        super.showSuccess(accountUser);
                        // This runs on the main thread because of observeOn, so the view can be
                        // updated directly.
                        view.showAccountUser(accountUser);
                    }
                }));
    }


    public void loadRegisterInfo() {
        addDisposable(repository
                .fetchRegisterInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<RegisterInfo>(this){
                    @Override
                    public void showSuccess(RegisterInfo result) {
                        super.showSuccess(result);
                        view.showRegisterInfo(result);
                    }
                }));
    }


    public void loadReadingCount() {
        // Wraps the synchronous database count in an Observable so that it runs on the IO
        // scheduler. It emits one Result.succeed holding the count. If the lambda inside create
        // throws, RxJava sends the exception to the observer's error path.
        addDisposable(io.reactivex.Observable
                .create((io.reactivex.ObservableOnSubscribe<Result<Integer>>) e ->
                        e.onNext(Result.succeed(ReaderDatabase
                                .getInstance(context)
                                .getHelper(context)
                                .countActiveBookmarks())
                        ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Integer>(this){
                    @Override
                    public void showSuccess(Integer result) {
                        super.showSuccess(result);
                        view.showCountdown(result);
                    }
                }));
    }

    public void checkMessageCount(String accountId, long timestamp) {
        addDisposable(repository
                .fetchMessageCheck(accountId,timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<MessageCheck>(this){
                    @Override
                    public void showSuccess(MessageCheck result) {
                        super.showSuccess(result);
                        // The message counts from the MessageCheck are passed to showErrorCode.
                        view.showErrorCode(result.getCounts());
                    }
                }));
    }
}
