/*
 * Binds AdWebActivity's WebView, progress bar and two frame layouts by id, on top of the fields
 * bound by TitleActivity_ViewBinding, and clears them on unbind.
 */
package com.lorderen.freereader.adv;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity_ViewBinding;

public class AdWebActivity_ViewBinding extends TitleActivity_ViewBinding {
  private AdWebActivity target;

  @UiThread
  public AdWebActivity_ViewBinding(AdWebActivity target, View source) {
    // The superclass runs first so the base activity's fields are bound before these.
    super(target, source);

    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.id_webview, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.flshview = Utils.findRequiredViewAsType(source, R.id.flshview, "field 'flshview'", FrameLayout.class);
    target.flwebview = Utils.findRequiredViewAsType(source, R.id.flwebview, "field 'flwebview'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AdWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here before super.unbind runs.
    this.target = null;

    target.mWebView = null;
    target.progressBar = null;
    target.flshview = null;
    target.flwebview = null;

    // Runs after this class's fields are cleared, so the base bindings are released last.
    super.unbind();
  }
}
