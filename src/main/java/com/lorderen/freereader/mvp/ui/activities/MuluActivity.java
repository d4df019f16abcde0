/*
 * Shows a book's chapter list and opens the reader on the chapter the user taps. loadData reads
 * the intent extras, builds the list, asks ChapterPresenter for the chapters and then installs the
 * item click listener. The presenter answers through showChapters, which fills the adapter. A
 * tapped chapter that is already cached opens Read2Activity at once. Otherwise the presenter loads
 * it first and showChapterContent opens the reader, using the position saved at click time in
 * chapterPosition.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorderen.adapter.base.list.AdapterListeners;
import com.lorderen.adapter.recyclerview.base.HeaderViewAdapter;
import com.lorderen.dialog.dialog.InconsistencyLayoutManager;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.BookChapters;
import com.lorderen.freereader.bean.BookDetailOutline;
import com.lorderen.freereader.bean.ChapterContent;
import com.lorderen.freereader.mvp.presenter2.ChapterPresenter;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.mvp.ui.adapters.ChapterListAdapter;
import com.lorderen.freereader.mvp.view.ChapterView;
import com.lorderen.freereader.reading.utils.BookRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节目录
 */

public class MuluActivity extends TitleActivity<ChapterPresenter> implements ChapterView {

    @BindView(R.id.tvWanjie)
    TextView tvWanjie;
    @BindView(R.id.tvZhangjie)
    TextView tvZhangjie;
    @BindView(R.id.tvShunxu)
    TextView tvShunxu;
    @BindView(R.id.rvMulu)
    RecyclerView rvMulu;
    /**
     * Key for every repository lookup and presenter request here; it must be read before initList,
     * because the adapter is built with it.
     */
    private String bookId;
    private String bookName;
    /**
     * The adapter actually set on rvMulu; it wraps chapterAdapter, so every refresh is notified
     * through it rather than the inner adapter.
     */
    HeaderViewAdapter wrapperAdapter;

    private ChapterListAdapter chapterAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Index of the last tapped chapter; showChapterContent opens the reader from this value, since
     * the content it receives is not used to find the position.
     */
    private int chapterPosition;
    BookDetailOutline bookOutline;

    @Override
    protected void injectComponent() {
        buildComponent().injectMuluActivity(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mulu;
    }

    @Override
    public String getBarTitleText() {
        return "目录";
    }

    @Override
    public void loadData() {
        // Extras first, then the list, because initList passes bookId to the adapter and the later
        // steps write into views and adapters that must already exist.
        readIntentExtras();
        initList();
        showCompletionStatus();
        presenter.loadChapters(bookId);

        // Must come after initList, since it sets the listener on chapterAdapter and would throw
        // if the adapter were still null.
        onReset();
    }

    private void showCompletionStatus() {
        // A missing "isGg" extra defaults to false, so the label then shows the not-finished text.
        boolean isComplete = getIntent().getBooleanExtra("isGg", false);
        if (isComplete) {
            tvWanjie.setText("已完结");
        } else {
            tvWanjie.setText("未完结");
        }
    }

    private void initList() {
        // Starts with an empty list; the real chapters arrive later through showChapters.
        chapterAdapter = new ChapterListAdapter(activity, bookId, new ArrayList<>());
        layoutManager = new InconsistencyLayoutManager(activity);
        rvMulu.setLayoutManager(layoutManager);
        wrapperAdapter = new HeaderViewAdapter<>(chapterAdapter);

        rvMulu.setAdapter(wrapperAdapter);
    }

    private void readIntentExtras() {
        bookId = getIntent().getStringExtra("bookId");
        bookName = getIntent().getStringExtra("bookName");
        bookOutline = getIntent().getParcelableExtra("bookDetailOutline");
    }

    @Override
    public void showChapterContent(ChapterContent content) {
        // Reached after the presenter has loaded an uncached chapter; e.g. a tap on position 5
        // stores 5 in chapterPosition, the load runs, and the reader opens at chapter 5 through
        // the repository's PBook.
        Intent intent = new Intent(activity, Read2Activity.class);
        intent.putExtra("pbook", BookRepository.getInstance().createPBook(bookName, bookId, chapterPosition));
        intent.putExtra("bookDetailOutline", bookOutline);
        startActivity(intent);
    }


    @OnClick(R.id.tvShunxu)
    public void onClickPaixu() {
        // Sets both layout-manager flags together to flip the visible order, then flips the
        // adapter's own flag so the label and later checks agree with the layout.
        if (chapterAdapter.isReversed()) {
            layoutManager.setStackFromEnd(false);
            layoutManager.setReverseLayout(false);
        } else {
            layoutManager.setStackFromEnd(true);
            layoutManager.setReverseLayout(true);
        }
        chapterAdapter.toggleReversed();
        tvShunxu.setText(chapterAdapter.isReversed() ? "倒序" : "正序");

        // Notifying the wrapper redraws every row under the new order.
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public void showChapters(List<BookChapters.MixTocBean.ChaptersBean> chaptersBeans) {
        // The count is taken from the list the presenter passed, before it is handed to the
        // adapter.
        tvZhangjie.setText("本书共" + chaptersBeans.size() + "章");
        // The repository's getShelfChapter for this book is used as the highlighted position. It
        // is set before setData so that the refresh below draws it.
        chapterAdapter.setSelectedPosition(BookRepository.getInstance().getShelfChapter(bookId));
        chapterAdapter.setData(chaptersBeans);
        wrapperAdapter.notifyDataSetChanged();
    }



    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    public void onReset() {
        chapterAdapter.setItemEventListener(new AdapterListeners.ItemEventListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
                // Stored before branching so the uncached path can still open the right chapter
                // when showChapterContent arrives later.
                chapterPosition = position;

                // Cached chapters skip the network round trip and open the reader directly at the
                // tapped position.
                if (BookRepository.getInstance().isChapterCached(bookId, position)) {
                    Intent intent = new Intent(activity, Read2Activity.class);
                    intent.putExtra("pbook", BookRepository.getInstance().createPBook(bookName, bookId, position));
                    intent.putExtra("bookDetailOutline", bookOutline);
                    startActivity(intent);
                } else {
                    // The position indexes chapterAdapter.getData() directly, so it must match the
                    // adapter's data list; the title, link and total item count go to the
                    // presenter along with it.
                    presenter.loadChapterContent(bookName, bookId, position, chapterAdapter.getData().get(position).getTitle(), chapterAdapter.getItemCount(), chapterAdapter.getData().get(position).getLink());
                }
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }
}
