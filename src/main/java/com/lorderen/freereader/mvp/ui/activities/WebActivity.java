/*
 * Shows a web page in a WebView below the title bar. start packs a title and an address into the
 * intent. getBarTitleText reads the title back. loadData takes the address, keeping the url
 * field's initial value when none was passed, then configures the view through onReset and loads
 * the page. Two inner clients keep clicked links inside the view and hide the progress bar once
 * loading reaches 80 percent. The back key steps through the WebView's history first, and finish
 * and onDestroy take down the views and the WebView.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.lorderen.device.util.Logger;
import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;

public class WebActivity extends TitleActivity {


    private static final String TAG = WebActivity.class.getSimpleName();
    @BindView(R.id.id_webview)
    WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Used as the page address only when the intent has no toolurl extra; otherwise loadData
     * overwrites it.
     */
    String url = "http://www.baidu.com";

    /**
     * loadData calls this before loadUrl, so the first page already loads with these settings and
     * both clients in place.
     */
    private void onReset() {

        WebSettings webSettings = mWebView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);

        webSettings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //支持内容重新布局
        // Makes the layout honour the page's viewport meta tag rather than the screen width.
        webSettings.setUseWideViewPort(true);

        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);  //安卓5.0以上允许混合内容
        }

        // Network images are allowed to load.
        webSettings.setBlockNetworkImage(false);

        // Turns on the DOM storage API for pages that use it.
        webSettings.setDomStorageEnabled(true);

        webView_setClients();
    }

    private void webView_setClients() {
        mWebView.setWebViewClient(new UrlWebViewClient());  //链接在当前WebView中打开
        mWebView.setWebChromeClient(new ProgressWebChromeClient());
    }


    /**
     * The extras tooltitle and toolurl are read back by getBarTitleText and loadData. Passing a
     * null address leaves the default in place.
     */
    public static void start(Context context, String ordertitle, String orderurl) {

        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("tooltitle", ordertitle);
        intent.putExtra("toolurl", orderurl);
        context.startActivity(intent);
    }

    //<editor-fold desc="进度条辅助类">
    private class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 80 or above the bar is hidden instead of filled. For example, 50 shows the bar at
            // 50 and 85 hides it. A later report below 80 makes it visible again.
            if (newProgress >= 80) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }
    }
    //</editor-fold>

    //在webview中加载网页
    private class UrlWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //返回false，由当前的webview加载链接
            return false;
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMsg(String message) {

    }

    @Override
    public void loadData() {

        // getStringExtra returns null for a missing extra, so the initial url value survives in
        // that case.
        if (getIntent().getStringExtra("toolurl") != null) {

            url = getIntent().getStringExtra("toolurl");
        }

        onReset();
        // The address is logged just before loading.
        Logger.logNotice(TAG, "url:" + url);
        mWebView.loadUrl(url);

    }

    //设置标题栏标题
    @Override
    public String getBarTitleText() {
        String str = getIntent().getStringExtra("tooltitle");
        // A missing title gives an empty bar title instead of null.
        return str == null ? "" : str;
    }

    /**
     * 结束前移除窗口中的所有视图
     */
    @Override
    public void finish() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        // The parent finish runs only after the decor view has been emptied, so the WebView is
        // already detached from the window.
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // mWebView is null if binding never set it or has cleared it. Loading is stopped before
        // destroy so nothing keeps running on a destroyed view.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 1，返回键按下后，如果webVIew可以返回了，那么久让WebView返回。
     * 2，否则的话，跟以前一样，交给父类处理。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回webView的上一页面
            // Returning true consumes the key, so the activity stays open while the page steps
            // back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
