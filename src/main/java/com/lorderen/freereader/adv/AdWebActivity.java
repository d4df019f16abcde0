/*
 * Shows a web page in a WebView and, when the user leaves, decides whether to return result -1
 * with "isClick" set to true. The URL comes from the "toolurl" extra or a default. The decision
 * rests on time spent or touches, added up across visits in static AdManager counters. loadData
 * reads the extras through onReset, then either sets the result at once for the "shurl" value or
 * configures and loads the WebView. AdWebViewClient records finished page URLs in a history stack,
 * which onKeyDown uses to choose between going back inside the page and closing.
 */
package com.lorderen.freereader.adv;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.lorderen.device.util.Logger;
import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.R;
import com.lorderen.freereader.config.AdManager;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;

import java.util.Stack;

public class AdWebActivity extends TitleActivity {
    private static final String TAG = AdWebActivity.class.getSimpleName();

    @BindView(R.id.id_webview)
    protected WebView mWebView;

    /**
     * Used only when the launching intent carries no "toolurl" extra.
     */
    private String toolUrl = "https://engine.lvehaisen.com/index/activity?appKey=YOUR_APP_KEY&adslotId=YOUR_ADSLOT_ID";

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.flshview)
    FrameLayout flshview;
    @BindView(R.id.flwebview)
    FrameLayout flwebview;

    private String tips;
    /**
     * Read from the "click" and "stay" extras, defaulting to 0, meaning no limit of that kind;
     * stayLimit is in seconds, since it is compared in milliseconds times 1000.
     */
    private int clickLimit, stayLimit; //点击次数限制，停留时间限制
    /**
     * Set when the instance is constructed, so time before the page appears also counts toward the
     * stay limit.
     */
    private long startTime = System.currentTimeMillis();
    /**
     * Incremented for every MotionEvent, so one tap (down then up) adds at least 2, and a drag
     * adds more.
     */
    private int touchCount = 0;

    /**
     * URLs of finished pages; a URL already present anywhere in the stack is not pushed again.
     */
    private Stack<String> history = new Stack<>();


    private void setupWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets http resources load inside an https page; the setter exists only from API 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setBlockNetworkImage(false);

        settings.setDomStorageEnabled(true);

        mWebView.setWebViewClient(new AdWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the bar from 80% on instead of waiting for 100%.
                if (newProgress >= 80) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Must run first so toolUrl and the limits come from the intent before the "shurl" check.
        onReset();
        if ("shurl".equals(toolUrl)) {
            Intent result = new Intent();
            result.putExtra("isClick", true);
            // For "shurl" no page loads and -1 (Activity.RESULT_OK) is set straight away.
            setResult(-1, result);
        } else {
            flwebview.setVisibility(View.VISIBLE);
            flshview.setVisibility(View.GONE);

            setupWebView();
            Logger.logNotice(TAG, "url:" + toolUrl);
            mWebView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Logger.logNotice(TAG, "Touch: " + event.getAction());
                    touchCount++;
                    // Returning false leaves the touch for the WebView to handle as usual.
                    return false;
                }
            });
            mWebView.loadUrl(toolUrl);
        }
    }

    public void onReset() {
        // Absent string extras keep the current value, while absent int extras reset the limits to
        // 0.
        if (getIntent().getStringExtra("toolurl") != null) {
            toolUrl = getIntent().getStringExtra("toolurl");
        }
        if (getIntent().getStringExtra("tips") != null) {
            tips = getIntent().getStringExtra("tips");
        }
        clickLimit = getIntent().getIntExtra("click", 0);
        stayLimit = getIntent().getIntExtra("stay", 0);
    }

    private class AdWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.logError(TAG, "onPageFinished:" + url);
            // A page finishing within 500 ms of the last accepted finish replaces the top entry: A
            // at t=0 is pushed, and B at t=300 pops A and pushes B, leaving only B.
            if (isFastClick() && !history.empty()) {
                Logger.logError(TAG, "3");
                history.pop();
            }
            // search returns -1 only when the URL is absent; a revisited URL keeps its old
            // position rather than moving to the top.
            if ((-1 == history.search(url))) {
                Logger.logError(TAG, "1");
                history.push(url);
            }

            Logger.logError(TAG, "historys : " + history.size());
            setTitleText(view.getTitle());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.logError(TAG, "onPageStarted:" + url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Logger.logError(TAG, "shouldOverrideUrlLoading 2: ");
            // Returning false lets the WebView follow every link itself, keeping navigation inside
            // this activity.
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.logNotice(TAG, "AdWebActivity: " + url);
            return false;
        }
    }

    public void showTips() {
        Logger.logNotice(TAG, "tips:" + tips);
        // Called from onResume, so a non-empty tip is shown each time the activity resumes.
        if (!TextUtils.isEmpty(tips)) {
            DialogUIUtils.showCenterToast(tips);
        }
    }

    /**
     * The stay limit takes precedence over the click limit. With stay 15 s, a stored 6000 ms plus
     * a 10000 ms visit gives 16000 ≥ 15000: the result is set and the counter reset. A 4000 ms
     * visit gives 10000 instead, which is carried to the next visit. With neither limit, the
     * result is always set.
     */
    public void setResultIfArrived() {
        if (stayLimit > 0) {
            AdManager.lastLoadTime = System.currentTimeMillis() - startTime + AdManager.lastLoadTime;

            if (AdManager.lastLoadTime >= stayLimit * 1000) {
                Intent result = new Intent();
                result.putExtra("isClick", true);
                AdManager.lastLoadTime = 0L;
                setResult(-1, result);
                Logger.logNotice(TAG, "stay arive");
            }
        } else if (clickLimit > 0) {
            AdManager.adCounter += touchCount;
            if (AdManager.adCounter >= clickLimit) {
                Intent result = new Intent();
                result.putExtra("isClick", true);
                AdManager.adCounter = 0;
                setResult(-1, result);
                Logger.logNotice(TAG, "click arive");
            }
        } else {
            Intent result = new Intent();
            result.putExtra("isClick", true);
            setResult(-1, result);
            Logger.logNotice(TAG, " arive");
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_adv;
    }

    @Override
    public String getBarTitleText() {
        return "";
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    //--------------------------------防止快速连续打开网页部分--------------------------//
    private long lastClickTime = 0;

    public boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();//1000ms = 1s
        // lastClickTime changes only on a slow call, so the 500 ms window is measured from the
        // last accepted event.
        if (time - lastClickTime <= 500) {//两次点击小于500ms也就是连续点击
            Logger.logError(TAG, "fast to click img");
            return true;
        }
        lastClickTime = time;//记录点击时间
        return false;
    }

    @Override
    public void onClickBack() {
        // Sends the toolbar back button through the hardware back path; action 1 is
        // KeyEvent.ACTION_UP.
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(1, KeyEvent.KEYCODE_BACK));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The top of history is the current page. With history [A, B] while showing B, B is
        // popped; because the WebView shows B, A is popped and loaded, and A's onPageFinished
        // pushes it again, leaving [A]. If popping leaves history empty, the activity closes
        // instead.
        if (!"shurl".equals(toolUrl)) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
                if (history.empty()) {
                    setResultIfArrived();
                    finish();
                    return true;
                }

                String lastUrl = history.pop();
                if (history.empty()) {
                    setResultIfArrived();
                    finish();
                    return true;
                }

                if (mWebView.getUrl().equals(lastUrl)) {
                    mWebView.loadUrl(history.pop());
                    return true;
                }

                mWebView.goBack();

                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                setResultIfArrived();
                finish();
            }
        } else {
            // For "shurl" every key press re-evaluates the result before the default handling.
            setResultIfArrived();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume with this class's simple name and the current time.
        StatReporter.getInstance().reportResume(this.getClass().getSimpleName(), System.currentTimeMillis());
        showTips();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Loading stops before destroy so the page does no more work once the activity is
            // gone.
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
