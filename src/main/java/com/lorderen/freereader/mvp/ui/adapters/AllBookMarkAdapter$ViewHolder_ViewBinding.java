/*
 * Binder for AllBookMarkAdapter.ViewHolder, reached when the holder's constructor calls
 * ButterKnife.bind. The constructor finds the cover image and four text views in the item view by
 * id and assigns them to the holder's fields. unbind clears those fields and drops the holder
 * reference.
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

public class AllBookMarkAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AllBookMarkAdapter.ViewHolder target;

    @UiThread
    public AllBookMarkAdapter$ViewHolder_ViewBinding(AllBookMarkAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or the view is not of the given class,
        // so the item layout must contain all five ids.
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllBookMarkAdapter.ViewHolder target = this.target;
        // The first unbind nulls target, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCover = null;
        target.tvTitle = null;
        target.tvAuthor = null;
        target.tvTime = null;
        target.tvCount = null;
    }
}
