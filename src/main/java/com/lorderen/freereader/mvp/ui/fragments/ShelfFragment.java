/*
 * Shows the bookshelf page as three 3-column grids: the user's shelf books, recently read books
 * and recommendations, each trimmed to at most three entries. initViews asks the presenter for
 * recommendations and builds the two local grids from BookRepository. The presenter answers later
 * through showRecommend, which builds the third grid and keeps a full copy for the "more" page.
 * initData subscribes to RxBus shelf and history events and reloads the matching grid, so the page
 * stays current while it is open. Tapping any book opens BookActivity with its id, author and
 * image, and the "more" labels open the full list pages.
 */
package com.lorderen.freereader.mvp.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorderen.adapter.base.list.AdapterListeners;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.Recommend;
import com.lorderen.freereader.bean.RecommendBean;
import com.lorderen.freereader.bean.ShelfBook;
import com.lorderen.freereader.mvp.presenter2.RecommendPresenter;
import com.lorderen.freereader.mvp.view.RecommendView;
import com.lorderen.freereader.mvp.eventbus.HistoryEvent;
import com.lorderen.freereader.mvp.eventbus.RxBus;
import com.lorderen.freereader.mvp.eventbus.ShelfEvent;
import com.lorderen.freereader.mvp.ui.activities.BookActivity;
import com.lorderen.freereader.mvp.ui.activities.ShelfHistoryActivity;
import com.lorderen.freereader.mvp.ui.activities.ShelfMineActivity;
import com.lorderen.freereader.mvp.ui.activities.ShelfRecommendActivity;
import com.lorderen.freereader.mvp.ui.adapters.RecommendAdapter;
import com.lorderen.freereader.mvp.ui.adapters.ShelfBookAdapter;
import com.lorderen.freereader.mvp.ui.fragments.base.TitleFragment;
import com.lorderen.freereader.reading.utils.BookRepository;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 书架页面
 */
public class ShelfFragment extends TitleFragment<RecommendPresenter> implements RecommendView {

    @BindView(R.id.tv_my_more)
    TextView tvMyMore;
    @BindView(R.id.rv_my)
    RecyclerView mRvMy;
    @BindView(R.id.tv_recommend_more)
    TextView tvRecommendMore;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.tv_history_more)
    TextView tvHistoryMore;
    @BindView(R.id.rv_history)
    RecyclerView mRvHistory;

    /**
     * Holds at most three shelf entries; it is reassigned, not mutated, on every reload.
     */
    private List<ShelfBook> myBooks;
    private List<ShelfBook> historyBooks;
    private ShelfBookAdapter myAdapter, historyAdapter;
    private RecommendAdapter recommendAdapter;
    /**
     * Full copy of the last recommendation result. The "more" click listener reads it at click
     * time, so it always sends the latest copy, not only the three shown.
     */
    ArrayList<Recommend> recommendList = new ArrayList<>();



    /**
     * Rebuilds recommendList with fresh Recommend objects holding the seven copied fields,
     * clearing the old contents first so repeated results do not pile up. An empty input leaves
     * the list empty.
     */
    private void copyRecommends(List<Recommend> list){
        recommendList.clear();
        for (int i = 0; i < list.size(); i++) {
            Recommend recommend = new Recommend();
            recommend.setAuthor(list.get(i).getAuthor());
            recommend.setBookId(list.get(i).getBookId());
            recommend.setCover(list.get(i).getCover());
            recommend.setMajorCate(list.get(i).getMajorCate());
            recommend.setMinorCate(list.get(i).getMinorCate());
            recommend.setShortIntro(list.get(i).getShortIntro());
            recommend.setTitle(list.get(i).getTitle());
            recommendList.add(recommend);
        }
    }

    private void loadMyBooks() {
        // Keeps only the first three books. subList returns a view over the repository's list, not
        // a separate copy; for 5 books the view holds indices 0 to 2.
        myBooks = BookRepository.getInstance().getShelfBooks();
        if (myBooks.size() > 3) {
            myBooks = myBooks.subList(0, 3);
        }
    }

    private void loadHistoryBooks() {
        // Same three-item cap as loadMyBooks, applied to recently read books.
        historyBooks = BookRepository.getInstance().getRecentShelfBooks();
        if (historyBooks.size() > 3) {
            historyBooks = historyBooks.subList(0, 3);
        }
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.fragment_shelf;
    }

    @Override
    protected void beforeInit() {
        super.beforeInit();
        // The presenter must be injected here because initViews calls presenter.loadRecommend()
        // right away.
        getFragmentComponent().injectShelfFragment(this);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        // The request is started before the local grids are built. The recommend grid is created
        // separately in showRecommend when the result arrives.
        presenter.loadRecommend();

        loadMyBooks();
        loadHistoryBooks();

        myAdapter = new ShelfBookAdapter(activity, myBooks, true);
        historyAdapter = new ShelfBookAdapter(activity, historyBooks, false);

        mRvMy.setLayoutManager(new GridLayoutManager(activity, 3));
        mRvMy.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new AdapterListeners.ItemEventListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Concatenating with "" turns the book id into the String extra that BookActivity
                // reads under "bookId", whatever type getBookId returns.
                String bookId = myAdapter.getData().get(position).getBookId() + "";
                String author = myAdapter.getData().get(position).getAuthor();
                String img = myAdapter.getData().get(position).getImg();
                Intent intent = new Intent(activity, BookActivity.class);
                intent.putExtra("bookId", bookId);
                intent.putExtra("author", author);
                intent.putExtra("img", img);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                return false;
            }
        });
        mRvHistory.setLayoutManager(new GridLayoutManager(activity, 3));
        mRvHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new AdapterListeners.ItemEventListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                String bookId = historyAdapter.getData().get(position).getBookId() + "";
                String author = historyAdapter.getData().get(position).getAuthor();
                String img = historyAdapter.getData().get(position).getImg();
                Intent intent = new Intent(activity, BookActivity.class);
                intent.putExtra("bookId", bookId);
                intent.putExtra("author", author);
                intent.putExtra("img", img);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                return false;
            }
        });
    }

    @Override
    public void showRecommend(RecommendBean bean) {
        // Nothing happens unless there is at least one recommendation, so an empty or missing
        // result leaves the recommend grid and its "more" label without a listener.
        if (bean != null && bean.getResult() != null && bean.getResult().getRecommend().size() > 0) {
            copyRecommends(bean.getResult().getRecommend());


            // Trims the grid to three items. For 5 results it shows subList(0,3); for 2 it shows
            // subList(0,2), which is the whole list.
            List<Recommend> recommends = bean.getResult().getRecommend().size() > 3 ? bean.getResult().getRecommend().subList(0, 3)
                    : bean.getResult().getRecommend().subList(0, bean.getResult().getRecommend().size());
            // Each result builds a new adapter and re-registers both listeners, so a repeated call
            // replaces the previous grid instead of appending to it.
            recommendAdapter = new RecommendAdapter(activity, recommends, R.layout.item_fragment_shelf);
            mRvRecommend.setLayoutManager(new GridLayoutManager(activity, 3));
            mRvRecommend.setAdapter(recommendAdapter);
            recommendAdapter.setOnItemClickListener(new AdapterListeners.ItemEventListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {

                    String bookId = recommendAdapter.getData().get(position).getBookId() + "";
                    String author = recommendAdapter.getData().get(position).getAuthor();
                    // Recommendations carry their image as cover, so it is sent under the same
                    // "img" key that the shelf grids use.
                    String img = recommendAdapter.getData().get(position).getCover();
                    Intent intent = new Intent(activity, BookActivity.class);
                    intent.putExtra("bookId", bookId);
                    intent.putExtra("author", author);
                    intent.putExtra("img", img);
                    startActivity(intent);

                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                    return false;
                }
            });

            tvRecommendMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, ShelfRecommendActivity.class);
                    Bundle b = new Bundle();
                    // The put compiles only because Recommend is Parcelable;
                    // ShelfRecommendActivity reads the list under "recommend".
                    b.putParcelableArrayList("recommend", recommendList);
                    intent.putExtras(b);
                    startActivity(intent);
                }
            });



        }
    }

    @Override
    public String getTitle() {
        return "书架";
    }

    @Override
    public void initData() {

        // The subscription is handed to the presenter through addDisposable. Its handler touches
        // adapters, so it is observed on the main thread, and it assumes initViews has already
        // created myAdapter.
        presenter.addDisposable(RxBus.getDefault()
                .toObservable(ShelfEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShelfEvent>() {
                    @Override
                    public void accept(@NonNull ShelfEvent shelfEvent) throws Exception {
                        loadMyBooks();
                        // loadMyBooks replaced the field with a new list, so the adapter has to
                        // receive it again.
                        myAdapter.setData(myBooks);
                    }
                }));
        // Mirrors the shelf subscription for the history grid: it reloads the recent books and
        // hands the new list to historyAdapter.
        presenter.addDisposable(RxBus.getDefault()
                .toObservable(HistoryEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HistoryEvent>() {
                    @Override
                    public void accept(@NonNull HistoryEvent ev) throws Exception {
                        loadHistoryBooks();
                        historyAdapter.setData(historyBooks);
                    }
                }));


    }

    @Override
    public int getTitleBarMode() {
        // Returns the shelf icon drawable id; the base class takes it through getTitleBarMode.
        return R.drawable.shujia_icon;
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

    /**
     * Only the shelf and history labels are bound here. The recommend label gets its listener in
     * showRecommend, once data exists.
     */
    @OnClick({R.id.tv_my_more, R.id.tv_history_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_more:
                startActivity(new Intent(activity, ShelfMineActivity.class));
                break;
            case R.id.tv_history_more:
                startActivity(new Intent(activity, ShelfHistoryActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing for analytics. onPause ends it with the same page name, so the two calls
        // pair up.
        TCAgent.onPageStart(activity,"书架");
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(activity,"书架");
    }
}
