/*
 * Shows the books of one ranking whose id and title come from the launching intent: loadData reads
 * the extras, sets the title, asks the presenter for the books and subscribes to bookshelf events.
 * Results arrive through the view callbacks, and the list adapter is created lazily on the first
 * result or message, so either path leaves a usable list. Tapping a book opens BookActivity, and
 * each ShelfEvent refreshes the adapter's shelf ids and redraws the list.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.app.Dialog;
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
import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.dialog.dialog.InconsistencyLayoutManager;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.RankBooks;
import com.lorderen.freereader.mvp.presenter2.RankBooksPresenter;
import com.lorderen.freereader.mvp.eventbus.RxBus;
import com.lorderen.freereader.mvp.eventbus.ShelfEvent;
import com.lorderen.freereader.mvp.ui.adapters.RankBooksAdapter;
import com.lorderen.freereader.mvp.view.RankBooksView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity<RankBooksPresenter>
                          implements RankBooksView {

    /**
     * adapter holds the books; wrapperAdapter wraps it with a header view and is the one attached
     * to the RecyclerView, so changes are announced on the wrapper.
     */
    RankBooksAdapter adapter;
    HeaderViewAdapter wrapperAdapter;
    Dialog loadingDialog;

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.searchView)
    ImageView searchView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String rankId;
    private String rankTitle;

    private void loadBooks() {
        presenter.loadRankBooks(rankId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    public void showRankBooks(List<RankBooks.RankingBean.BooksBean> books) {
        // The list is built on the first data, so later results reuse the same adapter and only
        // replace its data.
        if(adapter == null)
           initRecyclerView();
        adapter.setData(books);
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress() {
        // The shown dialog is kept so hideProgress or showMsg can dismiss it.
        loadingDialog = DialogUIUtils.showMessageDialog(activity, "努力加载中",
                true, true ,true, true).show();
    }

    @Override
    public void hideProgress() {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void loadData() {
        // Extras must be read before the title is set and the books are requested, since both use
        // them.
        readIntentExtras();
        titleText.setText(rankTitle);
        loadBooks();
        onReset();
    }

    @Override
    protected void injectComponent() {
        buildComponent().injectRankActivity(this);
    }

    private void initRecyclerView() {
        adapter = new RankBooksAdapter(activity, new ArrayList<>());
        wrapperAdapter = new HeaderViewAdapter<>(adapter);
        recyclerView.setLayoutManager(new InconsistencyLayoutManager(this));
        // The header is inflated with recyclerView as parent but not attached, so its layout
        // params come from the list; the wrapper places it above the books.
        View headerView = LayoutInflater.from(this).inflate(R.layout.network_error, recyclerView, false);
        wrapperAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(wrapperAdapter);
        adapter.setItemEventListener(new AdapterListeners.ItemEventListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped book's id, author and cover are read from the inner adapter's data at
                // the given position and passed to BookActivity under the keys bookId, author and
                // img.
                String bookId = adapter.getData().get(position).get_id();
                String author = adapter.getData().get(position).getAuthor();
                String img = adapter.getData().get(position).getCover();
                Intent intent = new Intent(RankActivity.this,BookActivity.class);
                intent.putExtra("bookId", bookId);
                intent.putExtra("author", author);
                intent.putExtra("img", img);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    // Refreshes the list whenever the bookshelf changes
    public void onReset() {
        // The subscription is handed to the presenter to hold and dispose; events are observed on
        // the main thread because the handler touches the adapter.
        presenter.addDisposable(
                RxBus.getDefault().toObservable(ShelfEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ShelfEvent>() {
                            @Override
                            public void accept(@NonNull ShelfEvent shelfEvent) throws Exception {
                                // An event that comes before the first result or message has no
                                // list to refresh.
                                if(adapter == null)
                                    return;
                                adapter.refreshShelfIds();
                                wrapperAdapter.notifyDataSetChanged();
                            }
                        })
        );
    }

    private void readIntentExtras() {
        rankId = getIntent().getStringExtra("rankId");
        rankTitle = getIntent().getStringExtra("rankTitle");
    }

    @OnClick(R.id.back_icon)
    public void onClickBack() {
        onBackPressed();
    }
    @OnClick(R.id.searchView)
    public void onClickSearch() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    @Override
    public void showMsg(String message) {
        // Builds the empty list, with its header, even when no books arrived, and closes any open
        // loading dialog.
        if(adapter == null)
           initRecyclerView();
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
