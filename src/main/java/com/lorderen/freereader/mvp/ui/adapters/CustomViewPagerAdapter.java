/*
 * Fragment pager adapter over an ordered list of TitleFragment pages that also serves as a
 * PageIconProvider. Page titles and tab widths are read from each fragment by position, and
 * getItem returns the fragment stored at that position.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorderen.freereader.mvp.ui.fragments.base.TitleFragment;
import com.lorderen.freereader.widget.indicator.PageIconProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * a view pager adapter for custom page title
 */
public class CustomViewPagerAdapter extends FragmentPagerAdapter implements PageIconProvider {

    private final List<TitleFragment> fragments = new ArrayList<>();

    public CustomViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public TitleFragment getFragment(int position) {
        return fragments.get(position);
    }

    public void addFragment(TitleFragment fragment) {
        // The pager is not notified of the new count here. Fragments should be added before the
        // adapter is attached, or be followed by notifyDataSetChanged.
        fragments.add(fragment);
    }

    @Override
    public int getTabWidth(int position) {
        // The tab width is the fragment's title bar mode value, returned unchanged.
        return fragments.get(position).getTitleBarMode();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }
}
