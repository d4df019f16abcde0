/*
 * Binds the record screen's RecyclerView on top of the fields that TitleActivity_ViewBinding binds
 * for the base activity.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity_ViewBinding;

public class BookCurrencyRecordActivity_ViewBinding extends TitleActivity_ViewBinding {
  private BookCurrencyRecordActivity target;

  @UiThread
  public BookCurrencyRecordActivity_ViewBinding(BookCurrencyRecordActivity target, View source) {
    // The base binding runs first, so the base class's views are bound before recyclerView is
    // looked up.
    super(target, source);
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookCurrencyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Clears this class's field first, then lets the base binding clear its own and reject any
    // repeat call.
    super.unbind();
  }
}
