/*
 * Fetches attendance data for a token through the injected ApiClient and passes it to an
 * AttendanceView. Both load methods follow the same pipeline. The request is subscribed on the io
 * scheduler and results are observed on the Android main thread. A ResultObserver bound to this
 * presenter handles the outcome, and the subscriber it returns is registered through
 * addDisposable. dataService must be injected before either method is called.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.acct.ResultObserver;
import com.lorderen.freereader.bean.Attendance;
import com.lorderen.freereader.bean.AttendanceList;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.AttendanceView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class AttendancePresenter extends BasePresenter<AttendanceView, Attendance> {

    @Inject
    @Named("dwtype")
    ApiClient dataService;

    @Inject
    public AttendancePresenter() {
    }

    /**
     * On success, the whole AttendanceList goes to showAttendanceList after the base showSuccess
     * has run.
     */
    public void loadAttendanceList(String token) {
        addDisposable(dataService.fetchAttendanceList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<AttendanceList>(this) {

                    @Override
                    public void showSuccess(AttendanceList t) {
                        super.showSuccess(t);
                        // The view is touched here on the main thread, because observeOn switched
                        // threads before the observer.
                        view.showAttendanceList(t);
                    }
                }));
    }

    /**
     * This uses the same pipeline as loadAttendanceList, but for a single Attendance shown through
     * showAttendance.
     */
    public void loadAttendance(String token) {
        addDisposable(dataService.fetchAttendance(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Attendance>(this) {

                    @Override
                    public void showSuccess(Attendance t) {
                        super.showSuccess(t);
                        view.showAttendance(t);
                    }

                }));
    }
}
