/*
 * Shows the books of one book list. loadData reads the title and list id from the launching
 * Intent, shows the title and asks the presenter to load the list, and the presenter answers
 * through showBookList. The RecyclerView is built lazily on the first answer, with BookListAdapter
 * wrapped in a HeaderViewAdapter that carries a network-error header. Tapping a book opens
 * BookActivity with that book's id, author and cover.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorderen.adapter.base.list.AdapterListeners;
import com.lorderen.adapter.recyclerview.base.HeaderViewAdapter;
import com.lorderen.dialog.dialog.InconsistencyLayoutManager;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.BookList;
import com.lorderen.freereader.mvp.presenter2.BookListPresenter2;
import com.lorderen.freereader.mvp.ui.adapters.BookListAdapter;
import com.lorderen.freereader.mvp.view.BookListView;

import java.util.ArrayList;

public class BookListActivity extends BaseActivity<BookListPresenter2> implements BookListView {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the book items; it stays null until the first showBookList call, which is how that
     * method knows the list has not been set up yet.
     */
    BookListAdapter adapter;
    /**
     * Wraps adapter and is the adapter actually set on the RecyclerView, so change notifications
     * must go through it.
     */
    HeaderViewAdapter headerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_booklist;
    }

    /**
     * Both extras are read by key from the launching Intent; a missing key gives null, and that
     * null is still passed on to the presenter.
     */
    private void onReset() {

        String title = getIntent().getStringExtra("title");
        String listId =getIntent().getStringExtra("listId");
        titleText.setText(title);
        presenter.loadBooks(listId);
    }

    @OnClick(R.id.back_icon)
    public void onBack() {
        onBackPressed();
    }

    @Override
    protected void injectComponent() {
        buildComponent().injectBookListActivity(this);
    }

    private void initRecyclerView() {

        adapter = new BookListAdapter(this, new ArrayList<>());
        headerAdapter = new HeaderViewAdapter(adapter);
        recyclerView.setLayoutManager(new InconsistencyLayoutManager(this));
        // Inflated with the RecyclerView as parent but not attached, so its layout params suit the
        // list; the header adapter then places it above the books.
        View headViewx = LayoutInflater.from(this).inflate(R.layout.network_error, recyclerView, false);
        headerAdapter.addHeaderView(headViewx);
        recyclerView.setAdapter(headerAdapter);

        adapter.setItemEventListener(new AdapterListeners.ItemEventListener() {
            @Override
            public void onItemClick(View item, RecyclerView.ViewHolder holder, int position) {
                // Reads the tapped item from the inner adapter's list by the position the listener
                // receives, and sends its id, author and cover to BookActivity under the keys
                // bookId, author and img.
                String bookId = adapter.getItems().get(position).getBook().get_id();
                String author = adapter.getItems().get(position).getBook().getAuthor();
                String img = adapter.getItems().get(position).getBook().getCover();
                Intent intent = new Intent(BookListActivity.this, BookActivity.class);
                intent.putExtra("bookId", bookId);
                intent.putExtra("author", author);
                intent.putExtra("img", img);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View item, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }


    @Override
    public void loadData() {
        onReset();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showBookList(BookList bookList) {
        // The first result triggers the one-time RecyclerView setup; later calls reuse the same
        // adapters.
        if (adapter == null) {
            initRecyclerView();
        }
        // An empty result changes nothing. Otherwise the books go to addItems and the wrapper is
        // notified, because the wrapper is the adapter the RecyclerView observes.
        if (bookList.getBookList().getBooks().size() > 0) {
            adapter.addItems(bookList.getBookList().getBooks());
            headerAdapter.notifyDataSetChanged();
        }
    }
}
