/*
 * Shows one saved bookmark's book along with its bookmark list, and lets the user go back to
 * reading. loadData reads the PBookmark from the Intent, fills the header views and asks the
 * presenter for chapters and recommendations, while onResume requests the book detail every time
 * the screen returns. The presenter's callbacks store the detail and chapter list in fields, and
 * openBookmark uses them to start Read2Activity at a bookmark. It does this at once when the
 * chapter is cached, or else after the presenter loads the chapter and calls showEmpty;
 * readRequested carries that pending request between the two methods.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.BookChapters;
import com.lorderen.freereader.bean.BookDetailInfo;
import com.lorderen.freereader.bean.BookDetailOutline;
import com.lorderen.freereader.mvp.presenter2.BookReadPresenter;
import com.lorderen.freereader.mvp.ui.BookDetailView;
import com.lorderen.freereader.mvp.ui.activities.base.TitleActivity;
import com.lorderen.freereader.mvp.ui.adapters.BookMarkAdapter;
import com.lorderen.freereader.reading.data.PBookmark;
import com.lorderen.freereader.reading.utils.BookRepository;

import java.util.List;

public class BookMarkActivity extends TitleActivity
        <BookReadPresenter>
        implements BookDetailView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_book_mark_count)
    TextView tvBookMarkCount;
    private PBookmark bookmark;
    private BookMarkAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_book_mark;
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        buildComponent().injectBookMarkActivity(this);
    }

    @Override
    public void loadData() {

        //初始化
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new BookMarkAdapter();
        recyclerView.setAdapter(adapter);

        // The cast assumes the extra under key bookMark is a PBookmark; the rest of the screen,
        // onResume included, depends on this field being set here.
        bookmark = (PBookmark) getIntent().getSerializableExtra("bookMark");
        //加载封面图
        if (bookmark.getBookId().contains("-")) {
            Glide.with(this)
                    .load(bookmark.getBookName())
                    .into(ivCover);
        } else {
            Glide.with(this)
                    .load("http://statics.zhuishushenqi.com" + bookmark.getBookName())
                    .into(ivCover);
        }
        //书名
        tvTitle.setText(bookmark.getTextPreview());
        // The author line shows getBookmarkUrl and the count line shows getVersion. The count is
        // converted to text because setText with an int would be read as a string resource id.
        tvAuthor.setText(bookmark.getBookmarkUrl());
        tvBookMarkCount.setText(String.valueOf(bookmark.getVersion()));
        //获取章节列表
        presenter.loadChapters(bookmark.getBookId());
        //获取相关推荐
        presenter.loadRecommend(bookmark.getBookId());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showBookDetail(BookDetailInfo bookInfo) {
        this.bookDetailInfo=bookInfo;
    }

    @OnClick(R.id.tv_continue_read)
    public void continueRead(){
        // Opens BookActivity with the same three extras BookListActivity sends, taken from the
        // current bookmark; after openBookmark has run, this is the last bookmark tapped.
        Intent intent = new Intent(this, BookActivity.class);
        intent.putExtra("bookId", bookmark.getBookId());
        intent.putExtra("author", bookmark.getBookmarkUrl());
        intent.putExtra("img", bookmark.getBookName());
        startActivity(intent);
    }

    @Override
    public void showChapters(BookChapters chapters) {
        this.bookChapters=chapters;
    }
    public void openBookmark(PBookmark bookmark){

        // Requests are refused with a toast until showBookDetail and showChapters have both
        // delivered data, and also while the chapter list is empty.
        if (this.bookDetailInfo==null){
            DialogUIUtils.showBottomToast("书籍信息加载中，请稍后...");
        }else {
            if (this.bookChapters==null||this.bookChapters.getMixToc()==null||this.bookChapters.getMixToc().getChapters().size()==0){
                DialogUIUtils.showBottomToast("章节加载中...");
            }else {
                // Records the request and the tapped bookmark so showEmpty opens the reader at it
                // once the chapter content has been loaded.
                this.readRequested=true;
                this.bookmark=bookmark;

                // An uncached chapter is fetched through the presenter and readRequested stays
                // true. A cached one opens the reader right here, so readRequested is reset before
                // launching.
                if (!BookRepository.getInstance().isChapterCached(bookmark.getBookId(), bookmark.getChapterIndex())){
                    presenter.loadChapterContent(bookmark.getTextPreview(),bookmark.getBookId(),bookChapters.getMixToc().getChapters(),bookmark.getChapterIndex());
                }else {
                    this.readRequested=false;
                    Intent intent=new Intent(this, Read2Activity.class);
                    // The reader gets a PBook from BookRepository, the serial flag, an outline of
                    // title, author and cover, and the saved offset under scolly.
                    intent.putExtra("pbook",
                            BookRepository.getInstance().createPBook(bookmark.getTextPreview(),bookmark.getBookId(),bookmark.getChapterIndex()));
                    intent.putExtra("isSerial",this.bookDetailInfo.isIsSerial());
                    intent.putExtra("bookDetailOutline",new BookDetailOutline(bookDetailInfo.getTitle(),bookDetailInfo.getAuthor(),bookDetailInfo.getCover()));
                    intent.putExtra("scolly",bookmark.getOffset());
                    startActivity(intent);
                }
            }
        }

    }
    /**
     * Set by showBookDetail; it stays null until the presenter's detail result arrives, and
     * openBookmark checks for that.
     */
    private BookDetailInfo bookDetailInfo;
    /**
     * Set by showChapters; openBookmark needs getMixToc to hold at least one chapter.
     */
    private BookChapters bookChapters;
    /**
     * True only between openBookmark asking for an uncached chapter and showEmpty launching the
     * reader.
     */
    private boolean readRequested;
    @Override
    public void showBookmarks(List<PBookmark> bookmarks) {
        adapter.setBookmarks(bookmarks);
    }

    @Override
    public void showEmpty() {
         // Runs on every showEmpty call and passes the negation of the serial flag to setBookFlag;
         // it needs bookmark and bookDetailInfo to be set already.
         BookRepository.getInstance().setBookFlag(bookmark.getBookId(),!this.bookDetailInfo.isIsSerial());
        // Only a pending request from openBookmark opens the reader; clearing the flag first stops
        // a later showEmpty from launching it again.
        if (this.readRequested) {
            this.readRequested = false;
            Intent intent = new Intent(this, Read2Activity.class);
            intent.putExtra("pbook", BookRepository.getInstance().createPBook(bookmark.getTextPreview(), bookmark.getBookId(), bookmark.getChapterIndex()));
            intent.putExtra("isSerial", this.bookDetailInfo.isIsSerial());
            intent.putExtra("bookDetailOutline",new BookDetailOutline(bookDetailInfo.getTitle(),bookDetailInfo.getAuthor(),bookDetailInfo.getCover()));
            intent.putExtra("scolly", bookmark.getOffset());
            startActivity(intent);
        }

    }

    @Override
    protected void onResume() {
        // Detail is requested on every resume, so bookDetailInfo is refreshed after returning from
        // the reader; bookmark must already have been set by loadData.
        super.onResume();
        //加载BookDetail 数据
         presenter.loadBookDetail(bookmark.getBookId());
    }

    @Override
    public String getBarTitleText() {
        return "我的书签";
    }
}
