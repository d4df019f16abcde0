/*
 * Lists the books of a tag: loadData builds an empty adapter, subscribes to shelf events, then
 * asks the presenter for results, which arrive in showTagsBooks. The adapter exists before the
 * request goes out, so showTagsBooks always has something to fill, and shelf events can refresh
 * rows even before any data arrives.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.v7.widget.RecyclerView;

import com.lorderen.dialog.dialog.InconsistencyLayoutManager;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.TagsBooks;
import com.lorderen.freereader.mvp.eventbus.RxBus;
import com.lorderen.freereader.mvp.eventbus.ShelfEvent;
import com.lorderen.freereader.mvp.presenter2.TagBooksPresenter;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.mvp.ui.adapters.TagBooksAdapter;
import com.lorderen.freereader.mvp.view.TagsBooksView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Books of one tag (the "tag" extra, also the bar title), first page of 20. Each row has the
 * quick-add button; the add icons follow shelf changes.
 */
public class TagsActivity extends TitleActivity<TagBooksPresenter> implements TagsBooksView {
    /**
     * Created in loadData; showTagsBooks and the shelf subscription both depend on it being set
     * first.
     */
    private TagBooksAdapter adapter;

    @Override
    public void loadData() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new InconsistencyLayoutManager(this));
        adapter = new TagBooksAdapter(this, new ArrayList<TagsBooks.BooksBean>());
        recyclerView.setAdapter(adapter);
        // The subscription is handed to the presenter's disposables, so its lifetime follows the
        // presenter's rather than this activity's fields.
        presenter.addDisposable(RxBus.getDefault().toObservable(ShelfEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShelfEvent>() {
                    @Override
                    public void accept(@NonNull ShelfEvent shelfEvent) throws Exception {
                        adapter.refreshHistory();
                    }
                }));
        // Offset 0 and limit 20 ask for the first twenty books; no later page is requested here.
        presenter.loadTagBooks(getIntent().getStringExtra("tag"), 0, 20);
    }

    @Override
    public void showTagsBooks(List<TagsBooks.BooksBean> data) {
        // Replaces the adapter's list with the received page; an empty list leaves the screen
        // empty.
        adapter.setBookList(data);
    }

    @Override
    protected void injectComponent() {
        buildComponent().injectTagsActivity(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_tags;
    }

    @Override
    public String getBarTitleText() {
        return getIntent().getStringExtra("tag");
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
