/*
 * Background service that runs shelf and bookmark sync through the injected BookmarkSyncPresenter
 * and acts as that presenter's ShelfView. onCreate injects the presenter and attaches this
 * service. Each start command picks uploads from the "action" extra, for a logged-in user only.
 * The presenter's callbacks come back here: showLoading clears a stored bookmark failure flag and
 * posts a success event, hideLoading sets the flag, showShelfBooks saves fetched books, and
 * gotoSignIn logs out and opens sign-in. While the flag is set, later start commands push
 * bookmarks again.
 */
package com.lorderen.freereader.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.ShelfBook;
import com.lorderen.freereader.bean.SyncBookMarkSucceedEvent;
import com.lorderen.freereader.config.core.BooleanConfig;
import com.lorderen.freereader.di.component.ServiceComponentImpl;
import com.lorderen.freereader.di.module.ServiceModule;
import com.lorderen.freereader.mvp.presenter2.BookmarkSyncPresenter;
import com.lorderen.freereader.mvp.view.ShelfView;
import com.lorderen.freereader.mvp.eventbus.RxBus;
import com.lorderen.freereader.mvp.eventbus.ShelfEvent;
import com.lorderen.freereader.mvp.ui.activities.SignActivity;
import com.lorderen.freereader.reading.utils.BookRepository;

import java.util.List;

import javax.inject.Inject;

public class SyncService extends Service implements ShelfView {
    @Inject
    BookmarkSyncPresenter syncPresenter;
    /**
     * Bookmark failure flag, keyed "sync"/"bookMarkFailed" with false as default. hideLoading sets
     * it, showLoading clears it, and onStartCommand reads it.
     */
    BooleanConfig bookMarkFailedConfig = new BooleanConfig("sync", "bookMarkFailed", false);

    @Override
    public void showMsg(String message) {
        DialogUIUtils.showBottomToast(message);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showLoading() {
        bookMarkFailedConfig.setValue(false);
        RxBus.getDefault().post(new SyncBookMarkSucceedEvent());
    }

    @Override
    public void showShelfBooks(List<ShelfBook> books) {
        // Each book is saved on its own, and one ShelfEvent is posted afterwards. A null or empty
        // list saves nothing and posts no event.
        if (books != null && books.size() > 0) {
            for (ShelfBook book : books) {
                BookRepository.getInstance().saveShelfBook(book);
            }
            RxBus.getDefault().post(new ShelfEvent());
        }
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void hideLoading() {
        bookMarkFailedConfig.setValue(true);
    }

    @Override
    public void gotoSignIn() {
        AccountManager.getInstance().logout();
        // The new-task flag is needed because the activity is started from a service context, not
        // from an activity.
        startActivity(new Intent(this, SignActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must finish before attachView, because syncPresenter stays null until
        // injectSyncService fills it.
        ServiceComponentImpl.builder().setAppComponent(APPApplication.getInstance().getAppComponent()).setServiceModule(new ServiceModule(this)).build().injectSyncService(this);
        syncPresenter.attachView(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a logged-out user skips all sync and only returns the default start
        // result.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        } else {
            AccountManager accountManager = AccountManager.getInstance();
            if (!accountManager.isLoggedIn()) {
                return super.onStartCommand(intent, flags, startId);
            } else {
                AccountUser user = accountManager.getUser();
                int action = intent.getIntExtra("action", 0);

                // Action 1 uploads shelf books and pushes bookmarks. Action 2 pushes the two
                // bookmark types separately. A missing or other value does neither. When the
                // failure flag is set, action 1 pushes bookmarks a second time below.
                if (action == 1) {
                    syncPresenter.uploadShelfBooks();
                    syncPresenter.pushBookmarks(user.getToken());
                } else if (action == 2) {
                    syncPresenter.pushTypeOneBookmarks(user.getToken());
                    syncPresenter.pushTypeTwoBookmarks(user.getToken());
                }
                // retry a previously failed bookmark sync
                if (bookMarkFailedConfig.getValue()) {
                    syncPresenter.pushBookmarks(user.getToken());
                }
                return super.onStartCommand(intent, flags, startId);
            }
        }
    }
}
