/*
 * Shows a book's chapter list and its bookmarks as two switchable tabs, and returns the chosen
 * chapter to the activity that started it instead of opening a reader. loadData reads the extras,
 * builds both lists, and asks BookChaptersPresenter for the book and its chapters. Results come
 * back through showChapters and showBookmarks. A tapped chapter that is cached ends the activity
 * at once with the index in the "chapter" extra. An uncached one is loaded by the presenter first,
 * and showChapterContent then ends the activity with the same index taken from selectedChapter.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorderen.adapter.base.list.AdapterListeners;
import com.lorderen.adapter.recyclerview.base.HeaderViewAdapter;
import com.lorderen.dialog.dialog.InconsistencyLayoutManager;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.BookChapters;
import com.lorderen.freereader.bean.ChapterContent;
import com.lorderen.freereader.mvp.presenter2.BookChaptersPresenter;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.mvp.ui.adapters.BookMarkAdapter;
import com.lorderen.freereader.mvp.ui.adapters.ChapterListAdapter;
import com.lorderen.freereader.mvp.view.ChapterListView;
import com.lorderen.freereader.reading.data.PBookmark;
import com.lorderen.freereader.reading.utils.BookRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节目录
 */

public class MuluMarkActivity extends TitleActivity<BookChaptersPresenter> implements ChapterListView {

    @BindView(R.id.tvWanjie)
    TextView tvWanjie;
    @BindView(R.id.tvZhangjie)
    TextView tvZhangjie;
    @BindView(R.id.tvPaixu)
    TextView tvPaixu;
    @BindView(R.id.tvMulu)
    TextView tvMulu;
    @BindView(R.id.tvMark)
    TextView tvMark;
    @BindView(R.id.rvMulu)
    RecyclerView rvMulu;
    @BindView(R.id.rvMark)
    RecyclerView rvMark;

    /**
     * Bookmark list adapter; the presenter's results reach it only through showBookmarks.
     */
    private BookMarkAdapter markAdapter;
    private ChapterListAdapter chapterAdapter;
    /**
     * Kept as a field because onClickSort flips its reverse and stack-from-end flags.
     */
    private LinearLayoutManager chapterLayoutManager;
    /**
     * markWrapperAdapter and chapterWrapperAdapter are the adapters actually set on rvMark and
     * rvMulu, and each refresh is notified through them.
     */
    private HeaderViewAdapter markWrapperAdapter;
    private HeaderViewAdapter chapterWrapperAdapter;

    @BindView(R.id.rl_chapter)
    RelativeLayout rlChapter;
    @BindView(R.id.v_under_line)
    View vUnderLine;

    private String bookId;
    private String bookName;
    /**
     * selectedChapter holds the last tapped index and is what gets returned; startChapter comes
     * from the "chapter" extra (default 0) and only drives the first scroll in showChapters.
     */
    private int selectedChapter = 0, startChapter = 0;


    @Override
    protected void injectComponent() {
        buildComponent().injectMuluMarkActivity(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mark;
    }

    @Override
    public String getBarTitleText() {
        return "";
    }

    @Override
    public void loadData() {
        readIntentExtras();
        initAdapters();
        // The bar title is the book name, because getBarTitleText returns an empty string.
        setTitleText(bookName);
        // Two separate requests; their answers can arrive in either order, since each callback
        // only touches its own list.
        presenter.loadBook(bookId);
        presenter.loadChapters(bookId);
        // The label reads not-finished when "isSerial" is true, and finished when it is false or
        // missing.
        tvWanjie.setText(getIntent().getBooleanExtra("isSerial", false) ? "未完结" : "已完结");
        onReset();
    }

    private void initAdapters() {
        // Starts empty; showChapters supplies the data later.
        chapterAdapter = new ChapterListAdapter(activity, bookId, new ArrayList<BookChapters.MixTocBean.ChaptersBean>());
        chapterLayoutManager = new InconsistencyLayoutManager(activity);
        rvMulu.setLayoutManager(chapterLayoutManager);
        chapterWrapperAdapter = new HeaderViewAdapter<>(chapterAdapter);
        // Both wrappers get the same empty layout, shown while their lists have no rows.
        chapterWrapperAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_mark, rvMulu, false));
        rvMulu.setAdapter(chapterWrapperAdapter);

        markAdapter = new BookMarkAdapter();
        rvMark.setLayoutManager(new LinearLayoutManager(this));
        markWrapperAdapter = new HeaderViewAdapter<>(markAdapter);
        markWrapperAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_mark, rvMark, false));
        rvMark.setAdapter(markWrapperAdapter);
    }

    private void readIntentExtras() {
        bookId = getIntent().getStringExtra("bookId");
        bookName = getIntent().getStringExtra("bookName");
        startChapter = getIntent().getIntExtra("chapter", 0);
    }

    @Override
    public void showChapterContent(ChapterContent content) {
        // Used after an uncached chapter has loaded; the result carries selectedChapter, not
        // anything read from content.
        Intent intent = new Intent();
        intent.putExtra("chapter", selectedChapter);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.tvPaixu)
    public void onClickSort() {
        // Same toggle as the plain chapter screen: both layout flags are flipped together and the
        // adapter's reversed flag follows, so the label text matches the new order.
        if (chapterAdapter.isReversed()) {
            chapterLayoutManager.setStackFromEnd(false);
            chapterLayoutManager.setReverseLayout(false);
        } else {

            chapterLayoutManager.setStackFromEnd(true);
            chapterLayoutManager.setReverseLayout(true);
        }
        chapterAdapter.toggleReversed();

        tvPaixu.setText(chapterAdapter.isReversed() ? "倒序" : "正序");

        chapterWrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public void showChapters(List<BookChapters.MixTocBean.ChaptersBean> chaptersBeans) {
        tvZhangjie.setText("本书共" + chaptersBeans.size() + "章");
        // The highlighted row comes from the repository's shelf chapter, set before setData so the
        // refresh below draws it.
        chapterAdapter.setSelectedPosition(BookRepository.getInstance().getShelfChapter(bookId));
        chapterAdapter.setData(chaptersBeans);
        chapterWrapperAdapter.notifyDataSetChanged();
        // Targets nine rows past startChapter, capped at the list size: startChapter 30 with 100
        // chapters gives 39, while startChapter 95 gives 100.
        rvMulu.scrollToPosition(startChapter + 9 < chaptersBeans.size() ? startChapter + 9 : chaptersBeans.size());
    }

    @Override
    public void showBookmarks(List<PBookmark> marks) {
        // Replaces the adapter's bookmarks, then refreshes through the wrapper that owns the
        // RecyclerView.
        markAdapter.setBookmarks(marks);
        markWrapperAdapter.notifyDataSetChanged();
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

                // Saved first so that showChapterContent can return it if the chapter has to be
                // loaded.
                selectedChapter = position;
                if (BookRepository.getInstance().isChapterCached(bookId, selectedChapter)) {
                    final Intent intent = new Intent();
                    intent.putExtra("chapter", selectedChapter);
                    // The "scolly" extra is set to 0 only on this cached path; the path through
                    // showChapterContent does not set it.
                    intent.putExtra("scolly", 0);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Hands the presenter the position, title, link and total count taken from the
                    // adapter's data; the activity finishes later in showChapterContent.
                    presenter.loadChapterContent(bookName, bookId, position, chapterAdapter.getData().get(position).getTitle(), chapterAdapter.getItemCount(), chapterAdapter.getData().get(position).getLink());
                }
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    @OnClick({R.id.tvMulu, R.id.tvMark})
    public void onClickTag(View view) {
        // One handler serves both tabs; the chapter tab also shows rlChapter and the underline,
        // while the bookmark tab hides them.
        if (view.getId() == R.id.tvMulu) {
            rvMulu.setVisibility(View.VISIBLE);
            rvMark.setVisibility(View.GONE);
            tvMulu.setBackgroundResource(R.drawable.shape_right_360_f);
            tvMark.setBackgroundResource(R.drawable.shape_left_360);

            tvMulu.setTextColor(Color.WHITE);
            tvMark.setTextColor(Color.BLACK);
            rlChapter.setVisibility(View.VISIBLE);
            vUnderLine.setVisibility(View.VISIBLE);
        } else {
            rvMark.setVisibility(View.VISIBLE);
            rvMulu.setVisibility(View.GONE);
            tvMark.setBackgroundResource(R.drawable.shape_left_360_f);
            tvMulu.setBackgroundResource(R.drawable.shape_right_360);

            tvMark.setTextColor(Color.WHITE);
            tvMulu.setTextColor(Color.BLACK);
            rlChapter.setVisibility(View.GONE);
            vUnderLine.setVisibility(View.GONE);
        }
    }

    /**
     * Public accessor for the bookmark list's wrapping adapter, the one that must be notified
     * after bookmark changes.
     */
    public HeaderViewAdapter getMarkWrapperAdapter() {
        return markWrapperAdapter;
    }
}
