/*
 * Binds SettingActivity's views and clicks for ButterKnife. The constructor looks up the
 * cache-size and sign-out TextViews by id, and Utils fails if a required view is missing. Taps on
 * sign-out, change password and clear cache are routed to the matching activity methods through
 * DebouncingOnClickListener. unbind reverses each step, clearing fields and listeners, and throws
 * if called a second time.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity_ViewBinding;

public class SettingActivity_ViewBinding extends TitleActivity_ViewBinding {
    private SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        // The base class binds its own part first; unbind mirrors this by calling super last.
        super(target, source);
        this.target = target;

        View view;
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        // The sign-out view is both a field and a click target, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.tv_sign_out, "field 'tvSignOut' and method 'signOut'");
        target.tvSignOut = Utils.castView(view, R.id.tv_sign_out, "field 'tvSignOut'", TextView.class);
        signOutView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls signOut once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override//点击注销
            public void doClick(View p0) {
                target.signOut();
            }
        });
        changePasswordView = Utils.findRequiredView(source, R.id.change_password, "method 'changePassword'");//更改密码
        changePasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePassword();
            }
        });
        clearCacheView = Utils.findRequiredView(source, R.id.clear_cache, "method 'clearCache'");//清除缓存
        clearCacheView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearCache();
            }
        });
    }

    private View clearCacheView;
    private View changePasswordView;
    private View signOutView;

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Because target is nulled right after this check, a second unbind fails fast with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvCacheSize = null;
        target.tvSignOut = null;
        signOutView.setOnClickListener(null);
        signOutView = null;

        changePasswordView.setOnClickListener(null);
        changePasswordView = null;

        clearCacheView.setOnClickListener(null);
        clearCacheView = null;

        super.unbind();
    }
}
