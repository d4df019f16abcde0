/*
 * Connects BookCurrencyActivity's bottom-sheet holder to the views of the inflated dialog layout.
 * The constructor copies five TextViews into the holder's fields and sends clicks on the add,
 * subtract and conversion views to addCount, subtractCount and conversion. It keeps references to
 * those three clickable views so unbind can detach their listeners. unbind may run only once, and
 * afterwards the holder's view fields are null.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;

public class BookCurrencyActivity$BottomViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to detect a second call.
   */
  private BookCurrencyActivity.BottomViewHolder target;

  private View viewAdd;

  private View viewSubtract;

  private View viewConversion;

  @UiThread
  public BookCurrencyActivity$BottomViewHolder_ViewBinding(BookCurrencyActivity.BottomViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws an IllegalStateException if the id is missing from
    // source, and the quoted text names the field in that message.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvConsumeBookCurrency = Utils.findRequiredViewAsType(source, R.id.tv_consume_book_currency, "field 'tvConsumeBookCurrency'", TextView.class);
    // Looks this view up once and uses it for both the tvAdd field and the click handler, so both
    // refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'addCount'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewAdd = view;
    // DebouncingOnClickListener is ButterKnife's listener that drops rapid repeat clicks before
    // they reach the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subtract, "field 'tvSubtract' and method 'subtractCount'");
    target.tvSubtract = Utils.castView(view, R.id.tv_subtract, "field 'tvSubtract'", TextView.class);
    viewSubtract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.subtractCount();
      }
    });
    target.tvCountUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_count_unit_price, "field 'tvCountUnitPrice'", TextView.class);
    // This view has a click handler but no holder field, so the binding's own reference is the
    // only way to clear it later.
    view = Utils.findRequiredView(source, R.id.tv_conversion, "method 'conversion'");
    viewConversion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.conversion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCurrencyActivity.BottomViewHolder target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvConsumeBookCurrency = null;
    target.tvAdd = null;
    target.tvSubtract = null;
    target.tvCountUnitPrice = null;

    // Detaching the listeners stops the views from keeping the holder reachable through the
    // anonymous click classes.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewSubtract.setOnClickListener(null);
    viewSubtract = null;
    viewConversion.setOnClickListener(null);
    viewConversion = null;
  }
}
