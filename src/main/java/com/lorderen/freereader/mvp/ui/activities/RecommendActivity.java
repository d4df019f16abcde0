/*
 * Shows a list of books chosen by the "jtype" intent extra. The list holds either books
 * recommended for one book or the results of an author search, and tapping a book opens
 * BookActivity. loadData reads the extras and asks the presenter for data. The presenter answers
 * through showBookRecommend or showSearchAccurate, and each builds its own adapter chain on its
 * first call. Only the search chain pages: the load-more listener moves offset forward by pageSize
 * and searches again until a page comes back empty. onReset subscribes to ShelfEvent so the active
 * list redraws after the bookshelf changes.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.lorderen.adapter.base.list.AdapterListeners;
import com.lorderen.adapter.recyclerview.base.HeaderViewAdapter;
import com.lorderen.device.adapter.base.LoadMoreAdapter;
import com.lorderen.device.util.Logger;
import com.lorderen.dialog.dialog.InconsistencyLayoutManager;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.BookRecommendInfo;
import com.lorderen.freereader.bean.SearchAccurateInfo;
import com.lorderen.freereader.mvp.presenter2.SearchBookPresenter;
import com.lorderen.freereader.mvp.eventbus.RxBus;
import com.lorderen.freereader.mvp.eventbus.ShelfEvent;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.mvp.ui.adapters.BookRecommendAdapter;
import com.lorderen.freereader.mvp.ui.adapters.SearchAccurateAdapter;
import com.lorderen.freereader.mvp.view.RecommendSearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class RecommendActivity extends TitleActivity<SearchBookPresenter> implements RecommendSearchView{

    private static final String TAG = RecommendActivity.class.getSimpleName();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private  BookRecommendAdapter recommendAdapter;
    private SearchAccurateAdapter searchAdapter;
    private LoadMoreAdapter loadMoreAdapter;
    private HeaderViewAdapter headerFooterAdapter;

    private String bookId;

  private String  author;
  private   int jType;
  /**
   * Index of the first search result requested. It starts at 0 and grows by pageSize per loaded
   * page, so it runs 0, 20, 40 with the default of 20.
   */
  private int  offset = 0;
  private  int pageSize = 20;

  /**
   * Layers the search adapter inside a header adapter carrying the network_error view, then inside
   * a load-more adapter. The outermost layer goes on the RecyclerView, so changes must notify both
   * wrapper layers.
   */
  private void initSearchAdapter(){
    searchAdapter = new SearchAccurateAdapter(activity,new ArrayList<>());
    headerFooterAdapter = new HeaderViewAdapter<>(searchAdapter);
    recyclerView.setLayoutManager(new InconsistencyLayoutManager(activity));
    headerFooterAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.network_error,recyclerView,false));
    loadMoreAdapter = new LoadMoreAdapter<>(headerFooterAdapter);
    loadMoreAdapter.setLoadingLayout(R.layout.default_loading);
    recyclerView.setAdapter(loadMoreAdapter);
    loadMoreAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        // The offset is raised before the request, so the first scroll-triggered load asks for 20
        // results starting at index 20.
        offset = offset + pageSize;
        presenter.searchBooks(author,offset,pageSize);
      }
    });

    searchAdapter.setItemEventListener(new AdapterListeners.ItemEventListener() {

      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The id, author and cover of the tapped book travel to BookActivity under the keys
        // "bookId", "author" and "img".
        String id = searchAdapter.getData().get(position).get_id();
        String bookAuthor = searchAdapter.getData().get(position).getAuthor();
        String bookImg = searchAdapter.getData().get(position).getCover();
        Intent intent = new Intent(RecommendActivity.this,BookActivity.class);
        intent.putExtra("bookId",id);
        intent.putExtra("author",bookAuthor);
        intent.putExtra("img",bookImg);
        startActivity(intent);
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
      }
    });
  }

  /**
   * Uses the same header wrapping as the search list but adds no load-more layer, so
   * recommendations are shown as a single page.
   */
  private void initRecommendAdapter(){
    recommendAdapter = new BookRecommendAdapter(activity,new ArrayList<>());
    headerFooterAdapter = new HeaderViewAdapter<>(recommendAdapter);
    recyclerView.setLayoutManager(new InconsistencyLayoutManager(activity));
    headerFooterAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.network_error,recyclerView,false));
    recyclerView.setAdapter(headerFooterAdapter);
    recommendAdapter.setItemEventListener(new AdapterListeners.ItemEventListener() {

      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        String id = recommendAdapter.getData().get(position).get_id();
        String bookAuthor = recommendAdapter.getData().get(position).getAuthor();
        String bookImg = recommendAdapter.getData().get(position).getCover();
        Intent intent = new Intent(RecommendActivity.this,BookActivity.class);
        intent.putExtra("bookId",id);
        intent.putExtra("author",bookAuthor);
        intent.putExtra("img",bookImg);
        startActivity(intent);
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

        return false;
      }
    });
  }
  private void readIntentExtras(){
        bookId =  getIntent().getStringExtra("bookId");
        author = getIntent().getStringExtra("author");
        // Any jtype other than 1 takes the author search path in loadData, and so does a missing
        // extra, which defaults to 2.
        jType = getIntent().getIntExtra("jtype",2);
  }


  @Override
  public void showBookRecommend(BookRecommendInfo bookRecommendInfo) {
    // The chain is built on the first result. Later calls reuse it, and setData replaces the list
    // rather than appending.
    if(recommendAdapter==null){
      initRecommendAdapter();
    }
    recommendAdapter.setData(bookRecommendInfo.getBooks());
    headerFooterAdapter.notifyDataSetChanged();
  }

  @Override
    public void showSearchAccurate(SearchAccurateInfo searchAccurateInfo) {
        if(searchAdapter==null){
          initSearchAdapter();
        }
        // A non-empty page is appended to the results. An empty page calls stopLoadMore, which
        // ends paging for this screen.
        if(searchAccurateInfo.getBooks().size() >0){
            searchAdapter.addData(searchAccurateInfo.getBooks());
            headerFooterAdapter.notifyDataSetChanged();
            loadMoreAdapter.notifyDataSetChanged();
        }else {
            Logger.logError(TAG,"stop");
            loadMoreAdapter.stopLoadMore();
        }
    }

  @Override
  public void showProgress() {

  }

  @Override
  public void hideProgress() {

  }

  @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recomend;
    }

    @Override
    public void loadData() {
        readIntentExtras();
        // With jtype 1 the lookup uses bookId; any other value searches by author, starting from
        // the current offset of 0.
        if(jType==1){
          presenter.loadRecommendBooks(bookId);
        }else {
          presenter.searchBooks(author,offset,pageSize);
        }
        // The subscription is made on each loadData call and registered with the presenter through
        // addDisposable.
        onReset();
    }

    @Override
    public String getBarTitleText() {
        return "推荐";
    }

    @Override
    protected void injectComponent() {
      buildComponent().injectRecommendActivity(this);
    }

    // Refreshes the visible list whenever the bookshelf changes
    public void onReset(){
      // Events are observed on the main thread because the handler touches adapters bound to the
      // RecyclerView.
      presenter.addDisposable(RxBus.getDefault().toObservable(ShelfEvent.class)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<ShelfEvent>() {
                @Override
                public void accept(@NonNull ShelfEvent shelfEvent) throws Exception {
                  // The search list is checked first. The recommendation list is refreshed only
                  // when no search adapter exists.
                  if(searchAdapter!=null){
                    searchAdapter.refreshShelfIds();
                    headerFooterAdapter.notifyDataSetChanged();
                    loadMoreAdapter.notifyDataSetChanged();
                  }else if(recommendAdapter!=null){
                    recommendAdapter.refreshShelfIds();
                    headerFooterAdapter.notifyDataSetChanged();
                  }
                }
              }));
    }
}
