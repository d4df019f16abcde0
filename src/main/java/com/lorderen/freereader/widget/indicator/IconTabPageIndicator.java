/*
 * Tab strip for a ViewPager: it builds one equal-width text tab per adapter page, with an optional
 * icon above the text, and keeps tabs and pager in step both ways. setViewPager registers this
 * view as the pager's page-change listener and builds the tabs. Page selections then move the
 * highlighted tab and are passed on to an optional outside listener, while tab clicks move the
 * pager and report repeat clicks on the current tab. setViewPager must run before setCurrentItem,
 * which throws otherwise. Tab width is worked out in onMeasure and applied by each tab's own
 * onMeasure.
 */
package com.lorderen.freereader.widget.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorderen.freereader.R;

/**
 * 带icon的tabIndicator
 */
public class IconTabPageIndicator extends LinearLayout implements PageIndicator {

    public interface OnTabReselectedListener {

        void onTabReselected(int position);
    }

    /**
     * Pending centering task for the selected tab. It is kept so it can be replaced, cancelled on
     * detach and posted again on attach.
     */
    private Runnable centerTabRunnable;

    private ViewPager viewPager;

    private ViewPager.OnPageChangeListener pageChangeListener;

    private OnTabReselectedListener reselectedListener;

    private final LinearLayout tabContainer;

    /**
     * Set in onMeasure before the children are measured: either the width for each tab, or -1 to
     * let tabs size themselves.
     */
    private int tabWidth;

    /**
     * Selected tab index, kept so the selection can be restored after repopulating or remeasuring.
     */
    private int selectedIndex;

    public IconTabPageIndicator(Context context) {
        this(context, null);
    }

    public IconTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context, null);
        addView(tabContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void scrollToTab(int index) {
        // Any centering task still queued is dropped, so only the latest selection's task runs.
        final View tabView = tabContainer.getChildAt(index);
        if (centerTabRunnable != null) {
            removeCallbacks(centerTabRunnable);
        }
        centerTabRunnable = new Runnable() {
            @Override
            public void run() {
                // Offset that would centre the tab: for example, left 300, tab width 100 and strip
                // width 500 give 300 - 200 = 100.
                int scrollPos = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
                centerTabRunnable = null;
            }
        };
        post(centerTabRunnable);
    }

    private void addTab(int index, CharSequence text, int iconResId) {
        // The tab stores its page index so the click listener can map it back to a page.
        final IconTabPageIndicator.TabView2 tabView = new TabView2(getContext());
        tabView.tabIndex = index;
        tabView.setOnClickListener(tabClickListener);
        tabView.setText(text);
        // A non-positive id means no icon, leaving a text-only tab.
        if (iconResId > 0) {
            tabView.setIconResource(iconResId);
        }
        // Width 0 with weight 1 gives each tab an equal share of the container.
        tabContainer.addView(tabView, new LinearLayout.LayoutParams(
                0, LayoutParams.MATCH_PARENT, 1));
    }

    private static final CharSequence EMPTY_TITLE = "";

    public void populateTabs() {
        // Rebuilds all tabs from the adapter's current pages.
        tabContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        PageIconProvider iconAdapter = null;
        // Icons are used only when the adapter implements PageIconProvider; the value returned by
        // getTabWidth is passed on as the icon resource id.
        if (adapter instanceof PageIconProvider) {
            iconAdapter = (PageIconProvider) adapter;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            if (title == null) {
                title = EMPTY_TITLE;
            }
            addTab(i, title, iconAdapter != null ? iconAdapter.getTabWidth(i) : 0);
        }
        // Keeps the stored selection in range: for example, 5 with 3 pages becomes 2.
        if (selectedIndex >= count) {
            selectedIndex = count - 1;
        }
        setCurrentItem(selectedIndex);
        requestLayout();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A centering task cancelled at detach is queued again, because the reference is only
        // cleared when the task runs.
        if (centerTabRunnable != null) {
            post(centerTabRunnable);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (centerTabRunnable != null) {
            removeCallbacks(centerTabRunnable);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        final int childCount = tabContainer.getChildCount();
        // For example, a width of 720 with 4 tabs gives 180 each. With a single tab or an
        // unspecified width, tabs measure themselves.
        if (childCount > 1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            tabWidth = MeasureSpec.getSize(widthMeasureSpec) / childCount;
        } else {
            tabWidth = -1;
        }
        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();
        if (lockedExpanded && oldWidth != newWidth) {
            // Recenter the tab display if we're at a new (scrolled) position
            setCurrentItem(selectedIndex);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(arg0);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(arg0, arg1, arg2);
        }
    }

    @Override
    public void onPageSelected(int arg0) {
        // The tab highlight is updated before the outside listener hears of the change.
        setCurrentItem(arg0);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(arg0);
        }
    }

    private final View.OnClickListener tabClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            TabView2 tabView = (TabView2) view;
            // The pager's own current page, not selectedIndex, decides whether this click is a
            // reselect.
            final int oldSelected = viewPager.getCurrentItem();
            final int newSelected = tabView.getTabIndex();
            // Jumps without animation. When the page changes, the pager calls onPageSelected,
            // which moves the tab highlight.
            viewPager.setCurrentItem(newSelected, false);
            if (oldSelected == newSelected && reselectedListener != null) {
                reselectedListener.onTabReselected(newSelected);
            }
        }
    };

    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        // This also moves the pager, so calling it from onPageSelected sets the same page again.
        selectedIndex = item;
        viewPager.setCurrentItem(item, false);

        final int tabCount = tabContainer.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View child = tabContainer.getChildAt(i);
            // Only the tab at item is marked selected and centred; an out-of-range item leaves no
            // tab selected.
            final boolean isSelected = (i == item);
            child.setSelected(isSelected);
            if (isSelected) {
                scrollToTab(item);
            }
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        reselectedListener = listener;
    }

    public void setViewPager(ViewPager view) {
        // Rebinding the same pager does nothing, so the tabs are not rebuilt.
        if (viewPager == view) {
            return;
        }
        if (this.viewPager != null) {
            // Unhooks the old pager so it stops driving this indicator.
            this.viewPager.setOnPageChangeListener(null);
        }
        final PagerAdapter adapter = view.getAdapter();
        // An adapter is required up front, because populateTabs reads its pages.
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        view.setOnPageChangeListener(this);
        populateTabs();
    }

    /**
     * Binds the pager, then selects initialPosition, overriding the selection kept by
     * populateTabs.
     */
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    private class TabView2 extends AppCompatTextView {

        private int tabIndex;

        private int iconWidth;

        private int iconHeight;

        public TabView2(Context context) {
            this(context, null, R.attr.tabView);
        }

        public TabView2(Context context, AttributeSet attrs,
                        int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.TabView, defStyleAttr, 0);
            // Icon size comes from the TabView styleable; a value of 0 means the drawable's
            // intrinsic size is used instead.
            iconWidth = a.getDimensionPixelSize(1, 0);
            iconHeight = a.getDimensionPixelSize(0, 0);
            a.recycle();
        }

        public int getTabIndex() {
            return tabIndex;
        }

        public void setIconResource(int resId) {
            if (resId > 0) {
                Drawable drawable = getContext().getResources().getDrawable(resId);
                // Bounds must be set here because setCompoundDrawables draws with the bounds
                // already on the drawable.
                drawable.setBounds(0, 0,
                        iconWidth == 0 ? drawable.getIntrinsicWidth() : iconWidth,
                        iconHeight == 0 ? drawable.getIntrinsicHeight() : iconHeight);
                this.setCompoundDrawables(null, drawable, null, null);
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Measures once normally, then again at the exact tabWidth when the strip's onMeasure
            // has set a positive width, so every tab gets the same width.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (tabWidth > 0) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(tabWidth, MeasureSpec.EXACTLY),
                        heightMeasureSpec);
            }
        }
    }
}
