/*
 * Settings screen that shows and clears the image disk cache, opens password change, and signs the
 * user out. Cache size is measured by walking Glide's image_manager_disk_cache directory under the
 * app cache dir. Clearing runs on a worker thread and then measures the size again on the UI
 * thread. Sign-out sends the user's token through the injected SubmitPresenter, and the local
 * logout, SignOutEvent, toast and back navigation happen in hideLoading. Leaving the screen posts
 * a ShelfEvent.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.R;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.mvp.eventbus.RxBus;
import com.lorderen.freereader.mvp.eventbus.ShelfEvent;
import com.lorderen.freereader.mvp.eventbus.SignOutEvent;
import com.lorderen.freereader.mvp.presenter2.SubmitPresenter;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.mvp.view.LoadingCompleteView;

import java.io.File;

public class SettingActivity extends TitleActivity<SubmitPresenter> implements LoadingCompleteView {
    @BindView(R.id.tv_sign_out)
    TextView tvSignOut;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;

    @Override
    public String getBarTitleText() {
        return "";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void loadData() {
        // The size is shown on every load; the sign-out entry is visible only when AccountManager
        // has a user.
        onReset();
        if(AccountManager.getInstance().getUser()==null){
            tvSignOut.setVisibility(View.GONE);
        }else{
            tvSignOut.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.change_password)
    public void changePassword(){
        startActivity(new Intent(this,ChangePassActivity.class));
    }

    @OnClick(R.id.clear_cache)
    public void clearCache(){
        // Glide's clearDiskCache must not run on the main thread, so it runs on a new thread, and
        // the size text is updated back on the UI thread because views may only be changed there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(SettingActivity.this).clearDiskCache();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onReset();
                    }
                });
            }
        }).start();
    }

    public void onReset() {
        long cacheSize = calculateSize(new File(getCacheDir(), "image_manager_disk_cache"));//计算缓存大小
        // Integer division gives whole megabytes, rounded down: 5,500,000 bytes gives 5371 KB,
        // then 5.
        tvCacheSize.setText(cacheSize/1024/1024+"");
    }

    /**
     * Sums file lengths recursively through subdirectories; listFiles returns null for a missing
     * or unreadable directory, which counts as 0.
     */
    private long calculateSize(File file) {
        long size = 0;
        File[] arr = file.listFiles();
        // 目录不存在时没有缓存
        if (arr == null) {
            return size;
        }
        for (File item : arr) {
            if (item.isDirectory()) {
                size += calculateSize(item);
            } else {
                size += item.length();
            }
        }
        return size;
    }

    @OnClick(R.id.tv_sign_out)
    public void signOut(){
        AccountUser user = AccountManager.getInstance().getUser();
        // Without a logged-in user nothing is sent; loadData also hides the entry in that case.
        if(user!=null){
            presenter.submitRequest(user.getToken());
        }
    }

    @Override
    protected void injectComponent() {
       buildComponent().injectSettingActivity(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void hideLoading() {
        // Runs the local side of sign-out: the account is cleared, other screens are told through
        // RxBus, and the screen is left.
        AccountManager.getInstance().logout();
        RxBus.getDefault().post(new SignOutEvent());
        DialogUIUtils.showBottomToast("退出登录成功");
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().post(new ShelfEvent());
    }
}
