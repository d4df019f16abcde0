/*
 * Binds RankingActivity's title bar, gender rows, their underlines, tab strip and book list from a
 * source view, and attaches debounced click listeners: the back icon calls onClickBack, and both
 * gender rows call onClickNav with the tapped view, which tells them apart by id. unbind nulls
 * every bound field, detaches all three listeners, and may run only once.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class RankingActivity_ViewBinding implements Unbinder {
  private RankingActivity target;

  /**
   * The three clickable views are held here, apart from the activity's fields, so unbind can
   * detach their listeners after those fields are cleared.
   */
  private View backIconView;

  private View maleTabView;

  private View femaleTabView;

  @UiThread
  public RankingActivity_ViewBinding(final RankingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onClickBack'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.ivlinemale = Utils.findRequiredViewAsType(source, R.id.ivlinemale, "field 'ivlinemale'", ImageView.class);
    // Each field is found by id and cast to its declared type; a missing id or a view of another
    // type makes the constructor throw, with a description naming the field and method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.lltabmale, "field 'lltabmale' and method 'onClickNav'");
    target.lltabmale = Utils.castView(view, R.id.lltabmale, "field 'lltabmale'", LinearLayout.class);
    maleTabView = view;
    // Both gender rows share onClickNav; passing v lets it read the row's id to choose the gender.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNav(v);
      }
    });
    target.ivlinefemale = Utils.findRequiredViewAsType(source, R.id.ivlinefemale, "field 'ivlinefemale'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lltabfemale, "field 'lltabfemale' and method 'onClickNav'");
    target.lltabfemale = Utils.castView(view, R.id.lltabfemale, "field 'lltabfemale'", LinearLayout.class);
    femaleTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNav(v);
      }
    });
    target.lltab = Utils.findRequiredViewAsType(source, R.id.lltab, "field 'lltab'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", VerticalTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingActivity target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.titleText = null;
    target.ivlinemale = null;
    target.lltabmale = null;
    target.ivlinefemale = null;
    target.lltabfemale = null;
    target.lltab = null;
    target.tablayout = null;
    target.recyclerView = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
    maleTabView.setOnClickListener(null);
    maleTabView = null;
    femaleTabView.setOnClickListener(null);
    femaleTabView = null;
  }
}
