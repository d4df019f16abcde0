/*
 * Shows one book category's books in pages of 20 and opens a book's detail screen on tap. loadData
 * builds the list first, then onReset reads the category title and requests offset 0. Each
 * load-more raises pageOffset by 20 and requests again while hasMore is true. showBookList
 * replaces the data for the first page and appends later ones, and a page shorter than 20 turns
 * hasMore off.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorderen.dialog.dialog.InconsistencyLayoutManager;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.BookList;
import com.lorderen.freereader.mvp.presenter2.BookListPresenter;
import com.lorderen.freereader.mvp.ui.adapters.BookCatAdapter;
import com.lorderen.freereader.mvp.view.BookListView;

import java.util.Collection;

public class NewSortActivity extends BaseActivity<BookListPresenter> implements BookListView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BookCatAdapter sortAdapter;
    @BindView(R.id.titleText)
    TextView titleText;
    /**
     * Category title from the "title" extra; it is both shown and sent as the query for every
     * page.
     */
    private String sortTitle;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    /**
     * pageOffset is the offset of the page last requested; showBookList uses it to choose between
     * replacing and appending. hasMore turns false after a short page.
     */
    private int pageOffset = 0;
    private boolean hasMore = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_sort;
    }

    @Override
    protected void injectComponent() {
        buildComponent().injectNewSortActivity(this);
    }


    private void onReset() {
        sortTitle = getIntent().getStringExtra("title");
        titleText.setText(sortTitle);
        // Needs sortAdapter from initList, since the answer fills that adapter.
        presenter.loadBookList(sortTitle, pageOffset, 20);
    }

    private void initList() {
        sortAdapter = new BookCatAdapter();

        recyclerView.setLayoutManager(new InconsistencyLayoutManager(this));
        recyclerView.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The raw item is cast to BookBean, so the adapter's data must hold that type.
                BookList.BookListBean.BooksBean.BookBean book = (BookList.BookListBean.BooksBean.BookBean) baseQuickAdapter.getItem(position);
                String id = book.get_id();
                String author = book.getAuthor();
                String img = book.getCover();
                // The detail screen receives the book id, author and cover as extras.
                Intent intent = new Intent(NewSortActivity.this, BookActivity.class);
                intent.putExtra("bookId", id);
                intent.putExtra("author", author);
                intent.putExtra("img", img);
                startActivity(intent);
            }
        });
        sortAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With 20 books shown, the next request uses offset 20; once a short page has set
                // hasMore false, the listener instead ends and disables load-more.
                if (hasMore) {
                    pageOffset += 20;
                    presenter.loadBookList(sortTitle, pageOffset, 20);
                } else {
                    sortAdapter.loadMoreComplete();
                    sortAdapter.loadMoreEnd();
                    sortAdapter.setEnableLoadMore(false);
                }

            }
        }, recyclerView);
    }

    @Override
    public void showMsg(String message) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showBookList(BookList books) {
        if (books == null || books.getBooks() == null || books.getBooks().size() <= 0) {
            sortAdapter.loadMoreEnd();

        } else {
            // A page under 20 means the end was reached: for example, a 7-book reply at offset 20
            // appends those 7 and stops further requests.
            if (books.getBooks().size() < 20) {
                sortAdapter.loadMoreEnd();
                hasMore = false;
                sortAdapter.setEnableLoadMore(false);
            }

            // Offset 0 is the first page, so it replaces any data; later offsets append to what is
            // shown.
            if (pageOffset == 0) {
                sortAdapter.setNewData(books.getBooks());
            } else {
                sortAdapter.addData((Collection) books.getBooks());
                sortAdapter.notifyDataSetChanged();
            }
            sortAdapter.loadMoreComplete();

        }
    }

    @Override
    public void loadData() {
        // The adapter must exist before onReset triggers the first request.
        initList();

        onReset();
    }

    @OnClick(R.id.back_icon)
    public void onBack() {
        onBackPressed();
    }
}
