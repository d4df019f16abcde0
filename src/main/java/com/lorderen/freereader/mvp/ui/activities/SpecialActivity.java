/*
 * Shows a feed of books loaded 20 at a time, each of which opens the book screen when tapped. The
 * list and its adapters are built lazily on the first result from the presenter. The book adapter
 * is wrapped in a `HeaderViewAdapter` that carries the network error layout as its header, and
 * this wrapper is what the RecyclerView shows. Load-more calls `loadBooks(20)` with no offset, so
 * which page comes next is decided by the presenter.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorderen.adapter.recyclerview.base.HeaderViewAdapter;
import com.lorderen.dialog.dialog.InconsistencyLayoutManager;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.NewSpecialBook;
import com.lorderen.freereader.mvp.presenter2.NewSpecialBookPresenter;
import com.lorderen.freereader.mvp.ui.adapters.NewSpecialBookAdapter;
import com.lorderen.freereader.mvp.view.NewSpecialBookView;

import java.util.Collection;

public class SpecialActivity extends BaseActivity<NewSpecialBookPresenter> implements NewSpecialBookView {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private static final String TAG = SpecialActivity.class.getSimpleName();
    /**
     * Holds the books and the load-more state; built in `onReset`.
     */
    NewSpecialBookAdapter adapter;
    /**
     * Wraps `adapter`; this wrapper is the adapter set on the RecyclerView.
     */
    HeaderViewAdapter headerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_special;
    }

    @Override
    public void showNewSpecialBook(NewSpecialBook newSpecialBook) {
        // The list is set up here on the first result, not in `loadData`, so `onReset` runs once.
        if (adapter == null) onReset();

        if (newSpecialBook != null && newSpecialBook.getBooks() != null && newSpecialBook.getBooks().size() > 0) {
            // The wrapper is refreshed as well, since it is the adapter the RecyclerView observes.
            headerAdapter.notifyDataSetChanged();
            // A page shorter than 20 books means no more remain, so load-more is switched off.
            if (newSpecialBook.getBooks().size() < 20) adapter.setEnableLoadMore(false);
            // Results are always appended, never replaced, so each call is treated as the next
            // page.
            adapter.addData((Collection) newSpecialBook.getBooks());
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        } else adapter.loadMoreEnd();

    }

    /**
     * Launches this screen from any context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SpecialActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void loadData() {
        // Only the first request is made here; the adapters are built when its result arrives.
        presenter.loadBooks(20);
    }

    @OnClick({R.id.back_icon})
    public void onClickBack() {
        onBackPressed();
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void injectComponent() {
        buildComponent().injectSpecialActivity(this);
    }


    /**
     * Inflates the network error layout as the wrapper's header, sets the layout manager and
     * attaches the wrapper, then hooks up item taps and load-more.
     */
    private void onReset() {
        adapter = new NewSpecialBookAdapter();
        headerAdapter = new HeaderViewAdapter<>(adapter);
        recyclerView.setLayoutManager(new InconsistencyLayoutManager(this));
        headerAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.network_error, recyclerView, false));
        recyclerView.setAdapter(headerAdapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                NewSpecialBook.BookBean bean = (NewSpecialBook.BookBean) baseQuickAdapter.getItem(position);
                String bookId = bean.get_id();
                String author = bean.getAuthor();
                String cover = bean.getCover();
                Intent intent = new Intent(SpecialActivity.this, BookActivity.class);
                intent.putExtra("bookId", bookId);
                intent.putExtra("author", author);
                intent.putExtra("img", cover);
                startActivity(intent);
            }
        });


        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadBooks(20);
            }
        }, recyclerView);
    }
}
