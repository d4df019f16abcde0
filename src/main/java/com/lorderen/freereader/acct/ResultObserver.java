/*
 * RxJava observer that unpacks each Result and forwards it to a Callback. A success payload goes
 * to onData. Any other code shows its message, and 401 also calls gotoSignIn. onError shows a
 * fixed failure text. Progress is hidden only in onError and onComplete, not after each onNext.
 */
package com.lorderen.freereader.acct;

import com.lorderen.freereader.mvp.callback.Callback;

import io.reactivex.observers.DisposableObserver;

/**
 * 返回处理器
 */
public class ResultObserver<T> extends DisposableObserver<Result<T>> {
    private Callback view;

    public ResultObserver(Callback view) {
        this.view = view;
    }

    @Override
    public void onNext(Result<T> result) {
        handleResult(result);
    }

    public void handleResult(Result<T> tResult) {
        if (tResult.getRet() == Result.SUCCEED_CODE) {
            showSuccess(tResult.getResult());
        } else if (tResult.getRet() == Result.SUCCEED_OTHER_CODE1) {//成功，其他错误码
            showError(tResult.getMsg());
        } else if (tResult.getRet() == Result.SUCCEED_OTHER_CODE2) {//成功，其他错误码
            showError(tResult.getMsg());
        } else {
            showError(tResult.getMsg());
            // The message is shown first, then the user is sent to sign in.
            if (tResult.getRet() == Result.SIGN_OVERDUE_CODE) {
                view.gotoSignIn();
            }
        }
    }

    public void showSuccess(T result) {
        view.onData(result);
    }

    public void showError(String msg) {
        view.showMessage(msg);
    }

    /**
     * Exactly one of onError or onComplete ends a stream, so both hide the progress.
     */
    @Override
    public void onError(Throwable throwable) {
        this.showError("请求失败");
        view.hideProgress();
    }

    @Override
    public void onComplete() {
        view.hideProgress();
    }


}
