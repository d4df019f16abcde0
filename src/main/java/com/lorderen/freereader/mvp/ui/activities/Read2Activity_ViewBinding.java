/*
 * Binds the reading screen's layout views to Read2Activity's fields and clears them again. The
 * constructor looks up each view by id under the given source view and casts it to the field's
 * type; ButterKnife's findRequiredViewAsType throws if an id is missing or the view has another
 * type, so the layout must hold all seventeen views. unbind nulls the same fields so the activity
 * no longer holds the views, and it may run only once per binding.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;
import com.lorderen.freereader.reading.view.TransformPage;
import com.lorderen.freereader.widget.DISRecyclerView;

public class Read2Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null on unbind, which is how a second unbind is detected.
   */
  private Read2Activity activity;

  @UiThread
  public Read2Activity_ViewBinding(Read2Activity activity, View source) {
    this.activity = activity;

    // Each lookup searches only under source, so the ids must sit in the view tree passed in, not
    // merely somewhere in the activity.
    activity.flGdt = Utils.findRequiredViewAsType(source, R.id.flGdt, "field 'flGdt'", FrameLayout.class);
    activity.transformPage = Utils.findRequiredViewAsType(source, R.id.transformPage, "field 'transformPage'", TransformPage.class);
    activity.pbBg = Utils.findRequiredViewAsType(source, R.id.pb_bg, "field 'pbBg'", ProgressBar.class);
    activity.dialoguiTvMsg = Utils.findRequiredViewAsType(source, R.id.dialogui_tv_msg, "field 'dialoguiTvMsg'", TextView.class);
    activity.mdialog = Utils.findRequiredViewAsType(source, R.id.dialogui_ll_bg, "field 'mdialog'", LinearLayout.class);
    activity.touchdiv = Utils.findRequiredViewAsType(source, R.id.touchdiv, "field 'touchdiv'", LinearLayout.class);
    activity.touchdiv2 = Utils.findRequiredViewAsType(source, R.id.touchdiv2, "field 'touchdiv2'", LinearLayout.class);
    activity.markmark = Utils.findRequiredViewAsType(source, R.id.markmark, "field 'markmark'", ImageView.class);
    activity.readmainlinear = Utils.findRequiredViewAsType(source, R.id.readmainlinear, "field 'readmainlinear'", FrameLayout.class);
    activity.lightmode = Utils.findRequiredViewAsType(source, R.id.lightmode, "field 'lightmode'", ImageView.class);
    activity.toptop = Utils.findRequiredViewAsType(source, R.id.toptop, "field 'toptop'", LinearLayout.class);
    activity.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView1'", DISRecyclerView.class);
    activity.toolmain = Utils.findRequiredViewAsType(source, R.id.toolmain, "field 'toolmain'", LinearLayout.class);
    activity.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    activity.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    activity.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    activity.keyprogress = Utils.findRequiredViewAsType(source, R.id.keyprogress, "field 'keyprogress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before any view field is nulled, so a second
    // unbind fails at the null check instead of redoing the work.
    Read2Activity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // These nulls mirror the assignments in the constructor one for one; a field added there must
    // also be cleared here.
    activity.flGdt = null;
    activity.transformPage = null;
    activity.pbBg = null;
    activity.dialoguiTvMsg = null;
    activity.mdialog = null;
    activity.touchdiv = null;
    activity.touchdiv2 = null;
    activity.markmark = null;
    activity.readmainlinear = null;
    activity.lightmode = null;
    activity.toptop = null;
    activity.gridView1 = null;
    activity.toolmain = null;
    activity.imageView1 = null;
    activity.imageView3 = null;
    activity.imageView2 = null;
    activity.keyprogress = null;
  }
}
