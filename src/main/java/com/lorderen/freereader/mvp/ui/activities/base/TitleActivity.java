/*
 * Base activity whose layout, activity_title, holds a header bar bound through ButterKnife. In
 * adjustContentView it inflates the subclass layout named by getContentLayoutId and pins it under
 * the header's underline. Subclasses supply that layout and the title text. The title text is
 * written into the bar once the base injectDependencies step has run, and the back icon calls
 * onBackPressed.
 */
package com.lorderen.freereader.mvp.ui.activities.base;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.presenter.base.MvpPresenter;
import com.lorderen.freereader.mvp.ui.activities.BaseActivity;

/**
 * a activity with a configurable header view
 */
public abstract class TitleActivity<T extends MvpPresenter> extends BaseActivity<T> {

    @BindView(R.id.header_bar)
    RelativeLayout headerBar;
    @BindView(R.id.bar_back)
    ImageView barBack;
    @BindView(R.id.left_title)
    TextView leftTitle;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.bar_underline)
    View barUnderline;
    protected View contentView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_title;
    }

    @Override
    protected void adjustContentView(ViewGroup decorView) {
        super.adjustContentView(decorView);
        // Inflating against decorView without attaching gives the view layout params from that
        // parent, which addContentView casts. decorView must be a RelativeLayout, or the cast
        // below throws.
        contentView = getLayoutInflater().inflate(getContentLayoutId(), decorView, false);
        addContentView((RelativeLayout) decorView, contentView, -1);
    }

    /**
     * add a content view below the header bar
     *
     * @param decorView   decor view
     * @param contentView the content view
     * @param index       index
     */
    protected void addContentView(RelativeLayout decorView, View contentView, int index) {
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        RelativeLayout.LayoutParams lp;
        // A view with no params, such as one built in code, fills its parent, since -1 is
        // MATCH_PARENT for both width and height. Existing params must already be RelativeLayout
        // params, or the cast throws.
        if (params == null) {
            lp = new RelativeLayout.LayoutParams(-1, -1);
        } else {
            lp = (RelativeLayout.LayoutParams) params;
        }
        // Anchoring every added view below the underline keeps content and overlays from covering
        // the header.
        lp.addRule(RelativeLayout.BELOW, R.id.bar_underline);
        contentView.setLayoutParams(lp);
        // An index of -1 appends the view as the last child, which draws above earlier siblings.
        decorView.addView(contentView, index);
    }

    public void setTitleText(String title) {
        barTitle.setText(title);
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        // barTitle is used right after the super call, so the header views must be bound by then.
        barTitle.setText(getBarTitleText());
    }

    @OnClick(R.id.bar_back)
    public void onClickBack() {
        onBackPressed();
    }

    @LayoutRes
    protected abstract int getContentLayoutId();

    public abstract String getBarTitleText();

    public TextView getLeftTitle() {
        return leftTitle;
    }

    public TextView getRightTitle() {
        return rightTitle;
    }

    public ImageView getBarBack() {
        return barBack;
    }

    public void hideUnderline() {
        barUnderline.setVisibility(View.GONE);
    }
}
