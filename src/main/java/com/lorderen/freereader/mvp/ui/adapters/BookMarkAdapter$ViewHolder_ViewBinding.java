/*
 * Binder for BookMarkAdapter.ViewHolder, reached when the holder calls ButterKnife.bind. It
 * assigns the chapter, title and time text views and the delete icon found by id, and unbind nulls
 * them.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;

public class BookMarkAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BookMarkAdapter.ViewHolder target;

    @UiThread
    public BookMarkAdapter$ViewHolder_ViewBinding(BookMarkAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if item_book_mark lacks the id or holds a view of another class.
        target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tvChapter'", TextView.class);
        target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivDelMark = Utils.findRequiredViewAsType(source, R.id.iv_del_mark, "field 'ivDelMark'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookMarkAdapter.ViewHolder target = this.target;
        // The first unbind nulls target, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChapter = null;
        target.tvMark = null;
        target.tvTime = null;
        target.ivDelMark = null;
    }
}
