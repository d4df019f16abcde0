/*
 * Binder for BookCurrencyRecordAdapter.ViewHolder, reached when the holder calls ButterKnife.bind.
 * It assigns the name, time and score text views found by id, and unbind nulls them and drops the
 * holder.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;

public class BookCurrencyRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BookCurrencyRecordAdapter.ViewHolder target;

    @UiThread
    public BookCurrencyRecordAdapter$ViewHolder_ViewBinding(BookCurrencyRecordAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from item_book_currency_record or is not a
        // TextView.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookCurrencyRecordAdapter.ViewHolder target = this.target;
        // The first unbind nulls target, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvTime = null;
        target.tvScore = null;
    }
}
