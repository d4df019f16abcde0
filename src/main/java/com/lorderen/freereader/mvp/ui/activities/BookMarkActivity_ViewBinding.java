/*
 * Binds BookMarkActivity's header views and RecyclerView from the layout and sends taps on
 * tv_continue_read to continueRead, building on TitleActivity_ViewBinding for the inherited views.
 * unbind clears these fields and detaches the click listener, then lets the parent clear its own
 * bindings.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity_ViewBinding;

public class BookMarkActivity_ViewBinding extends TitleActivity_ViewBinding {
  private BookMarkActivity target;

  private View continueReadView;

  @UiThread
  public BookMarkActivity_ViewBinding(final BookMarkActivity target, View source) {
    // The parent binds its views first, so they are ready before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvBookMarkCount = Utils.findRequiredViewAsType(source, R.id.tv_book_mark_count, "field 'tvBookMarkCount'", TextView.class);
    // tv_continue_read has no field; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_continue_read, "method 'continueRead'");
    continueReadView = view;
    // The debouncing listener drops taps that come too close together, and each accepted tap calls
    // continueRead on the captured activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.continueRead();
      }
    });
  }

  @Override
  public void unbind() {
    BookMarkActivity target = this.target;
    // A repeated unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvBookMarkCount = null;

    continueReadView.setOnClickListener(null);
    continueReadView = null;

    // Called last, so the parent clears its bindings after this class does, the reverse of the
    // constructor's order.
    super.unbind();
  }
}
