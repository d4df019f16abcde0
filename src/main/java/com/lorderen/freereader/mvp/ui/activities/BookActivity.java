/*
 * Shows the detail screen for one book whose id, author and cover come from the launching intent.
 * The presenter is asked for the book detail, a recommendation list, a list of search matches and
 * a chapter list. Each result comes back through a show callback that fills views and keeps the
 * data in a field. The shelf, reading and catalog click handlers check those fields first and show
 * a toast until loading has finished. Shelf and cache button states are read from BookRepository
 * in the background and refreshed on load, after adding to the shelf, and on cache events for this
 * book.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.R;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.bean.BookChapters;
import com.lorderen.freereader.bean.BookDetailInfo;
import com.lorderen.freereader.bean.BookDetailOutline;
import com.lorderen.freereader.bean.BookRecommendInfo;
import com.lorderen.freereader.bean.SearchAccurateInfo;
import com.lorderen.freereader.bean.ShelfBook;
import com.lorderen.freereader.data.BookCategories;
import com.lorderen.freereader.mvp.eventbus.CacheEvent;
import com.lorderen.freereader.mvp.eventbus.HistoryEvent;
import com.lorderen.freereader.mvp.eventbus.RxBus;
import com.lorderen.freereader.mvp.eventbus.ShelfEvent;
import com.lorderen.freereader.mvp.presenter2.BookDetailPresenter;
import com.lorderen.freereader.mvp.view.BookDetailView;
import com.lorderen.freereader.reading.utils.BookRepository;
import com.lorderen.freereader.widget.ObservableScrollView;
import com.lcodecore.extextview.ExpandTextView;
import com.qq.e.comm.util.StringUtil;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * Receives presenter results through the BookDetailView callbacks and fades the header through the
 * ScrollListener callback as the content scrolls.
 */
public class BookActivity extends BaseActivity<BookDetailPresenter> implements BookDetailView, ObservableScrollView.ScrollListener {


    /**
     * Static entry point for other screens. The extra keys must match the ones readIntentExtras
     * reads. No title is passed; it is filled in later from the loaded detail.
     */
    public static void start(Context activity, String id, String author,String img) {
        Intent intent = new Intent(activity, BookActivity.class);
        intent.putExtra("bookId", id);
        intent.putExtra("author", author);
        intent.putExtra("img", img);
        activity.startActivity(intent);
    }

    /**
     * Opens another detail screen on top of this one for a related book, using the same extra keys
     * as start.
     */
    private void openBook(String id, String title, String author, String img){

        Intent intent = new Intent(this, BookActivity.class);
        intent.putExtra("bookId", id);
        intent.putExtra("author", author);
        intent.putExtra("img", img);
        startActivity(intent);
    }

    private LayoutInflater inflater;
    private BookChapters chapters;
    private BookRecommendInfo recommendInfo;
    private SearchAccurateInfo searchInfo;
    /**
     * Set true by the start-reading click and false by the add-to-shelf click. showProgress2 uses
     * it to decide whether to open the reader once chapter content has been requested.
     */
    private boolean startReadingPending;
    /**
     * Stays -1 until start reading reads the saved chapter from the repository. A -1 from the
     * repository is then replaced with 0, so the reader never gets a negative chapter.
     */
    int lastReadChapter=-1;
    private boolean isOnShelf;
    private boolean isCached;
    /**
     * Both repository queries run in doInBackground, off the main thread. The button views are
     * changed only in onPostExecute, on the main thread. isOnShelf and isCached keep their old
     * values until a task finishes, and before the first task finishes they are false.
     */
    private void refreshAddButtons() {
        new AsyncTask<Void,Void,Void>(){
            @Override
            protected Void doInBackground(Void... voids) {
                isOnShelf=BookRepository.getInstance().hasBook(bookId);
                isCached=BookRepository.getInstance().isBookDownloaded(bookId);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                if (isCached) {
                    ivAddCache.setImageResource(R.drawable.detail_huancun_icon_selected);
                    tvAddCache.setTextColor(Color.parseColor("#999999"));
                    tvAddCache.setText("已缓存");
                } else {
                    ivAddCache.setImageResource(R.drawable.detail_huancun_icon_normal);
                    tvAddCache.setTextColor(Color.parseColor("#5a5a61"));
                    tvAddCache.setText("加入缓存");
                }
                if (isOnShelf) {
                    ivAddShelf.setImageResource(R.drawable.detail_jiarushujia_icon_selected);
                    tvAddShelf.setTextColor(Color.parseColor("#999999"));
                    tvAddShelf.setText("已加入");
                } else {
                    ivAddShelf.setImageResource(R.drawable.detail_jiarushujia_icon_normal);
                    tvAddShelf.setTextColor(Color.parseColor("#5a5a61"));
                    tvAddShelf.setText("加入书架");
                }
            }
        }.execute();
    }

    /**
     * Does nothing when there is no id. Every presenter request uses the id or author read from
     * the intent, so readIntentExtras must run first.
     */
    private void loadBookData() {
        if(!StringUtil.isEmpty(bookId)) {
            if(bookId.contains("-")){
                // Ids that contain "-" get recommendations for a random sample id instead of their
                // own. Math.random()*10 truncates to 0..9; for example, 0.37 gives 3. The array
                // therefore needs at least ten entries.
                int ri=(int)(Math.random()*10);
                presenter.loadRecommend(BookCategories.recommendedBookIds[ri]);
            }else {
                presenter.loadRecommend(bookId);

            }
            presenter.loadDetail(bookId);
            presenter.loadSearchAccurate(bookId);
            // The chapter list is requested with the author value as its first argument, together
            // with 0 and 4.
            presenter.loadBookChapters(bookAuthor, 0, 4);
        }
    }

    private String bookId;
    private String bookAuthor;
    private String bookTitle;
    private String bookImg;

    /**
     * Sets bookTitle nowhere. It stays null until showBookDetail copies it from the loaded detail.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        bookId = intent.getStringExtra("bookId");
        bookAuthor = intent.getStringExtra("author");
        bookImg = intent.getStringExtra("img");

    }

    /**
     * Scroll distance, in pixels, over which the header goes from transparent to opaque. It is 0
     * until the first layout pass has measured the views.
     */
    private int scrollThreshold;

    /**
     * Heights are 0 before layout, so the threshold is computed in a global layout callback. The
     * callback removes itself, so it runs once. The scroll listener is attached only after the
     * threshold is known, so onScrolled never sees the unmeasured value.
     */
    private void setupScrollListener() {
        titleText.setTextColor(Color.argb(255, 51, 51, 51));
        //这种代码是，要求某个view的状态信息，但是这时候view不一定加载完成，提前控制
        tvMainTopContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // removeOnGlobalLayoutListener exists only from API 16 on, which is why this
            // annotation is here.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                tvMainTopContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollThreshold = tvMainTopContent.getHeight() - llHeaderContent.getHeight();
                svMainContent.setOnObservableScrollViewListener(BookActivity.this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book;
    }

    /**
     * Has three bands. At or above the top, the header is transparent and the text dark grey (51).
     * Inside the threshold, both are blended. Past it, the header is opaque white and the text
     * white. If the threshold is 0 or negative, the middle band can't be reached, so it never
     * divides by zero.
     */
    @Override
    public void onScrolled(int currentX, int currentY, int oldX, int oldY) {

        if (currentY <= 0) {   //设置标题的背景颜色
            llHeaderContent.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
            titleText.setTextColor(Color.argb((int) 255, 51, 51, 51));
        } else if (currentY > 0 && currentY < scrollThreshold) { //滑动过程中，渐变
            // The float cast keeps the division from truncating. For example, with a threshold of
            // 200 and a y of 50, scale is 0.25, alpha is 63.75, which becomes 63, and the grey is
            // 51+51=102.
            float scale = (float) currentY / scrollThreshold;
            float alpha = (255 * scale);
            // 只是layout背景透明
            float cc = (float) (51 + 204 * scale);
            llHeaderContent.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            titleText.setTextColor(Color.argb((int) 255, (int) cc, (int) cc, (int) cc));
        } else {    //过界后设置为普通颜色
            llHeaderContent.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
            titleText.setTextColor(Color.argb((int) 255, 255, 255, 255));
        }
    }

    /**
     * Only stores the list. The click handlers test it for null and for an empty mixed table of
     * contents before using it.
     */
    @Override
    public void showBookChapters(BookChapters info) {
        chapters = info;
    }

    private boolean isFinished;
    /**
     * Also marks the moment the book counts as loaded. bookDetail and bookTitle become non-null
     * here, and the reading and catalog handlers rely on that. Ids with "-" use the cover value as
     * given; other ids get a host prefix in front of the cover path.
     */
    @Override
    public void showBookDetail(BookDetailInfo info) {

        bookDetail=info;
        if (bookId.contains("-")) {
            Glide.with(this)
                    .load(info.getCover())
                    .placeholder(R.drawable.jiazaitupian_bg)
                    .error(R.drawable.jiazaitupian_bg)
                    .into(rivBookImg);

        } else {
            Glide.with(this)
                    .load("http://statics.zhuishushenqi.com" + info.getCover())
                    .placeholder(R.drawable.jiazaitupian_bg)
                    .error(R.drawable.jiazaitupian_bg)
                    .into(rivBookImg);

        }
        // Inverse of the serial flag. It picks the status label and is passed to the catalog
        // screen as isGg.
        isFinished=!(info.isIsSerial());
        bookTitle=info.getTitle();
        /** 小说入口 */
        TCAgent.onEvent(activity,"小说详情",bookTitle);
        tvBookName.setText(info.getTitle());
        tvBookAuthor.setText(info.getAuthor());
        // Keeps only the first ten characters of the update time. This throws if the string is
        // shorter than ten characters.
        tvUpdateTime.setText("最近更新："+info.getUpdated().substring(0,10));
        if(isFinished){
            txFinish.setText("已完结");
        }else {
            txFinish.setText("连载中");
        }



        tvBookContent.setText("内容简介:"+info.getLongIntro());
        // Posted so that the simulated click runs after the new intro text has gone through
        // layout.
        tvBookContent.post(new Runnable() {
            @Override
            public void run() {

                tvBookContent.performClick();
            }
        });

        tvLastContent.setText(info.getLastChapter());
        // Posted for the same reason, so the scroll back to the top happens after the filled-in
        // content has been measured.
        svMainContent.post(new Runnable() {
            @Override
            public void run() {
                svMainContent.fullScroll(View.FOCUS_UP);
            }
        });
        // Records the visit in history as a shelf record with chapter -1 and a chapter count of 1.
        // The cover comes from the intent and the title from the detail.
        ShelfBook book = new ShelfBook(bookId, bookImg, bookTitle, bookAuthor, System.currentTimeMillis(), -1, 1, System.currentTimeMillis(),bookDetail.getLastChapter());
        // Deletes the old record before writing the new one, so the book has a single, fresh
        // entry.
        BookRepository.getInstance().deleteBookRecord(bookId);
        BookRepository.getInstance().updateShelfBook(book);
        // Tells other screens listening on the bus that the history has changed.
        RxBus.getDefault().post(new HistoryEvent());
    }



    /**
     * The three recommendation slots are filled only when at least three books arrive. With fewer,
     * the slots keep their layout defaults, but the list is still stored. onClickReccc checks the
     * same three-book minimum before indexing.
     */
    @Override
    public void showBookRecommend(BookRecommendInfo info) {

            recommendInfo=info;
            if(info.getBooks().size()>=3) {

                BookRecommendInfo.BooksBean bean=info.getBooks().get(0);
                Glide.with(this)
                        .load("http://statics.zhuishushenqi.com"+bean.getCover())
                        .placeholder(R.drawable.jiazaitupian_bg)
                        .error(R.drawable.jiazaitupian_bg)
                        .into(rank1Img1);

                rank1Title1.setText(bean.getTitle());
                rank1Author1.setText(bean.getAuthor()+"  著");

                bean=info.getBooks().get(1);
                Glide.with(this)
                        .load("http://statics.zhuishushenqi.com"+bean.getCover())
                        .placeholder(R.drawable.jiazaitupian_bg)
                        .error(R.drawable.jiazaitupian_bg)
                        .into(rank1Img2);

                rank1Title2.setText(bean.getTitle());
                rank1Author2.setText(bean.getAuthor()+"  著");

                bean=info.getBooks().get(2);
                Glide.with(this)
                        .load("http://statics.zhuishushenqi.com"+bean.getCover())
                        .placeholder(R.drawable.jiazaitupian_bg)
                        .error(R.drawable.jiazaitupian_bg)
                        .into(rank1Img3);

                rank1Title3.setText(bean.getTitle());
                rank1Author3.setText(bean.getAuthor()+"  著");


            }



    }
    /**
     * Positions in the search list shown in the three other-book slots. They default to 0 and are
     * used by onClickllOhter to find the book that was tapped.
     */
    int otherIndex1,otherIndex2,otherIndex3;
    @Override
    public void showSearchAccurate(SearchAccurateInfo info) {

        searchInfo=info;
        if(info.getBooks().size()<2){
            llOther.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);

        }else {
            tvMore.setVisibility(View.VISIBLE);
            // Stops at the first entry that is not the current book.
            int index=0;
            for(;index<info.getBooks().size();index++){
                if(info.getBooks().get(index).get_id().equals(bookId)){
                    continue;
                }else {
                    break;
                }
            }
            {
                SearchAccurateInfo.BooksBean bean=info.getBooks().get(index);
                Glide.with(this)
                        .load("http://statics.zhuishushenqi.com"+bean.getCover())
                        .placeholder(R.drawable.jiazaitupian_bg)
                        .error(R.drawable.jiazaitupian_bg)
                        .into(rivImg1);
                tvName1.setText(bean.getTitle());
                otherIndex1=index;

            }
            if(info.getBooks().size()<3){
                llother2.setVisibility(View.GONE);
                llother3.setVisibility(View.GONE);
            }else {
                // Starts scanning just after the first slot's index, so the same book is never
                // shown twice.
                int index2=index+1;
                for(;index2<info.getBooks().size();index2++){
                    if(info.getBooks().get(index2).get_id().equals(bookId)){
                        continue;
                    }else {
                        break;
                    }
                }

                {
                    SearchAccurateInfo.BooksBean bean=info.getBooks().get(index2);
                    Glide.with(this)
                            .load("http://statics.zhuishushenqi.com"+bean.getCover())
                            .placeholder(R.drawable.jiazaitupian_bg)
                            .error(R.drawable.jiazaitupian_bg)
                            .into(rivImg2);
                    tvName2.setText(bean.getTitle());
                    otherIndex2=index2;
                }
                if(info.getBooks().size()<4){
                    llother3.setVisibility(View.GONE);
                }else {
                    // The scan continues past the second slot in the same way.
                    int index3=index2+1;
                    for(;index3<info.getBooks().size();index3++){
                        if(info.getBooks().get(index3).get_id().equals(bookId)){
                            continue;
                        }else {
                            break;
                        }
                    }

                    // the current book may be the last entry, leaving no third other book
                    if(index3>=info.getBooks().size()){
                        llother3.setVisibility(View.GONE);
                    }else
                    {
                        SearchAccurateInfo.BooksBean bean=info.getBooks().get(index3);
                        Glide.with(this)
                                .load("http://statics.zhuishushenqi.com"+bean.getCover())
                                .placeholder(R.drawable.jiazaitupian_bg)
                                .error(R.drawable.jiazaitupian_bg)
                                .into(rivImg3);
                        tvName3.setText(bean.getTitle());
                        otherIndex3=index3;
                    }

                }





            }


        }





    }

    @Override
    public void showMsg(String msg) {

    }

    /**
     * Order matters here. The extras must be read before loadBookData and refreshAddButtons,
     * because both use bookId. onReset then subscribes to cache progress for that id.
     */
    @Override
    public void loadData() {

        // These flags let the content draw under the status bar, which the fading header then
        // covers.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        inflater = LayoutInflater.from(this);
        setupScrollListener();
        readIntentExtras();
        loadBookData();
        refreshAddButtons();
        // The search icon and title start hidden.
        searchView.setVisibility(View.INVISIBLE);
        titleText.setVisibility(View.INVISIBLE);
        onReset();
    }



    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Asks the built component to inject this activity's dependencies.
     */
    @Override
    protected void injectComponent() {
        buildComponent().injectBookActivity(this);

    }

    @BindView(R.id.rivBookImg)
    ImageView rivBookImg;
    @BindView(R.id.tvBookName)
    TextView tvBookName;
    @BindView(R.id.tvBookAuthor)
    TextView tvBookAuthor;
    @BindView(R.id.txFinish)
    TextView txFinish;
    @BindView(R.id.tvUpdateTime)
    TextView tvUpdateTime;
    @BindView(R.id.tvBookContent)
    ExpandTextView tvBookContent;
    @BindView(R.id.tvLastContent)
    TextView tvLastContent;
    @BindView(R.id.llOther)
    LinearLayout llOther;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.llother1)
    LinearLayout llother1;
    @BindView(R.id.rivImg1)
    ImageView rivImg1;
    @BindView(R.id.tvName1)
    TextView tvName1;
    @BindView(R.id.llother2)
    LinearLayout llother2;
    @BindView(R.id.rivImg2)
    ImageView rivImg2;
    @BindView(R.id.tvName2)
    TextView tvName2;
    @BindView(R.id.llother3)
    LinearLayout llother3;
    @BindView(R.id.rivImg3)
    ImageView rivImg3;
    @BindView(R.id.tvName3)
    TextView tvName3;
    @BindView(R.id.rank_more)
    TextView rankMore;
    @BindView(R.id.llrecommand)
    LinearLayout llrecommand;
    @BindView(R.id.rank1_img1)
    ImageView rank1Img1;
    @BindView(R.id.rank1_title1)
    TextView rank1Title1;
    @BindView(R.id.rank1_author1)
    TextView rank1Author1;
    @BindView(R.id.rank1_img2)
    ImageView rank1Img2;
    @BindView(R.id.rank1_title2)
    TextView rank1Title2;
    @BindView(R.id.rank1_author2)
    TextView rank1Author2;
    @BindView(R.id.rank1_img3)
    ImageView rank1Img3;
    @BindView(R.id.rank1_title3)
    TextView rank1Title3;
    @BindView(R.id.rank1_author3)
    TextView rank1Author3;
    @BindView(R.id.rank1_title)
    TextView rank1Title;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.llCheck)
    LinearLayout llCheck;
    @BindView(R.id.ivAddShelf)
    ImageView ivAddShelf;
    @BindView(R.id.tvAddShelf)
    TextView tvAddShelf;
    @BindView(R.id.llAddShelf)
    LinearLayout llAddShelf;
    @BindView(R.id.ivAddCache)
    ImageView ivAddCache;
    @BindView(R.id.tvAddCache)
    TextView tvAddCache;
    @BindView(R.id.llAddCache)
    LinearLayout llAddCache;
    @BindView(R.id.llStartReading)
    LinearLayout llStartReading;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.searchView)
    ImageView searchView;
    @BindView(R.id.ll_header_content)
    LinearLayout llHeaderContent;
    @BindView(R.id.ivBackGround)
    ImageView ivBackGround;
    @BindView(R.id.tv_main_topContent)
    LinearLayout tvMainTopContent;
    @BindView(R.id.sv_main_content)
    ObservableScrollView svMainContent;
    /**
     * Null until showBookDetail runs. The action handlers treat null as "still loading".
     */
    private BookDetailInfo bookDetail;

    @OnClick(R.id.searchView)
    public void onClickSearch(){
        Intent intent=new Intent(this,SearchActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.back_icon)
    public void onClickBack(){
        onBackPressed();
    }

    /**
     * Caching is not offered from this screen; the click only shows a toast.
     */
    @OnClick({R.id.llAddCache})
    public void onClickAddCache(){
        DialogUIUtils.showBottomToast("很抱歉，本书暂不支持缓存");
    }

    /**
     * Does nothing if the book is already on the shelf. It needs the detail and a non-empty
     * chapter list. Clearing the pending flag stops the reader from opening when content is
     * requested here. Content starting at chapter 0 is requested only when the repository reports
     * -1 downloaded chapters.
     */
    @OnClick({R.id.llAddShelf})
    public void onClickAddShelf() {

        if(!isOnShelf){

            if(bookDetail==null){
                DialogUIUtils.showBottomToast( "书籍信息加载中，请稍后...");
                return;
            }
            if(chapters==null||chapters.getMixToc()==null||chapters.getMixToc().getChapters().size()==0){
                DialogUIUtils.showBottomToast( "很抱歉,暂无此书章节");
                return;
            }
            startReadingPending=false;
            if(BookRepository.getInstance().getDownloadedChapters(bookId)==-1){
                ((BookDetailPresenter)presenter).loadChapterContent(bookTitle,bookId,chapters.getMixToc().getChapters(),0);
            }
            // Saves the shelf record with chapter -1 (not yet read) and the real chapter count.
            ShelfBook book = new ShelfBook(bookId, bookImg, bookTitle, bookAuthor, System.currentTimeMillis(), -1, chapters.getMixToc().getChapters().size(), System.currentTimeMillis(),bookDetail.getLastChapter());
            BookRepository.getInstance().saveShelfBook(book);

            AccountUser mUser=AccountManager.getInstance().getUser();

            // The shelf is synced to the server only for a signed-in user. The local record above
            // is saved either way.
            if(mUser!=null){
                presenter.addToShelf(mUser.getToken(),book);

            }
            // Re-reads the shelf state so the button shows the added state. The bus event then
            // tells other screens listening for shelf changes.
            refreshAddButtons();

            RxBus.getDefault().post(new ShelfEvent());
        }

    }

    /**
     * Only ids containing "-" can be read; other ids get a toast suggesting a search. Content
     * starting at the saved chapter is requested when the book's folder is missing, and the reader
     * then opens in showProgress2. When the folder exists, the reader opens right away.
     */
    @OnClick({R.id.llStartReading})
    public void onClickStartReading() {
        if(!bookId.contains("-")){
            DialogUIUtils.showBottomToast( "很抱歉，本书资源不存在，建议您试试搜索近似书名");
            return;
        }

        if(bookDetail==null){
            DialogUIUtils.showBottomToast( "书籍信息加载中，请稍后...");
            return;
        }
        if(chapters==null||chapters.getMixToc()==null||chapters.getMixToc().getChapters().size()==0){
            DialogUIUtils.showBottomToast( "很抱歉,暂无此书章节");
            return;
        }
        // Must be set before the content request, so that showProgress2 knows to open the reader.
        startReadingPending=true;
        lastReadChapter=BookRepository.getInstance().getShelfChapter(bookId);
        if(lastReadChapter==-1)
        {
            lastReadChapter=0;
        }
        if(!BookRepository.getInstance().isBookDirExists(bookId)) {
            ((BookDetailPresenter)presenter).loadChapterContent(bookTitle,bookId,chapters.getMixToc().getChapters(),lastReadChapter);
        } else {
            Intent intent=new Intent(this, Read2Activity.class);
            intent.putExtra("pbook",BookRepository.getInstance().createPBook(bookTitle, bookId,lastReadChapter));
            intent.putExtra("isSerial", bookDetail.isIsSerial());
            intent.putExtra("bookDetailOutline", new BookDetailOutline(bookDetail.getTitle(), bookDetail.getAuthor(), bookDetail.getCover()));
            startActivity(intent);
        }
        // Runs on both branches, so the shelf record holds the current chapter and the update time
        // and reading id are set even while content is still loading.
        BookRepository.getInstance().saveShelfBook(new ShelfBook(bookId, bookImg, bookTitle, bookAuthor, System.currentTimeMillis(), lastReadChapter,chapters.getMixToc().getChapters().size(), System.currentTimeMillis(),bookDetail.getLastChapter()));
        BookRepository.getInstance().updateBookTime(bookId,System.currentTimeMillis());
        prefs.setReadingId(bookId);
        RxBus.getDefault().post(new ShelfEvent());
    }

    /**
     * Uses the same three checks as start reading, so the catalog opens only for a readable id
     * with loaded detail and chapters.
     */
    @OnClick({R.id.llCheck})
    public void onClickCheck() {
        if(!bookId.contains("-")){
            DialogUIUtils.showBottomToast( "很抱歉，本书资源不存在，建议您试试搜索近似书名");
            return;
        }
        if(bookDetail==null){
            DialogUIUtils.showBottomToast( "书籍信息加载中，请稍后...");
            return;
        }
        if(chapters==null||chapters.getMixToc()==null||chapters.getMixToc().getChapters().size()==0){
            DialogUIUtils.showBottomToast( "很抱歉,暂无此书章节");
            return;
        }
        Intent intent=new Intent(this, MuluActivity.class);
        intent.putExtra("bookId",bookId);
        intent.putExtra("bookName",bookTitle);
        intent.putExtra("isGg",isFinished);
        intent.putExtra("bookDetailOutline",new BookDetailOutline(bookDetail.getTitle(), bookDetail.getAuthor(), bookDetail.getCover()));
        startActivity(intent);
    }

    /**
     * Stores the finished flag (the inverse of the serial flag) for the book. It opens the reader
     * at lastReadChapter only when the start-reading click set the pending flag. It dereferences
     * bookDetail, which the callers above check for null before requesting content.
     */
    @Override
    public void showProgress2() {

        BookRepository.getInstance().setBookFlag(bookId,!bookDetail.isIsSerial());
        if(startReadingPending) {
            Intent intent=new Intent(this, Read2Activity.class);
            intent.putExtra("pbook",BookRepository.getInstance().createPBook(bookTitle, bookId,lastReadChapter));
            intent.putExtra("isSerial", bookDetail.isIsSerial());
            intent.putExtra("bookDetailOutline",new BookDetailOutline(bookDetail.getTitle(), bookDetail.getAuthor(), bookDetail.getCover()));
            startActivity(intent);
        }
    }

    @Override
    public void hideProgress2() {

    }

    /**
     * Both more-links open the recommendation screen: the ranking link with jtype 1 and the
     * other-books link with jtype 2.
     */
    @OnClick({R.id.tvMore, R.id.rank_more})
    public void onClickRecomm(View view) {
        Intent intent=new Intent(activity,RecommendActivity.class);
        intent.putExtra("bookId",bookId);
        intent.putExtra("author",bookAuthor);
        lastReadChapter=BookRepository.getInstance().getShelfChapter(bookId);

        if(R.id.rank_more==view.getId()){
            intent.putExtra("jtype",1);
        }else {
            intent.putExtra("jtype",2);
        }
        startActivity(intent);

    }
    /**
     * Maps the tapped slot to the index stored when the slots were filled. The bounds check
     * handles a list that was never loaded or is shorter than the stored index.
     */
    @OnClick({R.id.llother1, R.id.llother2, R.id.llother3})
    public void onClickllOhter(View view) {
        int index=0;
        switch (view.getId()) {

            case R.id.llother1:
                index=otherIndex1;
                break;
            case R.id.llother2:
                index=otherIndex2;
                break;
            case R.id.llother3:
                index=otherIndex3;
                break;
        }
        if(searchInfo==null||index>=searchInfo.getBooks().size()){
            return;
        }
        SearchAccurateInfo.BooksBean bean=  searchInfo.getBooks().get(index);
        openBook(bean.get_id(),bean.getTitle(),bean.getAuthor(),bean.getCover());

    }

    /**
     * Slots map to fixed positions 0 to 2. The check requires three books, the same minimum
     * showBookRecommend used to fill them.
     */
    @OnClick({R.id.rank1_img1, R.id.rank1_img2, R.id.rank1_img3})
    public void onClickReccc(View view) {
        int index=0;
        switch (view.getId()) {

            case R.id.rank1_img1:
                index=0;
                break;
            case R.id.rank1_img2:
                index=1;
                break;
            case R.id.rank1_img3:
                index=2;
                break;
        }
        if(recommendInfo==null||recommendInfo.getBooks().size()<3){
            return;
        }
        BookRecommendInfo.BooksBean bean=  recommendInfo.getBooks().get(index);
        openBook(bean.get_id(),bean.getTitle(),bean.getAuthor(),bean.getCover());

    }

    /**
     * Registers the subscription with the presenter's disposables. Events are delivered on the
     * main thread, so the views can be changed directly. Events for other books are ignored.
     */
    public void onReset(){
        presenter.addDisposable(RxBus.getDefault().toObservable(CacheEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CacheEvent>() {
                    @Override
                    public void accept(@NonNull CacheEvent cacheEvent) throws Exception {
                        // Only an exact percent of 1.0f counts as done, and then the state is
                        // re-read from the repository. Any other percent for this book shows the
                        // in-progress label.
                        if(cacheEvent.getBookId().equals(bookId)&&cacheEvent.getPercent()==1.0f){
                            refreshAddButtons();

                        }else if(cacheEvent.getBookId().equals(bookId)){
                            ivAddCache.setImageResource(R.drawable.detail_huancun_icon_normal);
                            tvAddCache.setTextColor(Color.parseColor("#5a5a61"));
                            tvAddCache.setText("正在缓存");
                        }
                    }
                }));
    }
}
