/*
 * Connects SearchActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It routes clicks on the back icon, the search text and the
 * clear-history view to onClickBack, onClickSearch and onClickClear. It keeps the clicked views so
 * that unbind can detach their listeners and null every bound field; after unbind the binding
 * holds no target, and a second unbind throws.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;
import com.lorderen.freereader.widget.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View backIconView;
  private View searchView;
  private View clearHistoryView;

  /**
   * findRequiredView throws if an id is missing from source. Clicks pass through
   * DebouncingOnClickListener, which suppresses rapid repeat clicks before calling the activity's
   * handler.
   */
  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onClickBack'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClickSearch'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    target.flhistory = Utils.findRequiredViewAsType(source, R.id.flhistory, "field 'flhistory'", FlowLayout.class);
    target.rvRemen = Utils.findRequiredViewAsType(source, R.id.rvRemen, "field 'rvRemen'", RecyclerView.class);
    target.lltips = Utils.findRequiredViewAsType(source, R.id.lltips, "field 'lltips'", LinearLayout.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // ivClearHistory has no field in the activity, so only its view is kept, for clearing the
    // listener later.
    view = Utils.findRequiredView(source, R.id.ivClearHistory, "method 'onClickClear'");
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target doubles as the bound state: null means unbind has already run, so a repeated call
    // fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.flhistory = null;
    target.rvRemen = null;
    target.lltips = null;
    target.rvSearch = null;
    target.ivDelete = null;
    target.recyclerView = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
