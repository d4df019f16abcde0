/*
 * Binds ModelActivity's back icon, title text and list, and gives the back icon a debounced click
 * listener that calls onClickBack. There is no parent binding, so unbind itself clears all three
 * fields and detaches the back icon's listener. A second unbind call throws.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;

public class ModelActivity_ViewBinding implements Unbinder {
  private ModelActivity target;

  /**
   * Kept only so unbind can remove the listener it set on the back icon.
   */
  private View backIconView;

  @UiThread
  public ModelActivity_ViewBinding(final ModelActivity target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the backIcon field and the click handler; the cast that follows fails
    // if the view is not an ImageView.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    target.backIcon = null;
    target.titleText = null;
    target.recyclerView = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
