/*
 * Drives a book search screen. Typing in the search box switches between a home panel (history
 * chips and a hot word grid) and a suggestion list. Text changes, chip and list clicks, the
 * keyboard action and the search button all lead to search(), which records the key and asks the
 * presenter for one page; results return through the SearchView callbacks. The shared fields
 * keyword, lastKeyword, offset and suppressSearch decide whether a search fires, which page is
 * requested and whether new results replace or extend the list.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorderen.adapter.base.list.AdapterListeners;
import com.lorderen.adapter.recyclerview.base.HeaderViewAdapter;
import com.lorderen.device.adapter.base.LoadMoreAdapter;
import com.lorderen.device.adapter.base.SpaceItemDecoration;
import com.lorderen.device.util.Logger;
import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.dialog.dialog.InconsistencyLayoutManager;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.SearchResult;
import com.lorderen.freereader.mvp.presenter2.SearchPresenter;
import com.lorderen.freereader.mvp.eventbus.RxBus;
import com.lorderen.freereader.mvp.eventbus.ShelfEvent;
import com.lorderen.freereader.mvp.view.SearchView;
import com.lorderen.freereader.mvp.ui.adapters.RankTopAdapter;
import com.lorderen.freereader.mvp.ui.adapters.SearchResultAdapter;
import com.lorderen.freereader.mvp.ui.adapters.SearchSuggestAdapter;
import com.lorderen.freereader.utils.CommonUtils;
import com.lorderen.freereader.utils.DeviceUtils;
import com.lorderen.freereader.widget.FlowLayout;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchView {
  @BindView(R.id.back_icon)
  ImageView backIcon;
  @BindView(R.id.etSearch)
  EditText etSearch;
  @BindView(R.id.tvSearch)
  TextView tvSearch;
  @BindView(R.id.flhistory)
  FlowLayout flhistory;
  @BindView(R.id.ivDelete)
  ImageView ivDelete;
  @BindView(R.id.rvSearch)
  RecyclerView rvSearch;
  @BindView(R.id.rvRemen)
  RecyclerView rvRemen;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.lltips)
  LinearLayout lltips;
  private LoadMoreAdapter loadMoreWrapper;
  /**
   * Trimmed current text of the search box, rewritten on every text change and by clicks that fill
   * the box.
   */
  private String keyword = "";
  /**
   * Last key actually searched. updateKeyword compares against it so that repeating the same key
   * does nothing, and clearing the box resets it to "".
   */
  private String lastKeyword = "";
  /**
   * Start index of the page last requested; 0 means the next results replace the list rather than
   * extend it.
   */
  private int offset = 0;
  private int pageSize = 20;
  private LayoutInflater layoutInflater;
  /**
   * Raised just before a chip or hot word click writes into the box, so afterTextChanged neither
   * shows the suggestion list nor requests suggestions; showSearchBooks lowers it again.
   */
  private boolean suppressSearch;
  /**
   * Limits presenter.loadHotWords(2) to a single call per activity instance, however often the
   * home panel refreshes.
   */
  private boolean historyLoaded;


  SearchResultAdapter bookResultAdapter;


  Dialog progressDialog;


  SearchSuggestAdapter searchSuggestAdapter;
  HeaderViewAdapter searchSuggestWrapper;

  RankTopAdapter hotWordAdapter;


  //书检索结果的header 包含布局
  HeaderViewAdapter bookResultWrapper;

  private void requestSuggestions(String keyword) {
    presenter.loadKeyWords(keyword);
  }

  /**
   * Every request, load-more pages included, first adds key to the stored history and then asks
   * the presenter for pageSize results starting at offset.
   */
  private void search(String key, int offset, int pageSize) {
    prefs.addSearchHistory(key);
    presenter.searchBooks(key, offset, pageSize);
  }

  /**
   * Returns true and restarts paging at offset 0 only when key differs from lastKeyword. For
   * example, pressing search twice on the same text runs one search, while a new key starts again
   * from the first page.
   */
  private boolean updateKeyword(String key) {
    boolean value = false;
    if (!key.equals(lastKeyword)) {
      offset = 0;
      lastKeyword = key;
      value = true;
    }
    return value;
  }


  /**
   * loadHistory and loadSearchPrompts(1) run on every refresh, but loadHotWords(2) runs only on
   * the first.
   */
  private void refreshHome() {
    loadHistory();
    loadHotWordsOnce();
    loadHotWords();
  }

  private void loadHotWords() {
    presenter.loadSearchPrompts(1);
  }


  private void initRecyclerViews() {
    searchSuggestAdapter = new SearchSuggestAdapter(this, new ArrayList<>());
    hotWordAdapter = new RankTopAdapter(this, new ArrayList<>());


    // Two-column grid with 20dp of spacing above, left and right of each cell and none below it.
    GridLayoutManager lm = new GridLayoutManager(activity, 2);

    rvRemen.setLayoutManager(lm);
    HashMap<String, Integer> values = new HashMap<>();
    values.put("top_decoration", CommonUtils.dpToPx(activity, 20));
    values.put("bottom_decoration", 0);
    values.put("left_decoration", CommonUtils.dpToPx(activity, 20));
    values.put("right_decoration", CommonUtils.dpToPx(activity, 20));
    RecyclerView.ItemDecoration itemDecoration = new SpaceItemDecoration(values);
    rvRemen.addItemDecoration(itemDecoration);


    rvRemen.setAdapter(hotWordAdapter);



    hotWordAdapter.setOnItemClickListener(new AdapterListeners.ItemEventListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {

        // Raised before setText so the text watcher keeps the suggestion list hidden while this
        // search runs.
        suppressSearch = true;

        etSearch.setText(hotWordAdapter.getData().get(position));
        // Offset and lastKeyword are set directly, so this click searches even when the word
        // equals the last search.
        offset = 0;
        lastKeyword = hotWordAdapter.getData().get(position);
        search(hotWordAdapter.getData().get(position), offset, pageSize);

        TCAgent.onEvent(activity, "热门搜索", hotWordAdapter.getData().get(position));
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        return false;
      }
    });


    // 提示
    InconsistencyLayoutManager lp = new InconsistencyLayoutManager(activity);
    rvSearch.setLayoutManager(lp);

    searchSuggestWrapper = new HeaderViewAdapter(searchSuggestAdapter);
    rvSearch.setAdapter(searchSuggestWrapper);


    searchSuggestAdapter.setOnItemClickListener(new AdapterListeners.ItemEventListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Unlike the hot word click, this does not raise suppressSearch, so the setText below also
        // requests suggestions for the chosen text.
        keyword = searchSuggestAdapter.getData().get(position);
        etSearch.setText(keyword);
        offset = 0;
        lastKeyword = searchSuggestAdapter.getData().get(position);
        search(searchSuggestAdapter.getData().get(position), offset, pageSize);
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        return false;
      }
    });


    // The result adapter sits inside a header wrapper holding the empty_search view, which sits
    // inside a load-more wrapper. Change notifications must reach the outer wrappers, because
    // those are what the RecyclerView holds.
    recyclerView.setLayoutManager(new InconsistencyLayoutManager(activity));
    bookResultAdapter = new SearchResultAdapter(activity, new ArrayList<SearchResult.BooksBean>());
    bookResultWrapper = new HeaderViewAdapter(bookResultAdapter);
    View emptyView =
      LayoutInflater.from(this).inflate(R.layout.empty_search, recyclerView, false);
    bookResultWrapper.addHeaderView(emptyView);
    loadMoreWrapper = new LoadMoreAdapter(bookResultWrapper);
    loadMoreWrapper.setLoadingLayout(R.layout.default_loading);
    recyclerView.setAdapter(loadMoreWrapper);

    loadMoreWrapper.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        // Paging only runs while the result list is shown. A further page is requested only
        // while the result adapter holds every page requested so far in full, and only then does
        // offset grow by pageSize.
        if (recyclerView.getVisibility() == View.VISIBLE) {
          // With pageSize 20, after the first page offset is 0, so 20 held results request offset
          // 20. If only 15 came back, no further page is requested.
          if (bookResultAdapter.getItemCount() == offset + pageSize) {
            offset = offset + pageSize;
            search(keyword, offset, pageSize);
          }
        }
      }
    });

    bookResultAdapter.setOnItemClickListener(new AdapterListeners.ItemEventListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // The clicked book's id, author and cover are passed to BookActivity as extras.
        Intent intent = new Intent(activity, BookActivity.class);
        intent.putExtra("bookId", bookResultAdapter.getData().get(position).get_id());
        intent.putExtra("author", bookResultAdapter.getData().get(position).getAuthor());
        intent.putExtra("img", bookResultAdapter.getData().get(position).getCover());

        startActivity(intent);
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        return false;
      }
    });
  }

  private void loadHistory() {
    presenter.loadSearchHistory();
  }

  private void loadHotWordsOnce() {
    if (!historyLoaded) {
      presenter.loadHotWords(2);
      historyLoaded = true;

    }
  }

  private void bindListeners() {
    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {


        // An empty box shows the home panel and hides the suggestions and the delete icon. It also
        // clears lastKeyword, so the same key can be searched again.
        if (s.length() == 0) {
          //展示history

          lltips.setVisibility(View.VISIBLE);
          rvSearch.setVisibility(View.GONE);
          ivDelete.setVisibility(View.GONE);
          lastKeyword = "";

          refreshHome();

        } else {
          //展示suggestions

          if (!suppressSearch) {
            lltips.setVisibility(View.GONE);
            rvSearch.setVisibility(View.VISIBLE);

            requestSuggestions(s.toString().trim());
          }

          ivDelete.setVisibility(View.VISIBLE);
        }

        // Stored trimmed, so leading or trailing spaces never reach updateKeyword or the searches
        // that read keyword.
        keyword = s.toString().trim();
      }
    });
    ivDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        etSearch.setText("");
      }
    });


  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_search;
  }

  @Override
  public void showSearchKeywords(List<String> words) {
    Logger.logNotice("hugereader-",words.size() + "");
    // Shows at most ten words. For example, 25 words keep the first 10 through subList, which is a
    // view of the list passed in.
    hotWordAdapter.setData(words.size() > 10 ? words.subList(0, 10) : words);
    hotWordAdapter.notifyDataSetChanged();

  }

  @Override
  public void loadData() {
    layoutInflater = LayoutInflater.from(activity);

    // The adapters must exist before the listeners and refresh callbacks use them. onReset comes
    // last to attach the keyboard action and the shelf event subscription.
    initRecyclerViews();
    bindListeners();
    refreshHome();
    onReset();

  }


  @Override
  public void showHotWords(List<String> strings) {

    // An empty list returns early and leaves any chips already shown in place; blank entries are
    // skipped below.
    if (strings.size() < 1) {
      return;
    }
    flhistory.removeAllViews();

    for (final String item : strings) {

      if (item.equals("")) {
        continue;
      }
      // Each chip click fills the box with the cursor at its end and searches from offset 0
      // without raising suggestions.
      View service_item = layoutInflater.inflate(R.layout.item_history, null);
      TextView tvText = (TextView) service_item.findViewById(R.id.tvText);
      tvText.setText(item);
      service_item.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          suppressSearch = true;
          etSearch.setText(item);
          etSearch.setSelection(etSearch.getText().toString().length());
          offset = 0;
          lastKeyword = item;
          search(item, offset, pageSize);
        }
      });
      flhistory.addView(service_item);//这将view直接添加到父级容器里

    }
    // relayout runs once, after all chips are added, so the flow layout arranges them together.
    flhistory.relayout();
  }

  @Override
  protected void injectComponent() {
    buildComponent().injectSearchActivity(this);
  }

  @Override
  public void showSearchBooks(List<SearchResult.BooksBean> books) {
    suppressSearch = false;
    // An empty page keeps the current results and only shows a bottom toast.
    if (books.size() > 0) {
      lltips.setVisibility(View.GONE);
      rvSearch.setVisibility(View.GONE);

      // A first page (offset 0) replaces the results; load-more pages are appended to them.
      if (offset == 0) bookResultAdapter.setData(books);
      else bookResultAdapter.addData(books);
      bookResultWrapper.notifyDataSetChanged();
      loadMoreWrapper.notifyDataSetChanged();
    } else {
      DialogUIUtils.showBottomToast("没搜到？反馈给我们，尽力为您寻找资源");

    }

    // Called on every response, empty or not, so the load-more footer always stops loading.
    loadMoreWrapper.loadingComplete();
  }

  public void onReset() {
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // An empty box falls back to the hint text, which must then be set. The search only runs
        // when updateKeyword sees a new key.
        if (TextUtils.isEmpty(keyword)) {
          keyword = etSearch.getHint().toString();
        }
        if (updateKeyword(keyword)) {
          TCAgent.onEvent(activity, "主动搜索", keyword);
          search(keyword, offset, pageSize);
        }
        // Returning false leaves the editor action unconsumed, so the default handling for that
        // action still runs.
        return false;
      }
    });

    // On each ShelfEvent the result adapter reloads its shelf ids and both outer wrappers redraw.
    // The subscription is handed to the presenter to be disposed along with its other work.
    presenter.addDisposable(RxBus.getDefault().toObservable(ShelfEvent.class)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Consumer<ShelfEvent>() {
        @Override
        public void accept(@NonNull ShelfEvent event) throws Exception {
          bookResultAdapter.refreshShelfIds();
          bookResultWrapper.notifyDataSetChanged();
          loadMoreWrapper.notifyDataSetChanged();
        }
      }));
  }


  @Override
  public void showHistory(List<String> history) {
    // The current keyword goes to the suggestion adapter together with the list that fills
    // rvSearch.
    searchSuggestAdapter.setKeyword(keyword);
    searchSuggestAdapter.setData(history);
    searchSuggestWrapper.notifyDataSetChanged();
  }


  @Override
  public void showSuggestions(final List<String> data) {
    // With no data the current hint stays and no timer starts.
    if (data.isEmpty()) {
      return;
    }

    // 每5秒轮换一次搜索框的提示词
    Disposable disposable = Observable.interval(0, 5, TimeUnit.SECONDS)
      .subscribeOn(AndroidSchedulers.mainThread())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeWith(new DisposableObserver() {
        public void updateHint(Long aLong) {
          // Ticks start at 0 immediately and then come every 5 seconds, cycling through the list;
          // with 3 hints, tick 4 shows index 1. Each call to showSuggestions starts another timer.
          etSearch.setHint(data.get(aLong.intValue() % data.size()));
        }


        @Override
        public void onComplete() {

        }

        @Override
        public void onError(@NonNull Throwable e) {

        }

        @Override
        public void onNext(@NonNull Object o) {
          Long aLong = (Long) o;
          updateHint(aLong);
        }
      });
    presenter.addDisposable(disposable);

  }

  @Override
  public void showProgress() {

  }

  @Override
  public void showMsg(String message) {

  }

  @Override
  public void hideProgress() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  @OnClick(R.id.back_icon)
  public void onClickBack() {
    onBackPressed();
  }

  @OnClick(R.id.ivClearHistory)
  public void onClickClear() {
    // Clears the stored history and then refreshes the home panel so the emptied history is shown.
    prefs.clearSearchHistory();
    refreshHome();
  }

  @OnClick(R.id.tvSearch)
  public void onClickSearch() {
    // 输入“我的渠道”时显示渠道号
    if (keyword.equals("我的渠道")) {
      Toast.makeText(activity, DeviceUtils.getChannel(), Toast.LENGTH_SHORT).show();
    } else {
      // An empty box takes the hint as keyword and writes it into the box with the cursor at the
      // end; that setText also runs the text watcher.
      if (TextUtils.isEmpty(keyword)) {
        keyword = etSearch.getHint().toString();
        etSearch.setText(keyword);
        etSearch.setSelection(etSearch.getText().toString().length());
      }

      if (updateKeyword(keyword)) {
        TCAgent.onEvent(activity, "主动搜索", keyword);
        search(keyword, offset, pageSize);
      }
    }
  }


}
