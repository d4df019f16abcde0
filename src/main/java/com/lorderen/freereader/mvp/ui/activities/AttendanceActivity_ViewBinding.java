/*
 * Butter Knife binding for the sign-in screen. The constructor first lets the TitleActivity
 * binding wire shared views, then binds four views by id; the sign-in button is both a field and a
 * click target, so it is looked up once, cast, and kept for unbind. unbind nulls the fields,
 * removes the click listener, then calls the parent's unbind, and throws if called twice.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity_ViewBinding;

public class AttendanceActivity_ViewBinding extends TitleActivity_ViewBinding {
  private AttendanceActivity target;

  private View immediatelyAttendanceView;

  @UiThread
  public AttendanceActivity_ViewBinding(final AttendanceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the listener; the description names both so a missing
    // view reports each use.
    view = Utils.findRequiredView(source, R.id.tv_immediately_attendance, "field 'tvImmediatelyAttendance' and method 'immediatelyAttendance'");
    // castView throws if the found view is not a TextView.
    target.tvImmediatelyAttendance = Utils.castView(view, R.id.tv_immediately_attendance, "field 'tvImmediatelyAttendance'", TextView.class);
    immediatelyAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.immediatelyAttendance();
      }
    });
    // The row's children are later read by position in updateDayItem.
    target.llContinuousAttendance = Utils.findRequiredViewAsType(source, R.id.ll_continuous_attendance, "field 'llContinuousAttendance'", LinearLayout.class);
    target.tvContinuousDay = Utils.findRequiredViewAsType(source, R.id.tv_continuous_day, "field 'tvContinuousDay'", TextView.class);
    target.tvTomorrowCurrencyCount = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_currency_count, "field 'tvTomorrowCurrencyCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvImmediatelyAttendance = null;
    target.llContinuousAttendance = null;
    target.tvContinuousDay = null;
    target.tvTomorrowCurrencyCount = null;

    // Clearing the listener releases the anonymous listener's reference to the activity.
    immediatelyAttendanceView.setOnClickListener(null);
    immediatelyAttendanceView = null;

    super.unbind();
  }
}
