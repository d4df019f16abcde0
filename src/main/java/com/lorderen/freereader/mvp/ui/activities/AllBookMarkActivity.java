/*
 * Shows bookmarks supplied by the presenter in a vertical RecyclerView. BaseActivity.onCreate
 * calls loadData, which creates the adapter, before onResume runs, and each onResume asks the
 * presenter to reload. The presenter answers through showBookmarks, which hands the list to the
 * adapter, so the adapter must exist before any answer arrives.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorderen.freereader.R;
import com.lorderen.freereader.mvp.presenter2.BookmarkPresenter;
import com.lorderen.freereader.mvp.ui.BookmarkView;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.mvp.ui.adapters.AllBookMarkAdapter;
import com.lorderen.freereader.reading.data.PBookmark;

import java.util.List;

public class AllBookMarkActivity extends TitleActivity<BookmarkPresenter> implements BookmarkView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AllBookMarkAdapter adapter;
    @Override
    public String getBarTitleText() {
        return "我的书签";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ativity_all_book_mark;
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        // Fills the injected presenter field; BaseActivity.injectDependencies calls this first and
        // attaches the view only if the field is then non-null.
        buildComponent().injectAllBookMarkActivity(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not once in loadData, lets changes made on other screens show
        // when the user returns.
        presenter.loadBookmarks();
    }

    @Override
    public void showBookmarks(List<PBookmark> bookmarks) {
        adapter.setBookmarks(bookmarks);
    }

    @Override
    public void loadData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new AllBookMarkAdapter();
        recyclerView.setAdapter(adapter);
    }
}
