/*
 * Lists the user's book-currency records page by page in a RecyclerView. loadData sets up the
 * adapter, asks the presenter for page 1 and adds a scroll listener that asks for the next page
 * once the last row is visible. showCurrencyRecords appends each page the presenter returns and
 * moves the page counter forward. The page and loading fields are shared by these two methods, so
 * a request goes out only when no other request is pending.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorderen.freereader.R;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.bean.BookCurrencyRecordItem;
import com.lorderen.freereader.mvp.presenter2.BookCurrencyPresenter;
import com.lorderen.freereader.mvp.ui.activities.base.LoadingActivity;
import com.lorderen.freereader.mvp.ui.adapters.BookCurrencyRecordAdapter;
import com.lorderen.freereader.mvp.view.BookCurrencyRecordView;

import java.util.List;

public class BookCurrencyRecordActivity extends LoadingActivity<BookCurrencyPresenter> implements BookCurrencyRecordView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BookCurrencyRecordAdapter adapter;
    /**
     * The number of the next page to request. It starts at 1 and goes up only after a non-empty
     * page arrives.
     */
    private int page = 1;
    /**
     * True while a request is pending, so fast scrolling can't send the same page twice.
     */
    private boolean loading = false;

    @Override
    public void showCurrencyRecords(List<BookCurrencyRecordItem> items) {
        // An empty first page shows the loading view. An empty later page changes nothing and
        // leaves loading true, so no further page is requested.
        if (items.isEmpty() && adapter.getItemCount() == 0) {
            showLoadingView();
        } else if (!items.isEmpty()) {
            adapter.addItems(items);

            page++;
            loading = false;
        }
    }

    @Override
    public void loadData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BookCurrencyRecordAdapter();
        recyclerView.setAdapter(adapter);

        final AccountManager accountManager = AccountManager.getInstance();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // lastVisibleItemPosition must equal itemCount minus 1: with 20 rows it fires only
                // when row 19 is visible.
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // load the next page once the last item becomes visible
                if (!loading && lastVisibleItemPosition == adapter.getItemCount() - 1) {
                    if (accountManager.isLoggedIn()) {
                        loading = true;
                        presenter.loadBookCurrencyRecord(accountManager.getUser().getToken(), page);
                    }
                }
            }
        });

        // Requests the first page only when logged in; otherwise the list stays empty and
        // scrolling also sends nothing.
        if (accountManager.isLoggedIn()) {
            loading = true;
            presenter.loadBookCurrencyRecord(accountManager.getUser().getToken(), page);
        }
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        buildComponent().injectBookCurrencyRecordActivity(this);
    }

    /**
     * Gives the base class the layout to use when the record list is empty.
     */
    @Override
    public int onReset() {
        return R.layout.empty_book_currency_record;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_book_currency_record;
    }

    @Override
    public String getBarTitleText() {
        return "书币记录";
    }
}
