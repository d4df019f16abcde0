/*
 * Connects BookCityFragment to its inflated layout. The constructor looks up each view by id and
 * stores it in the fragment's matching field. It also attaches click listeners to the four llmodel
 * tiles, and each listener forwards to the fragment's handler. unbind reverses this work: it nulls
 * every field and then detaches the tile listeners. It may run only once, and a second call
 * throws.
 */
package com.lorderen.freereader.mvp.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorderen.freereader.R;
import com.lorderen.freereader.widget.DISRecyclerView;
import com.lorderen.freereader.widget.ObservableScrollView;
import com.youth.banner.Banner;

public class BookCityFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a null value here marks the bindings as already cleared.
     */
    private BookCityFragment target;

    /**
     * The tile views are kept here because unbind nulls the fragment's fields before it detaches
     * these listeners.
     */
    private View llmodel1View;
    private View llmodel2View;
    private View llmodel3View;
    private View llmodel4View;

    @UiThread
    public BookCityFragment_ViewBinding(final BookCityFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted text names the field in that error.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.ivimg1 = Utils.findRequiredViewAsType(source, R.id.ivimg1, "field 'ivimg1'", ImageView.class);
        target.tvtext1 = Utils.findRequiredViewAsType(source, R.id.tvtext1, "field 'tvtext1'", TextView.class);
        // The view is looked up once and then cast, so the same instance serves as both the field
        // and the view that gets the click listener.
        view = Utils.findRequiredView(source, R.id.llmodel1, "field 'llmodel1' and method 'onClickRanking'");
        target.llmodel1 = Utils.castView(view, R.id.llmodel1, "field 'llmodel1'", LinearLayout.class);
        llmodel1View = view;
        // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
        // double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRanking();
            }
        });
        target.ivimg2 = Utils.findRequiredViewAsType(source, R.id.ivimg2, "field 'ivimg2'", ImageView.class);
        target.tvtext2 = Utils.findRequiredViewAsType(source, R.id.tvtext2, "field 'tvtext2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llmodel2, "field 'llmodel2' and method 'onClickSpecial'");
        target.llmodel2 = Utils.castView(view, R.id.llmodel2, "field 'llmodel2'", LinearLayout.class);
        llmodel2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSpecial();
            }
        });
        target.ivimg3 = Utils.findRequiredViewAsType(source, R.id.ivimg3, "field 'ivimg3'", ImageView.class);
        target.tvtext3 = Utils.findRequiredViewAsType(source, R.id.tvtext3, "field 'tvtext3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llmodel3, "field 'llmodel3' and method 'onClickCartoon'");
        target.llmodel3 = Utils.castView(view, R.id.llmodel3, "field 'llmodel3'", LinearLayout.class);
        llmodel3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCartoon();
            }
        });
        target.ivimg4 = Utils.findRequiredViewAsType(source, R.id.ivimg4, "field 'ivimg4'", ImageView.class);
        target.tvtext4 = Utils.findRequiredViewAsType(source, R.id.tvtext4, "field 'tvtext4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llmodel4, "field 'llmodel4' and method 'onClickHot'");
        target.llmodel4 = Utils.castView(view, R.id.llmodel4, "field 'llmodel4'", LinearLayout.class);
        llmodel4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHot();
            }
        });
        // These two views have fields but no click handlers, so they are only looked up and typed.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", DISRecyclerView.class);
        target.obserscroll = Utils.findRequiredViewAsType(source, R.id.obserscroll, "field 'obserscroll'", ObservableScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookCityFragment target = this.target;
        // target is copied to a local first so that this.target can be cleared before the
        // fragment's fields are nulled; a repeated unbind stops at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.ivimg1 = null;
        target.tvtext1 = null;
        target.llmodel1 = null;
        target.ivimg2 = null;
        target.tvtext2 = null;
        target.llmodel2 = null;
        target.ivimg3 = null;
        target.tvtext3 = null;
        target.llmodel3 = null;
        target.ivimg4 = null;
        target.tvtext4 = null;
        target.llmodel4 = null;
        target.recyclerView = null;
        target.obserscroll = null;

        // Removing each listener drops the tile view's reference to the anonymous class, which in
        // turn holds the fragment.
        llmodel1View.setOnClickListener(null);
        llmodel1View = null;
        llmodel2View.setOnClickListener(null);
        llmodel2View = null;
        llmodel3View.setOnClickListener(null);
        llmodel3View = null;
        llmodel4View.setOnClickListener(null);
        llmodel4View = null;
    }
}
