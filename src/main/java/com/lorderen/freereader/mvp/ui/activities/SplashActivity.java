/*
 * Runs the start screen: it asks for storage and phone-state permissions, and if they are granted
 * it shows a splash ad, otherwise it closes. The ad callbacks hide the placeholder image, count
 * down the skip text, and lead on to the main screen. `splashShown` joins the ad's dismissal with
 * the pause and resume cycle, so the main screen opens only while this screen is in the
 * foreground. Back and home keys are consumed, so the splash can only be left through the ad flow.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorderen.device.util.Logger;
import com.lorderen.freereader.R;
import com.lorderen.freereader.adv.StatReporter;
import com.lorderen.freereader.mvp.interactor.EmptyInteractor;
import com.lorderen.freereader.mvp.presenter2.HomePresenter;
import com.lorderen.freereader.mvp.state.AppState;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity<HomePresenter> implements SplashADListener {
    private static final String TAG = SplashActivity.class.getSimpleName();
    private SplashAD splashAd;
    private ViewGroup splashContainer;
    private TextView skipView;
    private ImageView splashHolder;
    @Inject
    public EmptyInteractor splashInteractor;

    /**
     * True while the screen is in the foreground, or after the ad was dismissed in the background;
     * `onPause` clears it.
     */
    public boolean splashShown = false;

    private void loadSplashAd(Activity activity, ViewGroup splashContainer, View skipContainer,
                              String appId, String posId, SplashADListener adListener, int fetchDelay) {
        // The ad object is kept in a field; this screen receives its callbacks as its listener.
        splashAd = new SplashAD(activity, splashContainer, skipContainer, appId, posId, adListener, fetchDelay);
    }


    private void requestPermissions() {
        Logger.logNotice(TAG, "requestPermiss()");
        // The request emits one result for all three permissions together; a denial closes the
        // screen without showing the ad.
        new com.tbruyelle.rxpermissions2.RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean isGranted) throws Exception {
                        if (isGranted) {
                            loadSplashAd(SplashActivity.this, splashContainer, skipView,
                                    "YOUR_GDT_APP_ID", "YOUR_GDT_SPLASH_POS_ID", SplashActivity.this, 0);
                            // Flushes the stat reporter once permission is granted.
                            onReset();
                        } else finish();
                    }
                });
    }

    // Opens the main screen only on the second call, so both the ad dismissal and the return to the foreground are needed
    private void onAdFinished() {
        if (splashShown) goToMain();
        else splashShown = true;
    }


    private void goToMain() {
        // Finishing the splash keeps back from returning to it.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    public void hideProgress() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void loadData() {
        // The views are looked up here, before the permission request whose callback uses them.
        splashContainer = (ViewGroup) findViewById(R.id.splash_container);
        skipView = (TextView) findViewById(R.id.skip_view);
        splashHolder = (ImageView) findViewById(R.id.splash_holder);

        requestPermissions();
    }

    @Override
    protected void injectComponent() {
        buildComponent().injectSplashActivity(this);
    }

    @Override
    public void onADClicked() {
        TCAgent.onEvent(activity,"开屏点击");
        Logger.logNotice(TAG, "gdtSplash onADClicked");
    }

    @Override
    public void onADDismissed() {
        Logger.logNotice(TAG, "gdtSplash onADDismissed");
        onAdFinished();
    }

    @Override
    public void onADPresent() {
        Logger.logNotice(TAG, "gdtSplash onADPresent");
        // The placeholder image is hidden once the ad itself is on screen.
        splashHolder.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADTick(long l) {
        Logger.logNotice(TAG, "gdtSplash onADTick");
        // The tick value is in milliseconds and is rounded to seconds. Example: 2600 shows as 3.
        skipView.setText(String.format("点击跳过 %d", Math.round(l / 1000f)));
    }

    @Override
    public void onNoAD(AdError adError) {
        Logger.logNotice(TAG, "gdtSplash onNoAD " + adError.getErrorCode());
        // With no ad to show, the main screen opens at once.
        goToMain();
    }

    public void onReset() {
        // Flushes the stat reporter's pending data.
        StatReporter statReporter = StatReporter.getInstance();
        statReporter.flush();
    }

    @Override
    protected void preCreate() {
        super.preCreate();
        // Runs before the base class creates the screen.
        AppState.getInstance().setState(1);
    }

    /**
     * Left empty so back does nothing while the splash is shown.
     */
    @Override
    public void onBackPressed() {

    }

    // Back and home keys are swallowed while the splash is shown
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK || keyCode == android.view.KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the ad was dismissed while the screen was away, returning here opens the main screen.
        if (splashShown) onAdFinished();

        // Marks the screen as in the foreground, so a later dismissal opens the main screen at
        // once.
        splashShown = true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // While paused, a dismissal only sets the flag, and the switch to the main screen waits
        // for `onResume`.
        splashShown = false;
    }


}
