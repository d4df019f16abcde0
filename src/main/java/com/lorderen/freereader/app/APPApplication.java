/*
 * Boots the app. It stores itself for static access, lazily creates a shared Gson, JsonParser and
 * Dagger component, configures Bugly hotfix, analytics and push, and implements MarkerView so the
 * injected HomePresenter can attach to it. attachBaseContext stores the instance and installs
 * MultiDex and Tinker before onCreate runs. onCreate then injects, initialises the SDKs, starts
 * three background tasks (an empty one, a one-time asset database copy and an ad-config load) and
 * requests ad data. It also tracks live activities so that exitApp can finish them before killing
 * the process.
 */
package com.lorderen.freereader.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.lorderen.device.util.DeviceInfo;
import com.lorderen.device.util.IoUtil;
import com.lorderen.device.util.Logger;
import com.lorderen.freereader.adv.AdDownloader;
import com.lorderen.freereader.config.AdManager;
import com.lorderen.freereader.config.ConfigInitializer;
import com.lorderen.freereader.di.component.AppComponent;
import com.lorderen.freereader.di.component.AppComponentImpl;
import com.lorderen.freereader.di.module.AppModule;
import com.lorderen.freereader.mvp.presenter2.HomePresenter;
import com.lorderen.freereader.mvp.view.MarkerView;
import com.lorderen.freereader.mvp.ui.activities.MainActivity;
import com.lorderen.freereader.pref.AppPreferences;
import com.lorderen.freereader.reading.utils.BookRepository;
import com.lorderen.freereader.utils.DeviceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

public class APPApplication extends Application implements MarkerView {
    private static final String TAG = APPApplication.class.getSimpleName();
    public static Gson gson;
    private static JsonParser jsonParser;
    private static APPApplication sInstance;
    /**
     * These defaults hold only until initBugly replaces both with the DeviceInfo channel.
     */
    private static String channelId = "99999";
    private static String fromId = "00000";
    /**
     * While true, requestAdSte loads regardless of when ads were last requested.
     */
    private static boolean firstStart = true;
    public AppComponent mAppComponent;
    /**
     * Stays null until the first addActivity. As a HashSet, it ignores duplicate adds.
     */
    private Set<Activity> mActivities;

    @Inject
    protected HomePresenter mPresenter;

    public static String getChannelId() {
        return channelId;
    }

    /**
     * Returns null if called before attachBaseContext has run.
     */
    public static Context getContext() {
        return sInstance;
    }

    public static String getFromId() {
        return fromId;
    }

    public static synchronized APPApplication getInstance() {
        return sInstance;
    }

    public static Gson gsonInstance() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    private void initBugly() {
        BuglyStrategy strategy = new BuglyStrategy();
        // channelId and fromId are both read from DeviceInfo's channel, and channelId is also
        // given to the Bugly strategy.
        channelId = DeviceInfo.getInstance(sInstance).getChannel();
        fromId = DeviceInfo.getInstance(sInstance).getChannel();
        strategy.setAppChannel(channelId);

        // Patches are downloaded and applied automatically, without asking the user to restart.
        Beta.enableHotfix = true;
        Beta.canAutoDownloadPatch = true;
        Beta.canNotifyUserRestart = false;
        Beta.canAutoPatch = true;

        // Upgrade prompts are limited to MainActivity.
        Beta.canShowUpgradeActs.add(MainActivity.class);
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String patchFileUrl) {
                Log.e(TAG, "补丁下载地址" + patchFileUrl);
            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {
                // Progress is a whole-number percentage, with a zero total mapped to 0. For
                // example, 512 of 2048 bytes logs 25%.
                Log.e(TAG, String.format(Locale.getDefault(), "%s %d%%",
                        Beta.strNotificationDownloading,
                        (int) (totalLength == 0 ? 0 : savedLength * 100 / totalLength)));
            }

            @Override
            public void onDownloadSuccess(String msg) {
                Log.e(TAG, "补丁下载成功");
            }

            @Override
            public void onDownloadFailure(String msg) {
                Log.e(TAG, "补丁下载失败");
            }

            @Override
            public void onApplySuccess(String msg) {
                Log.e(TAG, "补丁应用成功");
            }

            @Override
            public void onApplyFailure(String msg) {
                Log.e(TAG, "补丁应用失败");
            }

            @Override
            public void onPatchRollback() {
                Log.e(TAG, "补丁回滚");
            }
        };

        Bugly.init(sInstance.getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    private void initLeak() {
    }

    private void initStrictMode() {
    }

    private void initTalkingData() {
        TCAgent.LOG_ON = true;
        TCAgent.init(this, "YOUR_TALKINGDATA_APP_ID", DeviceUtils.getChannel());
        TCAgent.setReportUncaughtExceptions(true);
    }

    /**
     * Reads FLAG_DEBUGGABLE from the application info, and any exception yields false.
     */
    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean isNeedToReqAd() {
        //距上次请求广告信息超过30分钟时需要重新请求
        long nowTime = System.currentTimeMillis();
        // 1000 * 60 * 30 is 1,800,000 ms. A gap of 1,799,999 ms returns false and 1,800,000
        // returns true. Because the gap is an absolute value, a clock moved backwards by 30
        // minutes also triggers a request.
        return Math.abs(nowTime - AppPreferences.getInstance(this).getAdLastRequestTime()) >= 1000 * 60 * 30;
    }

    public static JsonParser jsonParserInstance() {
        if (jsonParser == null) {
            jsonParser = new JsonParser();
        }
        return jsonParser;
    }

    public void adConfig() {
    }

    public void addActivity(Activity act) {
        if (mActivities == null) {
            mActivities = new HashSet<>();
        }
        mActivities.add(act);
    }

    /**
     * sInstance is set here so that getContext is usable during MultiDex and Tinker installation
     * and throughout onCreate. MultiDex must be installed before classes from secondary dex files
     * are loaded.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        sInstance = this;

        MultiDex.install(base);

        Beta.installTinker();
    }

    /**
     * Finishes every tracked activity while holding this object's lock, then kills the process.
     * System.exit is a second way of ending the process.
     */
    public void exitApp() {
        if (mActivities != null) {
            synchronized (this) {
                for (Activity act : mActivities) {
                    act.finish();
                }
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Built on first call, with AppModule bound to sInstance. onCreate calls this before
     * injection, so mAppComponent is non-null from then on.
     */
    public AppComponent getAppComponent() {
        if (mAppComponent == null) {
            mAppComponent = AppComponentImpl.builder()
                    .setAppModule(new AppModule(sInstance))
                    .build();
        }
        return mAppComponent;
    }

    @Override
    public void gotoSignIn() {

    }

    @Override
    public void hideProgress() {
    }

    public void initBooksFile() {
        Logger.logNotice(TAG, "initBooksFile");
    }

    /**
     * Opening the database creates its file and path if absent. The asset with the same name is
     * then copied over it in 4096-byte chunks. Returns true only when the whole copy completes; on
     * any error it logs and returns false, and the finally block closes both streams.
     */
    public boolean initDatabaseSystem(String dbName) {
        Logger.logNotice(TAG, "initDatabaseSystem");
        //this line creates the database if does not exists
        sInstance.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null).close();
        File dbFile = sInstance.getDatabasePath(dbName);
        InputStream mInputStream = null;
        OutputStream mOutputStream = null;
        try {
            mInputStream = sInstance.getAssets().open(dbName);
            mOutputStream = new FileOutputStream(dbFile);

            byte[] buffer = new byte[4096];
            int size;

            while ((size = mInputStream.read(buffer)) != -1) {
                mOutputStream.write(buffer, 0, size);
            }

            mInputStream.close();
            mOutputStream.close();
            return true;
        } catch (Exception ex) {
            Logger.logError(TAG, "db copy fail." + Log.getStackTraceString(ex));
        } finally {
            IoUtil.closeQuietly(mInputStream);
            IoUtil.closeQuietly(mOutputStream);
        }

        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Reset on every process start, so each launch performs one unconditional ad request.
        firstStart = true;
        getAppComponent();
        // Injection fills mPresenter, which attachView below depends on.
        mAppComponent.injectApplication(this);
        initStrictMode();
        initTalkingData();
        initBugly();

        //调用JPush API设置Debug模式
        JPushInterface.setDebugMode(true);
        //调用JPush API初始化极光推送
        JPushInterface.init(this);
        new ConfigInitializer(this);

        // Each source runs on its own new thread, and the merge runs them concurrently. None of
        // them emits, so the bare subscribe only starts the work, and onCreate continues without
        // waiting.
        Observable.merge(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> e) throws Exception {
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()), Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> e) throws Exception {
                // The copy is attempted until the flag is saved, so a failed copy is retried on
                // the next launch.
                if (!AppPreferences.getInstance(sInstance).isDbInited()) {
                    if (initDatabaseSystem("paipai.db")) {
                        AppPreferences.getInstance(sInstance).setDbInited(true);
                    }
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()), Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> e) throws Exception {
                // The ad config is assigned from a background thread, so code reading
                // AdManager.adConfig early may still find the previous value.
                AdManager.adConfig = BookRepository.getInstance().loadAdConfig();
                Logger.logError(TAG, "read finish");
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()))
                .subscribe();

        mPresenter.attachView(this);

        requestAdSte();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Unregisters the download receiver that AdDownloader registered against this application
        // context.
        AdDownloader.unregisterDownloadReceiver(getContext());

        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public void removeActivity(Activity act) {
        if (mActivities != null) {
            mActivities.remove(act);
        }
    }

    /**
     * Runs on the first start of the process, or once 30 minutes have passed since the stored last
     * request time, and fires three presenter loads. If injection left mPresenter null, a
     * presenter is created and attached here. firstStart is cleared after the first pass, so later
     * calls depend only on elapsed time.
     */
    public void requestAdSte() {
        if (firstStart || isNeedToReqAd()) {
            if (mPresenter == null) {
                mPresenter = new HomePresenter();
                mPresenter.attachView(this);
            }
            mPresenter.loadHome();
            mPresenter.loadTypeOne();
            mPresenter.loadTypeTwo();
            if (firstStart) {
                firstStart = false;
            }
        }
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showProgress() {

    }
}
