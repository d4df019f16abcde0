package com.lorderen.freereader.mvp.ui.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lorderen.adapter.base.list.AdapterListeners;
import com.lorderen.device.adapter.base.SpaceItemDecoration;
import com.lorderen.device.util.IoUtil;
import com.lorderen.device.util.Logger;
import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.R;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.adv.AdActivity;
import com.lorderen.freereader.adv.AdDownloader;
import com.lorderen.freereader.adv.StatReporter;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.BookChapters;
import com.lorderen.freereader.bean.BookDetailOutline;
import com.lorderen.freereader.bean.NotAdCount;
import com.lorderen.freereader.bean.ShelfBook;
import com.lorderen.freereader.config.AdManager;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.eventbus.CacheEvent;
import com.lorderen.freereader.mvp.eventbus.ChapterEvent;
import com.lorderen.freereader.mvp.eventbus.NextPageEvent;
import com.lorderen.freereader.mvp.eventbus.RxBus;
import com.lorderen.freereader.mvp.eventbus.ShelfEvent;
import com.lorderen.freereader.mvp.interactor.BookQueryInteractor;
import com.lorderen.freereader.mvp.presenter2.ShelfPresenter;
import com.lorderen.freereader.mvp.view.NoAdCountView;
import com.lorderen.freereader.pref.AppPreferences;
import com.lorderen.freereader.pref.SharedPreferencesUtil;
import com.lorderen.freereader.reading.adapter.ColorAdapter;
import com.lorderen.freereader.reading.adapter.MenuAdapter;
import com.lorderen.freereader.reading.data.ChapterRecord;
import com.lorderen.freereader.reading.data.PBook;
import com.lorderen.freereader.reading.data.PBookmark;
import com.lorderen.freereader.reading.page.NovelPage;
import com.lorderen.freereader.reading.utils.BookRepository;
import com.lorderen.freereader.reading.utils.ChapterList;
import com.lorderen.freereader.reading.utils.DeleteRecordServer;
import com.lorderen.freereader.reading.utils.DownloadService;
import com.lorderen.freereader.reading.utils.ReaderConstants;
import com.lorderen.freereader.reading.utils.ReaderDatabase;
import com.lorderen.freereader.reading.view.TransformPage;
import com.lorderen.freereader.utils.CommonUtils;
import com.lorderen.freereader.utils.DeviceUtils;
import com.lorderen.freereader.utils.MarketUtils;
import com.lorderen.freereader.widget.DISRecyclerView;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for the reader screen. As a NoAdCountView it receives ShelfPresenter results through
 * showNotAdCount, showCount and onReset. Most state lives in package-private fields shared by the
 * popup builders, listeners and callbacks below, so anything reading book or pageFactory has to
 * run after loadData has filled them.
 */
public class Read2Activity extends BaseActivity<ShelfPresenter>
        implements NoAdCountView {

    /**
     * Static handle to the running reader. loadData assigns it from the inherited activity field,
     * and getCurrentActivity returns it.
     */
    public static Activity currentActivity;

    /**
     * Static, so every instance shares it. onDestroy sets it, and ActivityHandler reads it to drop
     * plain messages.
     */
    private static boolean destroyed;

    private static final String TAG = Read2Activity.class
            .getSimpleName();


    /**
     * Public and static so other classes can reach the live factory. It is replaced in
     * initReadingView, onConfigurationChanged and rebuildFactory. Each new instance needs its
     * listeners, battery level and chapter set again before redrawPage. onDestroy sets it to null.
     */
    public static NovelPage pageFactory;

    /**
     * Screen-sized page buffers. The front one holds the page being shown; the back one holds the
     * page after it, or a copy of the front on the last page. Both go to TransformPage.setBitmap,
     * are replaced in onConfigurationChanged and are recycled in onDestroy.
     */
    private Bitmap frontBitmap;
    private Bitmap backBitmap;

    /**
     * Canvases that draw into frontBitmap and backBitmap. They must be recreated whenever the
     * bitmaps are, or drawing would go to the old buffers.
     */
    private Canvas frontCanvas;
    private Canvas backCanvas;

    /**
     * File for the current chapter, built from book.getAuthor(), which this class treats as a
     * path. It is rebuilt each time book is replaced, so openChapter reads the new chapter.
     */
    private File bookFile;

    /**
     * Listens for battery changes to update batteryLevel and the page view. It is registered in
     * initReadingView and unregistered in onDestroy.
     */
    private BroadcastReceiver batteryReceiver;

    /**
     * Labels and icons for the toolbar grid, paired by index. Positions 0 to 6 match the cases in
     * onToolItemClick; position 7 falls through to its default. Both arrays must keep the same
     * length, because initMenuGrid walks menuIcons and indexes menuTexts with the same counter.
     */
    private static final String[] menuTexts = {"目录书签", "跳转进度", "横屏", "自动阅读",
            "字体设置", "阅读背景", "亮度夜间", "阅读设置"};
    private static final int[] menuIcons = {R.drawable.ic_dir,
            R.drawable.ic_progress, R.drawable.ic_changeview,
            R.drawable.ic_readmode, R.drawable.ic_fonsetting,
            R.drawable.ic_mode, R.drawable.ic_lightoption,
            R.drawable.ic_readsetting};


    /**
     * Static flag for automatic page turning. Only the read-mode popup sets it; the back key, the
     * stop button and the last-page listeners clear it.
     */
    public static boolean autoReading = false;

    /**
     * The current chapter as a PBook: getBookId() is the book, getId() the chapter index and
     * getLastChapter() the charset string. Each chapter switch here replaces this object through
     * BookRepository.createPBook.
     */
    PBook book;

    /**
     * Popup windows for the toolbar features. Most are built lazily on first use, so toggleToolbar
     * and onKeyDown test each one for null before asking isShowing().
     */
    PopupWindow bookmarkpop;
    PopupWindow searchpop;
    PopupWindow lightPopup;
    PopupWindow fontpop;
    PopupWindow spacingPopup;
    PopupWindow keysearch;
    PopupWindow copyPop;

    PopupWindow autoReadPop;
    PopupWindow progressPopup;
    // 背景切换popup
    PopupWindow bgSettingPopup;
    // 阅读模式popup
    PopupWindow readModePopup;

    TextView process;
    TextView fontsum;

    @Inject
    BookQueryInteractor readInteractor;

    /**
     * Background palette shown in the color grid and applied with
     * Color.parseColor(bgColors[bgpost]). It has 16 entries, like fontColors. Grid positions index
     * straight into these arrays, so the adapter lists built from them must stay in step with
     * them.
     */
    public static final String[] bgColors = new String[]{"#f7f7f7",
            "#decfad", "#d5edc7", "#264458", "#e7f0db", "#20321a",
            "#453232", "#f5d7df", "#5e5e5e", "#333333", "#000000", "#7c7364", "#688080", "#b69b94", "#6b7d65", "#cacbbb"};

    /**
     * Text palette for the color grid's font tab, indexed by fontpost. It has 16 entries and is in
     * step with the fcolors list built from it.
     */
    public static final String[] fontColors = new String[]{"#333333",
            "#feffff","#c0c0c0",
            "#8c8c8c", "#666666", "#010101","#e2dbd2",
            "#d0dfd1", "#b8d2cf","#dcdfce", "#d9c7c2","#212936",  "#443f38", "#354133", "#3c4d4d", "#5e5252"

    };

    TextView autoReadText;

    TextView autoReadSum;

    TextView autoReadChange;

    TextView fanlinearT;

    TextView chulinearT;

    TextView fontPercent;

    TextView sysLight;

    TextView yejianLight;

    TextView spacingWidth;

    TextView spacingHeight;

    TextView spacingSum2;

    ImageView markview;

    int textStyle;

    /**
     * Current font size in the units stored by SharedPreferencesUtil. changeFontSize moves it in
     * steps of 2 within its bounds.
     */
    int fontSize;

    /**
     * Filled by injectComponent. loadReadingSettings and initReadingView read it, so injection has
     * to come before loadData.
     */
    @Inject
    SharedPreferencesUtil prefs;

    /**
     * RxBus subscriptions created in subscribeRxBus and disposed in onDestroy, so the consumers
     * stop touching this activity.
     */
    Disposable readCacheSubscription;

    Disposable readChapterSubscription;

    Disposable readNextPageSubscription;

    /**
     * Views of the color popup, filled in initBgSettingPopup. fontView and bgView are toggled
     * opposite to whichever tab is selected.
     */
    RecyclerView colorRecycler;

    ColorAdapter colorAdapter;

    TextView fontSelect;

    TextView bgSelect;

    View fontView;

    View bgView;

    PowerManager powerManager;
    // 灭屏时间
    long screenOffTimeout;

    // 初始亮度
    int originalBrightness;

    /**
     * Page size in pixels. The width comes from DeviceUtils.getScreenWidth. The height comes from
     * getContentHeight, minus ReaderConstants.modeNone when fullScreenMode is 0. It sizes the
     * bitmaps, each NovelPage and the synthetic swipes.
     */
    private int screenWidth;
    private int screenHeight;


    /**
     * Handler behind mainHandler; it holds only a weak reference to the activity. handleMessage
     * skips plain messages once destroyed is set. Runnables given to post() are run by
     * Handler.dispatchMessage without reaching handleMessage, so posted work is stopped only by
     * removeCallbacksAndMessages in onDestroy.
     */
    public static class ActivityHandler extends Handler {

        private final WeakReference<Activity> activityRef;

        public ActivityHandler(Activity activity) {

            activityRef = new WeakReference<Activity>(activity);

        }

        @Override
        public void handleMessage(Message msg) {
            if (!destroyed) {
                super.handleMessage(msg);
            }
        }

    }


    /**
     * Toolbar grid entries. Each map has an "image" drawable id and a "text" label for
     * MenuAdapter. Entry 2 is relabelled when the orientation changes, followed by
     * notifyDataSetChanged.
     */
    MenuAdapter menuAdapter;
    private ArrayList<HashMap<String, Object>> menuItems;

    // 电池电量
    private float batteryLevel = 0.9f;

    private final int dialogRequestCode = 0x42;


    /**
     * Builds the page buffers and the first NovelPage, draws the opening pages and wires the
     * listeners. It needs screenWidth and screenHeight from measureScreen, and book, bookFile and
     * charsetName from loadBookFromIntent, so loadData calls it after both.
     */
    private void initReadingView() {
        // One device model gets RGB_565 buffers, which use 2 bytes per pixel instead of 4. At 1080
        // by 1920 each buffer then takes 4,147,200 bytes rather than 8,294,400.
        if ("MI MAX 2".equals(Build.MODEL)) {
            frontBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
                    Bitmap.Config.RGB_565);
            backBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
                    Bitmap.Config.RGB_565);
        } else {
            frontBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
                    Bitmap.Config.ARGB_8888);
            backBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
                    Bitmap.Config.ARGB_8888);
        }
        frontCanvas = new Canvas(frontBitmap);
        backCanvas = new Canvas(backBitmap);
        // The first factory takes this activity as its context; rebuildFactory and
        // onConfigurationChanged pass the application context instead.
        pageFactory = new NovelPage(this, this, transformPage, screenWidth,
                screenHeight);

        nightMode = prefs.isNightMode(getApplicationContext());

        // prefs.hasLine decides keepScreenOn, which in turn turns on keep-position in the factory.
        keepScreenOn = prefs.hasLine(this);
        boldEnabled = prefs.isBold(this);
        if (keepScreenOn) {
            pageFactory.setKeepPosition(true);
        }

        pageFactory.setLineColor(new SharedPreferencesUtil().getLineColor(this));

        // Read here so changeFontSize and the font popup start from the stored size.
        fontSize = prefs.getFontSize(getApplicationContext());
        // 设置电池电量
        pageFactory.setProgress(batteryLevel);
        // Start offset requested by the launcher, or -1 when the extra is absent. Only this first
        // openChapter receives it; later calls pass -1.
        int scolly = getIntent().getIntExtra("scolly", -1);
        pageFactory.openChapter(book.getBookId(), book.getBookName(),book.getId(), bookFile, charsetName, scolly, true);
        // Paint the current page into the front buffer, then step the factory forward to paint the
        // following page into the back buffer.
        pageFactory.drawCurrentPage(frontCanvas);
        pageFactory.nextPage();
        // On the last page there is no next page, so the back buffer gets a pixel copy of the
        // front and bitmapReady records it. Otherwise the next page is painted, the last-page flag
        // is reset, and prePage steps the factory back so its position matches what the front
        // buffer shows.
        if (pageFactory.isLastPage()) {
            drawBitmapToBack(frontBitmap);
            bitmapReady = true;
        } else {
            pageFactory.drawCurrentPage(backCanvas);
            pageFactory.setLastPage(false);
            pageFactory.prePage();
        }
        // The view receives the factory and both buffers only after they hold pages.
        transformPage.setFactory(pageFactory);
        transformPage.setBitmap(frontBitmap, backBitmap);

        initMenuGrid();
        transformPage.setMovecComplete(new TransformPage.MoveCompleteListener() {
            @Override
            public void onMoveComplete(final boolean next) {
            }
        });

        transformPage.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });


        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        pageFactory.setFirstPageListener(new NovelPage.FirstPageListener() {

            @Override
            public void onFirstPage() {
            }
        });

        // At the end of the text, the UI handler gets message 0 and auto reading stops, because no
        // page is left to turn to.
        pageFactory.setLastPageListener(new NovelPage.LastPageListener() {

            @Override
            public void onLastPage() {
                uiHandler.sendEmptyMessage(0);
                if (autoReading) {
                    autoReading = false;
                    transformPage.stopAutoTurn();
                }
            }
        });

        // Chapter paging hooks. onLoadMore opens chapter getId()+1 and loadChapter opens
        // getId()-1, each on a ChapterLoader thread, but only while BookRepository says the book
        // is not fully cached. ChapterLoader itself rejects indexes below 0 or past the table of
        // contents.
        pageFactory.setLoadMoreListener(new NovelPage.LoadMoreListener() {

            @Override
            public void onLoadMore() {
                String id = book.getBookId();
                if (!BookRepository.getInstance().isBookFullyCached(id))
                    new ChapterLoader(id, book.getId() + 1, true).start();

            }

            @Override
            public void loadChapter(boolean showLoading) {
                String id = book.getBookId();
                if (!BookRepository.getInstance().isBookFullyCached(id))
                    new ChapterLoader(id, book.getId() - 1, showLoading).start();

            }
        });

        transformPage.setFontChange(new TransformPage.FontChangeListener() {

            @Override
            public void onFontChanged(boolean isFontAdd) {
                changeFontSize(isFontAdd);
            }
        });

        // 注册BroadcastReceiver
        batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // EXTRA_LEVEL over EXTRA_SCALE gives the fraction, so level 57 with scale 100
                // gives 0.57. The scale default of 100 keeps the division away from zero when the
                // extra is missing, and a missing level reads as 0.
                batteryLevel = (float) intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                        / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                // 设置电量
                transformPage.setBatterylevel(batteryLevel);
            }
        };
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current level
        // at once instead of waiting for the next change.
        this.registerReceiver(batteryReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        screenOffTimeout = Settings.System.getLong(getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT, SharedPreferencesUtil.DEFAULT_CLOSE_TIMEOUT);
        // Restores the saved screen-timeout, volume-key paging and tap-turn settings. The settings
        // result in onActivityResult can later replace pmcSum and volumeKeyPaging.
        pmcSum = prefs.getPmClose(this);
        setPmcSum(pmcSum);
        volumeKeyPaging = prefs.isYlfy(this);
        tapTurnEnabled = prefs.isTwoChange(this);
    }

    /**
     * Fills menuItems from the paired arrays and lays them out four per row, giving two rows for
     * the eight entries. When the screen is already landscape (orientation 0), entry 2 is labelled
     * for switching to portrait, matching the toggle in onToolItemClick.
     */
    private void initMenuGrid() {
        menuItems = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < menuIcons.length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("image", menuIcons[i]);
            map.put("text", menuTexts[i]);
            if (i == 2 && orientation == 0)
                map.put("text", "竖屏");
            menuItems.add(map);
        }
        menuAdapter = new MenuAdapter(this, menuItems);

        gridView1.setLayoutManager(new GridLayoutManager(this, 4));
        gridView1.setAdapter(menuAdapter);
        menuAdapter.setItemListener(new AdapterListeners.ItemEventListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                onToolItemClick(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });

    }

    private Point screenSize;

    FrameLayout.LayoutParams fullLayoutParams;
    FrameLayout.LayoutParams touchLayoutParams;

    /**
     * Records the display size and the page size. It reads fullScreenMode, so it has to run after
     * loadReadingSettings. screenSize.x later sets the progress popup's width. touchLayoutParams
     * keeps touchdiv's original params, which uiHandler message 1 and the back key restore.
     */
    private void measureScreen() {
        screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);

        fullLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        touchLayoutParams = (FrameLayout.LayoutParams) touchdiv
                .getLayoutParams();

        // 获取屏幕宽高
        screenWidth = DeviceUtils.getScreenWidth(this);
        screenHeight = DeviceUtils.getContentHeight(this);
        Logger.logError(TAG, "Width and Height==================" + screenWidth + " "
                + screenHeight);

        // Outside full-screen mode the page loses ReaderConstants.modeNone pixels of height.
        // rebuildFactory and onConfigurationChanged apply the same subtraction.
        if (fullScreenMode == 0) {
            screenHeight = screenHeight - ReaderConstants.modeNone;
            Logger.logError(TAG, "Width and Height==================full =0" + screenWidth + " "
                    + screenHeight);
        }

    }

    /**
     * Reads display settings before any page exists: battery capacity, full-screen mode, font
     * color, orientation, line spacing and brightness. measureScreen depends on the fullScreenMode
     * value set here.
     */
    private void loadReadingSettings() {
        BatteryManager batteryManager = (BatteryManager) getSystemService(Context.BATTERY_SERVICE);
        // BATTERY_PROPERTY_CAPACITY is a percentage and exists from API 21. On older versions
        // batteryLevel stays at 0.9 until the receiver reports.
        if (Build.VERSION.SDK_INT >= 21) {
            batteryLevel = batteryManager
                    .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) / 100.0f;
        }

        fullScreenMode = prefs.getFullMode(this);
        // With FLAG_FULLSCREEN as the mask, this call clears the full-screen flag, so the status
        // bar stays and measureScreen shortens the page.
        if (fullScreenMode == 0) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        textStyle = prefs.getFontColor(this);
        orientation = prefs.getScreen(this);

        lineSpacing = prefs.getLineSpaceSize(getApplicationContext());
        // 设置屏幕方向

        if (orientation == 0) {
            // 横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        brightness = prefs.getLightSum(this);
        systemBrightness = prefs.isLightForSetting(this);
        // 默认亮度
        originalBrightness = Settings.System.getInt(getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, -1);
        // A stored brightness of -1 means none was saved, so the system value is adopted. Any
        // other value is applied to the window unless the user chose to follow the system.
        if (brightness == -1) {
            // 默认系统亮度
            brightness = originalBrightness;

        } else if (!systemBrightness) {
            setWindowBrightness(this, brightness);
        }
    }

    Intent launchIntent;

    /**
     * Reads the PBook and detail extras from the launch intent. When the book or its id is
     * missing, it shows a toast, finishes and returns false, so loadData stops before any bitmap
     * is built; onDestroy checks frontBitmap for that case.
     */
    private boolean loadBookFromIntent() {
        launchIntent = getIntent();
        book = (PBook) launchIntent.getSerializableExtra("pbook");

        isSerial = launchIntent.getBooleanExtra("isSerial", false);
        outline = (BookDetailOutline) launchIntent.getParcelableExtra("bookDetailOutline");

        if (book == null || TextUtils.isEmpty(book.getBookId())) {
            DialogUIUtils.showBottomToast("书籍出错！！！");
            finish();
            return false;
        }

        // The chapter index is saved and the shelf synced on every open, before the file is
        // touched.
        BookRepository.getInstance().saveChapterIndex(book.getBookId(), book.getId());
        // 同步书架，保存阅读记录
        syncBookToServer();

        bookFile = new File(book.getAuthor());
        // The string "-1" in getLastChapter() triggers charset detection: the result is written to
        // the database and onto the book. Any other value is used as the charset directly.
        if (book.getLastChapter().equals("-1")) {
            charsetName = DeviceUtils.detectFileEncoding(bookFile);
            ReaderDatabase.getInstance(getApplicationContext()).getHelper(getApplicationContext())
                    .setBookEncoding(book.getId(), charsetName);
            book.setLastChapter(charsetName);
        } else
            charsetName = book.getLastChapter();

        TCAgent.onEvent(activity, "打开小说", book.getBookName());
        return true;
    }

    /**
     * Runs only with a signed-in user. It looks up this book's shelf entry and passes it, with the
     * user's token, to presenter.removeFromShelf. It is called after each chapter switch in this
     * class.
     */
    private void syncBookToServer() {
        AccountUser user = AccountManager.getInstance().getUser();
        if (user != null) {
            ShelfBook shelfBook = BookRepository.getInstance().getShelfBook(book.getBookId());
            presenter.removeFromShelf(user.getToken(), shelfBook);
        }
    }

    /**
     * Posts to mainHandler so worker threads such as ChapterLoader can call it while the view is
     * touched only on the main thread.
     */
    private void hideLoadingDialog() {
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                if (mdialog != null) {
                    mdialog.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Wraps pageFactory.reflowNext(). ChapterLoader calls it only when showLoading is false, that
     * is, for loads started by loadChapter(false).
     */
    private void resetPageCache() {
        pageFactory.reflowNext();
    }

    /**
     * Parsed once from the comment.json asset and kept for the activity's lifetime.
     * showCommentPromptIfDue reads its brand, app, market, days and chapters keys.
     */
    JSONObject commentConfig;

    /**
     * Called only from ChapterLoader's cached-chapter branch. It bumps the stored chapters-read
     * count every time. It shows the comment dialog only if all of these hold: the user has not
     * clicked through before, three days have passed since the last postpone, the brand is listed,
     * the install is old enough and the count has reached the trigger. Parse, asset and package
     * errors go to the caller, which prints them.
     */
    private void showCommentPromptIfDue() throws JSONException, IOException, PackageManager.NameNotFoundException {
        Logger.logInfo(TAG, "finish reading chapter !!!!!!!!!!!!!!!");
        int count = AppPreferences.getInstance(activity).getChaptersRead();
        AppPreferences.getInstance(activity).setChaptersRead(++count);

        if (!AppPreferences.getInstance(activity).isClickComment()) {
            long time = AppPreferences.getInstance(activity).getLastCommentTime();
            // Three days is 3 * 86400 * 1000 = 259,200,000 ms. A stored time of 0 skips the wait.
            if (time == 0 || System.currentTimeMillis() - time >= 3 * 86400 * 1000L) {
                if (commentConfig == null) {
                    InputStream is = activity.getAssets().open("comment.json");
                    String json = IoUtil.readStream(is);
                    commentConfig = new JSONObject(json);
                }

                String brands = commentConfig.getString("brand");
                if (isBrandInList(brands)) {
                    String app = commentConfig.getString("app");
                    String market = commentConfig.getString("market");
                    int days = commentConfig.getInt("days");
                    int trigger = commentConfig.getInt("chapters");

                    PackageInfo pk = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                    // The long literal comes last, so days * 24 * 3600 is int math and only the
                    // final multiply widens. With days = 30 that gives 2,592,000 before becoming
                    // 2,592,000,000 ms, a value too large for an int.
                    if (System.currentTimeMillis() - pk.firstInstallTime >= days * 24 * 3600 * 1000L) {
                        if (count >= trigger) {
                            showCommentAlert(app, market);
                        }
                    }
                }
            }
        }
    }

    /**
     * Splits the config on '|' and compares each part to Build.BRAND, ignoring case, so "a|B"
     * matches a brand of "b". Parts are not trimmed, so "a| b" does not match "b".
     */
    private boolean isBrandInList(String config) {
        String[] brands = config.split("\\|");
        for (String brand : brands) {
            if (Build.BRAND.equalsIgnoreCase(brand)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Picks the app package and store for the dialog. For two specific brands, a store package is
     * filled and a fixed package string replaces getPackageName(); for others the store stays
     * null. The config values win whenever they are non-empty.
     */
    public void showCommentAlert(String pkg, String market) {
        Logger.logInfo(TAG, "showCommentAlert.......!!!!!!!!");
        String sp = activity.getPackageName();
        String mkt = null;
        String brand = Build.BRAND;
        if (brand.equalsIgnoreCase("vivo")) {
            mkt = "com.bbk.appstore";
            sp = "com.lorderen.freereader";
        } else if (brand.equalsIgnoreCase("oppo")) {
            mkt = "com.oppo.market";
            sp = "com.lorderen.freereader";
        }

        showCommentDialog(TextUtils.isEmpty(pkg) ? sp : pkg, TextUtils.isEmpty(market) ? mkt : market);
    }

    /**
     * Shows a non-cancelable three-button dialog. The custom view is set after show() because
     * AlertDialog installs its own layout when first shown. Buttons 1 and 3 open the store and
     * mark the prompt as clicked, which ends future prompts. Button 2 stores the current time,
     * starting the three-day wait. Each button reports its choice as 0, 1 or 2.
     */
    private void showCommentDialog(final String pkg, final String market) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);

        View v = LayoutInflater.from(activity).inflate(R.layout.comment_dialog, null);
        TextView msg = (TextView) v.findViewById(R.id.comment_msg);
        Button btn1 = (Button) v.findViewById(R.id.btn_1);
        Button btn2 = (Button) v.findViewById(R.id.btn_2);
        Button btn3 = (Button) v.findViewById(R.id.btn_3);
        msg.setText(R.string.comment_tip_msg);
        btn1.setText("吐槽一下");
        btn2.setText("下次再说");
        btn3.setText("给个好评");

        final AlertDialog dialog = builder.create();
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setContentView(v);

            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    MarketUtils.openMarket(activity, pkg, market);
                    AppPreferences.getInstance(activity).setClickComment(true);
                    StatReporter.getInstance().reportComment(pkg, market, 0, System.currentTimeMillis());
                }
            });

            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    AppPreferences.getInstance(activity).setLastCommentTime(System.currentTimeMillis());
                    StatReporter.getInstance().reportComment(pkg, market, 1, System.currentTimeMillis());
                }
            });

            btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    MarketUtils.openMarket(activity, pkg, market);
                    AppPreferences.getInstance(activity).setClickComment(true);
                    StatReporter.getInstance().reportComment(pkg, market, 2, System.currentTimeMillis());
                }
            });
        }
    }

    /**
     * Posted like hideLoadingDialog, so worker threads can call it. The in-layout panel takes the
     * page's background and text colors so it matches the current theme.
     */
    private void showLoadingDialog() {
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                // 加载提示直接显示在布局上
                mdialog = (LinearLayout) findViewById(R.id.dialogui_ll_bg);
                mdialog.setVisibility(View.VISIBLE);
                ProgressBar progress = (ProgressBar) findViewById(R.id.pb_bg);
                TextView msg = (TextView) findViewById(R.id.dialogui_tv_msg);
                mdialog.setBackgroundColor(pageFactory.getBgColor());
                msg.setTextColor(pageFactory.getTextColor());
                progress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.dialogui_rotate_mum_light));
            }
        });
    }

    /**
     * 选择下次要显示的广告信息，返回是否有下一条可显示的广告，并进行保存供内容页显示。
     */
    private boolean selectNextAd() {
        int adNow = AppPreferences.getInstance(APPApplication.getContext()).getAdNow();
        boolean canShow = false;
        for (int i = 0; i < AdManager.ownAdList.size(); i++) {
            Logger.logNotice(TAG, "adNow:" + adNow);

            // Round robin from the saved cursor. With 3 ads and adNow 7, it tries positions 1, 2
            // and 0, and stores adNow one past the accepted ad, for example 9 when position 2 is
            // taken.
            AdManager.currentAdItem = AdManager.ownAdList.get(adNow % AdManager.ownAdList.size());
            Logger.logNotice(TAG, "adlistBean:" + APPApplication.gsonInstance().toJson(AdManager.currentAdItem));
            ++adNow;
            // An ad is accepted only for an SDK type. An "up" ad also needs its package installed;
            // a "dl" ad needs it absent.
            if (AdManager.isSdkType(AdManager.currentAdItem.getAdType())) {
                if (!("up".equals(AdManager.currentAdItem.getAdType())) || AdDownloader.isPackageInstalled(AdManager.currentAdItem.getPkg())) {
                    if (!("dl".equals(AdManager.currentAdItem.getAdType())) || !AdDownloader.isPackageInstalled(AdManager.currentAdItem.getPkg())) {
                        AppPreferences.getInstance(APPApplication.getContext()).setAdNow(adNow);
                        canShow = true;
                        break;
                    }
                }
            }
        }

        // After a full pass with nothing accepted, the cursor has moved by the list size. With an
        // empty list the loop is skipped and the unchanged value is saved.
        if (!canShow) {
            AppPreferences.getInstance(APPApplication.getContext()).setAdNow(adNow);
            return false;
        }

        return true;
    }

    /**
     * Builds a new component and returns its interactor on each call, rather than the injected
     * readInteractor. Each ChapterLoader takes its own.
     */
    public BookQueryInteractor getReadInteractor() {
        return buildComponent().interactor();
    }

    /**
     * Set only when initReadingView finds the opening page is also the last page. The ChapterEvent
     * consumer checks it.
     */
    private boolean bitmapReady = false;

    /**
     * Copies a bitmap's pixels into the back buffer at the origin. It is used when no next page
     * exists.
     */
    public void drawBitmapToBack(Bitmap bitmap) {
        backCanvas.drawBitmap(bitmap, 0, 0, null);
    }

    /**
     * Null is ignored; otherwise credit and no-ad count are copied to AccountManager, and the spent
     * ticket passes the chapter as the ad wall does.
     */
    @Override
    public void showNotAdCount(NotAdCount na) {
        if(na != null){
            AccountManager acctMgr = AccountManager.getInstance();
            acctMgr.setCredit(na.getCredit());
            acctMgr.setNoAdCount(na.getNoAdCount());
            BookRepository.getInstance().incrementChapterCount(book.getBookId());
        }
    }

    /**
     * Charset for reading chapter files. It is set once in loadBookFromIntent and passed to every
     * openChapter.
     */
    String charsetName;

    /**
     * Position in chapterList of the highlighted keyword hit.
     */
    int searchIndex;

    /**
     * Screen-timeout setting from prefs. The "pmcsum" extra in onActivityResult can replace it.
     */
    long pmcSum;

    /**
     * When set, the volume keys turn pages and onKeyUp consumes every key-up.
     */
    boolean volumeKeyPaging;
    boolean jcEnabled;

    /**
     * True while a CacheEvent for this book reports less than 1.0. addCache refuses to start
     * another download while it is true.
     */
    boolean caching;

    /**
     * Keyword-search mode. keySearchData is the JSON result from the search screen, key is the
     * search term and chapterList holds the parsed hits.
     */
    boolean keySearching;
    String keySearchData;
    String key;
    List<ChapterRecord> chapterList;


    @BindView(R.id.pb_bg)
    ProgressBar pbBg;
    @BindView(R.id.dialogui_tv_msg)
    TextView dialoguiTvMsg;
    @BindView(R.id.dialogui_ll_bg)
    LinearLayout mdialog;
    @BindView(R.id.markmark)
    ImageView markmark;
    @BindView(R.id.readmainlinear)
    FrameLayout readmainlinear;
    @BindView(R.id.touchdiv2)
    LinearLayout touchdiv2;
    @BindView(R.id.touchdiv)
    LinearLayout touchdiv;
    @BindView(R.id.gridView1)
    DISRecyclerView gridView1;
    @BindView(R.id.toolmain)
    LinearLayout toolmain;
    @BindView(R.id.lightmode)
    ImageView lightmode;
    @BindView(R.id.keyprogress)
    LinearLayout keyprogress;
    @BindView(R.id.toptop)
    LinearLayout toptop;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    /**
     * Custom page view that draws frontBitmap and backBitmap, runs auto turning and reports
     * font-change gestures through its listener.
     */
    @BindView(R.id.transformPage)
    TransformPage transformPage;
    @BindView(R.id.flGdt)
    FrameLayout flGdt;

    /**
     * Margin values for the spacing popup and the presets. They are written to
     * SharedPreferencesUtil before each rebuildFactory.
     */
    int marginWidth;
    int marginHeight;

    /**
     * Launch extras. isSerial is passed to the contents screen and inverted into the download's
     * isGg flag. outline supplies three fields of each new bookmark.
     */
    boolean isSerial;
    BookDetailOutline outline;

    SimpleDateFormat format;

    SeekBar percenseekbar;
    SeekBar lightseekbar;
    SeekBar ziinfoSeekBarWidth;
    SeekBar ziinfoSeekBarHeight;
    SeekBar ziinfoSeekBatSpace;


    /**
     * The font popup's root view, kept so PrefsInfo and updatePrefsHighlight can find the preset
     * images. It is null until initFontPopup runs.
     */
    View layout1;

    /**
     * 0 is landscape and 1 is portrait, read from prefs.getScreen. Only these two values are
     * handled by the menu toggle.
     */
    int orientation = 1;
    //亮度
    int brightness;
    //亮度来源选择
    boolean systemBrightness;

    /**
     * Dispatches a toolbar grid tap by position. Afterwards it hides the toolbar, its touch layer
     * and the light bar whichever item was tapped, including position 7, which has no case.
     */
    private void onToolItemClick(int position) {
        switch (position) {
            // Opens the contents and bookmark screen with the current chapter and offset. The
            // result comes back in onActivityResult under request code 338.
            case 0: {
                // 目录书签
                prefs.setReadMode(this, ReaderConstants.modeDefault);
                Intent intent = new Intent(this,
                        MuluMarkActivity.class);
                intent.putExtra("chapter", book.getId());
                intent.putExtra("data", pageFactory.getStartOffset());
                intent.putExtra("book", book);
                intent.putExtra("bookId", book.getBookId());
                intent.putExtra("bookName", book.getBookName());
                intent.putExtra("isSerial", isSerial);
                startActivityForResult(intent,
                        338);
                break;
            }
            // The seek bar's progress is the chapter index.
            case 1:
                // 跳转进度
                if (progressPopup == null)
                    initProgressPopup();
                percenseekbar.setProgress(book.getId());
                process.setText(pageFactory.getPageIndicatorText());
                progressPopup.showAtLocation(transformPage,
                        Gravity.BOTTOM, 0, 0);
                break;
            // Flips between landscape and portrait, relabels entry 2 to offer the other
            // orientation and saves the choice.
            case 2:
                // 横竖屏

                if (orientation == 0) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    orientation = 1;
                    menuItems.get(2).put("text", "横屏");
                } else if (orientation == 1) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    orientation = 0;
                    menuItems.get(2).put("text", "竖屏");
                }

                menuAdapter.notifyDataSetChanged();
                new SharedPreferencesUtil().setScreen(this, orientation);
                toggleToolbar();
                break;
            case 3:
                // 阅读模式 自动翻页
                if (readModePopup == null)
                    initReadModePopup();
                readModePopup.showAtLocation(transformPage,
                        Gravity.BOTTOM, 0, 0);
                break;
            // The size and font name are refreshed each time because they may have changed since
            // the popup was built.
            case 4:
                // 字体设置
                if (fontpop == null)
                    initFontPopup();
                fontsum.setText(fontSize + "");
                fontPercent.setText(new SharedPreferencesUtil().getFontName(this));
                fontpop.showAtLocation(transformPage,
                        Gravity.BOTTOM, 0, 0);
                break;
            // showBgSettingPopup only builds the popup; it is shown here.
            case 5:
                // 阅读背景
                if (bgSettingPopup == null)
                    showBgSettingPopup();
                bgSettingPopup.showAtLocation(
                        transformPage, Gravity.BOTTOM, 0, 0);
                break;
            case 6:
                // 亮度夜间
                if (lightPopup == null)
                    initlightPopup();
                lightPopup.showAtLocation(transformPage,
                        Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
        toolmain.setVisibility(View.GONE);
        toolbarShown = !toolbarShown;
        touchdiv2.setVisibility(View.GONE);
        animateLightBarOut(1);

    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setPmcSum(long sum) {
    }

    boolean tapTurnEnabled = true;

    /**
     * Whether the toolbar is visible. The show and hide paths change it together with toolmain's
     * visibility.
     */
    boolean toolbarShown = false;

    /**
     * Result of countDirEntries for the position after a progress jump.
     */
    int bookmarkId = -1;

    //灯光页面
    AnimatorSet showlightAnimatorSet = null;
    /**
     * Slide animations for the light bar, built once by prepareDrawerAnimations.
     */
    AnimatorSet hidelightAnimatorSet = null;

    AnimatorSet bookmarkAnimatorSet = null;

    /**
     * 0 keeps the status bar and shortens the page. It is read from prefs in loadReadingSettings.
     */
    int fullScreenMode = 0;

    /**
     * Bold-title state. It is read from prefs at start and toggled by ChulinearOnclick.
     */
    boolean boldEnabled = false;

    /**
     * Line spacing, 30 until loadReadingSettings reads the stored value. The spacing popup and the
     * presets change it.
     */
    int lineSpacing = 30;

    // 夜间模式
    boolean nightMode = false;

    boolean keepScreenOn = false;

    @Override
    public int getLayoutId() {
        return R.layout.read2_layout;
    }


    @Override
    protected void injectComponent() {
        buildComponent().injectRead2Activity(this);
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMsg(String msg) {

    }

    /**
     * Presenter progress callback; here it hides the in-layout loading panel.
     */
    @Override
    public void showProgress() {
        hideLoadingDialog();
    }

    /**
     * Presenter callback that opens the ad screen for this book.
     */
    @Override
    public void onReset() {
        startActivity(new Intent(this, AdActivity.class).putExtra("bookid", book.getBookId()));
    }

    /**
     * Presenter callback carrying a chapter index to switch to. It repeats the chapter-switch
     * path: new PBook and file, saved index, shelf sync, cleared loadingMore, new factory, redraw
     * and hidden loading panel.
     */
    @Override
    public void showCount(int chapter) {
        book = BookRepository.getInstance().createPBook(book.getBookName(), book.getBookId(), chapter);
        bookFile = new File(book.getAuthor());
        BookRepository.getInstance().saveChapterIndex(book.getBookId(), chapter);
        syncBookToServer();
        NovelPage.loadingMore = false;
        Logger.logError(TAG, "up 4");
        rebuildFactory();
        redrawPage();
        hideLoadingDialog();
    }

    /**
     * 0 slides the light bar in; any other value slides it out. The animator sets are built on
     * first use.
     */
    public void animateLightBar(int open_close) {
        if (showlightAnimatorSet == null) {
            prepareDrawerAnimations();
        }

        if (open_close == 0)
            showlightAnimatorSet.start();
        else
            hidelightAnimatorSet.start();
    }

    /**
     * Behaves the same as animateLightBar; the toolbar paths call this one.
     */
    public void animateLightBarOut(int open_close) {
        if (showlightAnimatorSet == null) {
            prepareDrawerAnimations();
        }
        if (open_close == 0)
            showlightAnimatorSet.start();
        else
            hidelightAnimatorSet.start();
    }

    /**
     * Makes the light bar visible and builds 300 ms translationY animators between -height and 0.
     * The height is read only here, so if the bar has not been laid out yet it is 0 and the slide
     * covers no distance.
     */
    public void prepareDrawerAnimations() {

        lightmode.setVisibility(View.VISIBLE);
        ObjectAnimator openlightAnimator = ObjectAnimator.ofFloat(lightmode,
                "translationY", -lightmode.getHeight(), 0);
        ObjectAnimator closelightAnimator = ObjectAnimator.ofFloat(lightmode,
                "translationY", 0, -lightmode.getHeight());

        showlightAnimatorSet = new AnimatorSet();
        hidelightAnimatorSet = new AnimatorSet();
        showlightAnimatorSet.setDuration(300);
        hidelightAnimatorSet.setDuration(300);
        showlightAnimatorSet.play(openlightAnimator);
        hidelightAnimatorSet.play(closelightAnimator);

    }

    /**
     * Entry point for setup. The order matters because each step reads fields the previous one
     * sets. It stops early when the intent carries no usable book.
     */
    @Override
    public void loadData() {
        currentActivity = activity;
        if (!loadBookFromIntent()) {
            return;
        }
        // 从设置中读取阅读设置项
        loadReadingSettings();

        // 获取并计算屏幕尺寸，设置相关控件布局参数
        measureScreen();

        // 创建阅读视图
        initReadingView();

        // 订阅RxBus事件
        subscribeRxBus();
    }

    /**
     * Builds the bookmark badge animation: slide in, then slide out after a 1000 ms delay.
     * setDuration(500) on the set applies to both parts, so the badge takes about 500 + 1000 + 500
     * = 2000 ms in all.
     */
    void showBookmarkAnim() {
        markview = (ImageView) findViewById(R.id.markmark);
        markview.setVisibility(View.VISIBLE);
        ObjectAnimator enter = ObjectAnimator.ofFloat(markview, "translationY", -markview.getHeight(), 0);

        ObjectAnimator exit = ObjectAnimator.ofFloat(markview, "translationY", 0, -markview.getHeight());
        exit.setStartDelay(1000);

        bookmarkAnimatorSet = new AnimatorSet();
        bookmarkAnimatorSet.setDuration(500);
        bookmarkAnimatorSet.play(enter).before(exit);

    }

    /**
     * Saves a bookmark at the current page's start offset, with a timestamp note, the page
     * indicator and the first line, then plays the badge animation. outline fills the preview, url
     * and name slots as written here, so the launch intent must carry it.
     */
    public void AddMask(View view) {
        // 添加到数据库
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        PBookmark bookmark = new PBookmark();
        bookmark.setBookId(book.getBookId());
        bookmark.setChapterIndex(book.getId());
        bookmark.setNote(format.format(new Date()));
        bookmark.setOffset(pageFactory.getStartOffset());
        bookmark.setChapterTitle(pageFactory.getFirstLine());
        bookmark.setCreateTime(pageFactory.getPageIndicator());
        bookmark.setTextPreview(outline.getTitle());
        bookmark.setBookmarkUrl(outline.getAuthor());
        bookmark.setBookName(outline.getCover());
        bookmark.setFlag(1);

        // toggleToolbar runs before the save, so the toolbar or any open popup closes first.
        toggleToolbar();
        ReaderDatabase.getInstance(getApplicationContext()).getHelper(getApplicationContext()).saveBookmark(bookmark);
        DialogUIUtils.showBottomToast("添加书签成功");

        if (bookmarkAnimatorSet == null) {
            showBookmarkAnim();
        }
        bookmarkAnimatorSet.start();
    }

    /**
     * Toggles bold chapter titles on the live factory and redraws. The button background switches
     * between the _f and plain corner shapes to show the state.
     */
    public void ChulinearOnclick(View view) {
        if (boldEnabled) {
            boldEnabled = false;
            chulinearT.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.shape_corner_360));
            boldEnabled = false;
            pageFactory.setBoldTitle(false);
            redrawPage();
        } else {
            boldEnabled = true;
            chulinearT.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.shape_corner_360_f));
            boldEnabled = true;
            pageFactory.setBoldTitle(true);
            redrawPage();
        }

    }

    public void FontAdd(View view) {
        changeFontSize(true);
    }

    public void FontDimin(View view) {
        changeFontSize(false);
    }

    /**
     * Handles the keyword bar buttons once search results exist. imageView1 goes to the previous
     * hit and imageView2 to the next. Any other view reopens SearchKeyActivity with the current
     * results, index and term, and expects ReaderConstants.codeBookList back.
     */
    public void KeyUpdate(View view) {
        if (chapterList != null) {
            if (view.getId() == R.id.imageView1) {
                moveKeySearch(false);
            } else if (view.getId() == R.id.imageView2) {
                moveKeySearch(true);
            } else {
                Intent intent = new Intent(this, SearchKeyActivity.class);
                intent.putExtra("id", book.getId());
                intent.putExtra("data", keySearchData);
                intent.putExtra("index", searchIndex);
                intent.putExtra("key", key);
                startActivityForResult(intent, ReaderConstants.codeBookList);
            }
        }
    }

    // 切换到上一个或下一个关键字结果
    void moveKeySearch(boolean next) {
        // Steps searchIndex within 0..size-1 and jumps to that hit. At either end the index stays
        // put and the same hit is shown again: with 5 hits and index 4, next keeps 4.
        if (next) {
            if (searchIndex < chapterList.size() - 1) {
                searchIndex++;
            }
        } else if (searchIndex > 0) {
            searchIndex--;
        }
        ChapterRecord record = chapterList.get(searchIndex);
        // Highlight the hit, then set the start and end offsets to its index and reset the lines
        // so the page is laid out from there.
        pageFactory.selectRange(record.getTitle(), record.getStartIndex(), record.getSize(),
                record.getStatus());
        pageFactory.selecting = true;
        int offset = chapterList.get(searchIndex).getIndex();
        pageFactory.setStartOffset(offset);
        pageFactory.setEndOffset(offset);
        pageFactory.resetLines();
        redrawPage();
    }

    /**
     * Leaves keyword-search mode the same way the back key does: clears the selection, hides the
     * bar and redraws.
     */
    public void exitkeysearch(View view) {
        keySearching = false;
        pageFactory.clearSelection();
        keyprogress.setVisibility(View.GONE);
        redrawPage();
    }

    public void ToolHide(View view) {
        Logger.logNotice(TAG, "ToolHide");
        toggleToolbar();
    }


    /**
     * Called by the menu key, ToolHide, AddMask and the orientation item. If any popup is open,
     * the first one found is dismissed and nothing else happens. Otherwise it toggles autoReadPop
     * during auto reading, toggles bookmarkpop during voice reading, and only then shows or hides
     * the toolbar, touch layer and light bar.
     */
    public void toggleToolbar() {
        Logger.logNotice(TAG, "toolinfoorhide");
        if (bgSettingPopup != null && bgSettingPopup.isShowing()) {
            bgSettingPopup.dismiss();
        } else if (keysearch != null && keysearch.isShowing()) {
            keysearch.dismiss();
        } else if (spacingPopup != null && spacingPopup.isShowing()) {
            spacingPopup.dismiss();
        } else if (fontpop != null && fontpop.isShowing()) {
            fontpop.dismiss();
        } else if (lightPopup != null && lightPopup.isShowing()) {
            lightPopup.dismiss();
        } else if (progressPopup != null && progressPopup.isShowing()) {
            progressPopup.dismiss();
        } else if (bookmarkpop != null && bookmarkpop.isShowing()) {
            bookmarkpop.dismiss();
        } else if (readModePopup != null && readModePopup
                .isShowing()) {
            readModePopup.dismiss();
        } else if (searchpop != null && searchpop.isShowing()) {
            searchpop.dismiss();
        } else if (autoReading) {
            // autoReadPop exists only after initReadModePopup has run. autoReading is set true by
            // that popup's button, so the popup is built first.
            if (autoReadPop.isShowing()) {
                autoReadPop.dismiss();
            } else
                autoReadPop.showAtLocation(transformPage,
                        Gravity.BOTTOM, 0, 0);
        } else if (voiceReading) {
            if (bookmarkpop.isShowing()) {
                bookmarkpop.dismiss();
            } else
                bookmarkpop.showAtLocation(transformPage,
                        Gravity.BOTTOM, 0, 0);
        } else {
            if (toolbarShown) {
                toolmain.setVisibility(View.GONE);
                Logger.logNotice(TAG, "div gone");
                touchdiv2.setVisibility(View.GONE);
                animateLightBarOut(1);
            } else {
                toolmain.setVisibility(View.VISIBLE);
                Logger.logNotice(TAG, "div visible");
                touchdiv2.setVisibility(View.VISIBLE);
                animateLightBarOut(0);
            }
            toolbarShown = !toolbarShown;
        }

    }

    public void preChapter(View view) {
        pageFactory.preChapter();
    }

    public void nextChapter(View view) {
        pageFactory.nextChapter();
    }

    /**
     * Message 1 puts touchdiv back to the layout params saved in measureScreen.
     */
    Handler uiHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (!voiceReading) {
                    }
                    break;

                case 1:
                    touchdiv.setLayoutParams(touchLayoutParams);
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Step buttons for manual brightness: imageView2 lowers it by 5, the other button raises it by
     * 5, then the value is saved and applied. Nothing happens while the system brightness is
     * followed. Moving lightseekbar also fires its onProgressChanged, which applies the value once
     * more.
     */
    public void LightoptinOnclick(View view) {
        if (!systemBrightness) {

            // 设置亮度
            if (view.getId() == R.id.imageView2) {
                brightness = brightness - 5;
                lightseekbar.setProgress(brightness);
            } else {
                brightness = brightness + 5;
                lightseekbar.setProgress(brightness);
            }
            new SharedPreferencesUtil().setLightSum(this,
                    brightness);
            setWindowBrightness(this, brightness);
        }

    }


    /**
     * Clamps the value to 5..255, keeps the result in this.brightness and sets the window's
     * screenBrightness as a fraction. For example, 128 becomes 128 / 255 ≈ 0.502, and -1 or 0 are
     * raised to 5, about 0.0196. Failures from the window are ignored.
     */
    public void setWindowBrightness(Activity activity, int brightness) {
        if (brightness <= 5) {
            brightness = 5;
        }
        if (brightness > 255) {
            brightness = 255;
        }
        this.brightness = brightness;

        try {
            WindowManager.LayoutParams lp = activity.getWindow()
                    .getAttributes();
            lp.screenBrightness = (brightness <= 0 ? 1 : brightness) / 255f;
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {

        }

    }

    /**
     * Menu toggles the toolbar unless text is being copied. The volume keys turn pages when volume
     * paging is on and neither voice nor auto reading is running. Back first hides touchdiv2, then
     * leaves one state per press in this order: keyword search, copying, auto reading, bookmark
     * popup, search popup, voice reading, toolbar, then the remaining popups. It finishes the
     * activity when none of these applied.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {

            if (transformPage.copying) {
                return false;
            }
            toggleToolbar();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (volumeKeyPaging & !voiceReading & !autoReading) {
                swipeToNextPage();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (volumeKeyPaging & !voiceReading & !autoReading) {
                swipeToPrevPage();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            Logger.logError(TAG, "keycode 4");
            touchdiv2.setVisibility(View.GONE);
            if (keySearching) {
                keySearching = false;
                pageFactory.clearSelection();
                keyprogress.setVisibility(View.GONE);
                redrawPage();
                return true;
            }

            if (transformPage.copying) {
                transformPage.setCopying(false);
                pageFactory.clearSelection();
                redrawPage();
                copyPop.dismiss();
                return true;
            }

            if (autoReading) {
                autoReading = false;
                transformPage.stopAutoTurn();
                DialogUIUtils.showBottomToast("取消自动阅读");
                return true;
            }
            if (bookmarkpop != null && bookmarkpop.isShowing()) {
                bookmarkpop.dismiss();
                return true;
            }
            if (searchpop != null && searchpop.isShowing()) {
                searchpop.dismiss();
                return true;
            }
            if (voiceReading) {
                voiceReading = false;
                DialogUIUtils.showBottomToast("取消语音阅读");


                pageFactory.mark = 0;
                pageFactory.clearSelection();
                redrawPage();
                touchdiv.setLayoutParams(touchLayoutParams);

                return true;
            }
            if (toolbarShown) {
                toolmain.setVisibility(View.GONE);
                toolbarShown = !toolbarShown;
                touchdiv2.setVisibility(View.GONE);
                animateLightBar(1);
                return true;
            }
            if (bgSettingPopup != null && bgSettingPopup.isShowing()) {
                bgSettingPopup.dismiss();
                return true;
            }
            if (fontpop != null && fontpop.isShowing()) {
                fontpop.dismiss();
                return true;
            }
            if (spacingPopup != null && spacingPopup
                    .isShowing()) {
                spacingPopup.dismiss();
                return true;
            }
            if (lightPopup != null && lightPopup.isShowing()) {
                lightPopup.dismiss();
                return true;
            }
            if (progressPopup != null && progressPopup.isShowing()) {
                progressPopup.dismiss();
                return true;
            }
            if (keysearch != null && keysearch.isShowing()) {
                keysearch.dismiss();
                return true;
            }
            if (autoReadPop != null && autoReadPop.isShowing()) {
                autoReadPop.dismiss();
                return true;
            }
            finish();

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With volume paging on, every key-up is reported as handled, not only the volume keys.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (volumeKeyPaging) {
            return true;
        } else
            return super.onKeyUp(keyCode, event);

    }

    /**
     * Applies results from the screens opened here. Request 338 with RESULT_OK (-1) comes from the
     * contents screen and switches chapter. The ReaderConstants chapter, book-list and update
     * results move within the chapter and may carry keyword hits. Result 333 returns settings, and
     * 135 triggers a rebuild.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean isChapterResult = false;
        boolean isSearchResult = false;
        boolean isUpdateResult = false;
        if (resultCode == ReaderConstants.codeChapter)
            isChapterResult = true;
        if (resultCode == ReaderConstants.codeBookList)
            isSearchResult = true;
        if (resultCode == ReaderConstants.codeUpdate)
            isUpdateResult = true;

        if (requestCode == 338 && -1 == resultCode) {
            // The chapter defaults to 0 if the extra is missing. The new factory opens at offset
            // -1, and the "scolly" offset is applied afterwards, falling back to the factory's
            // start offset.
            int c_id = data.getIntExtra("chapter", 0);

            //修改阅读记录数据库中的章节
            book = BookRepository.getInstance().createPBook(book.getBookName(), book.getBookId(), c_id);
            bookFile = new File(book.getAuthor());
            BookRepository.getInstance().saveChapterIndex(book.getBookId(), c_id);
            Logger.logError(TAG, "up 1");
            rebuildFactory();

            // 重新同步书架，更新最后一章节
            syncBookToServer();

            int y = data.getIntExtra("scolly",
                    pageFactory.getStartOffset());
            pageFactory.setStartOffset(y);
            pageFactory.setEndOffset(y);
            pageFactory.resetLines();

            redrawPage();

        } else if ((isChapterResult | isSearchResult | isUpdateResult) && data != null) {
            pageFactory.selecting = true;
            int y = data.getIntExtra("scolly",
                    pageFactory.getStartOffset());
            pageFactory.setStartOffset(y);
            pageFactory.setEndOffset(y);
            pageFactory.resetLines();

            redrawPage();
            // Keyword results arrive as JSON in "data". Parsing them turns on search mode and
            // shows the previous/next bar.
            if (data.getStringExtra("data") != null) {
                Gson gson = new Gson();
                keySearchData = data.getStringExtra("data");
                key = data.getStringExtra("key");
                chapterList = gson.fromJson(keySearchData,
                        ChapterList.class).getChapters();
                searchIndex = data.getIntExtra("currentkeyindex", 0);
                keySearching = true;
                keyprogress.setVisibility(View.VISIBLE);
            }

        }
        // Settings result: updates pmcSum and volume paging from the extras, keeping the old
        // values when they are absent, and turns on the percent display when "bfbchange" is true.
        if (resultCode == 333) {
            if (data == null) {
                return;
            }
            // 返回新的pmcsum
            long newpmcsum = data.getLongExtra("pmcsum", pmcSum);
            volumeKeyPaging = data.getBooleanExtra("ylfy",
                    volumeKeyPaging);

            if (newpmcsum != pmcSum) {
                pmcSum = newpmcsum;
                setPmcSum(pmcSum);

            }
            if (data.getBooleanExtra("bfbchange", false)) {
                pageFactory.setShowPercent(true);
                redrawPage();
            }
        }
        // Result 135 only needs a fresh factory and a redraw of the current chapter.
        if (resultCode == 135) {
            Logger.logError(TAG, "up 2");
            rebuildFactory();
            redrawPage();
        }

    }

    /**
     * Re-measures the page, builds a new factory at the new size, reopens the chapter at offset
     * -1, reallocates both buffers and re-registers the listeners. Unlike in initReadingView, the
     * buffers here are always ARGB_8888.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 获取屏幕宽高
        screenWidth = DeviceUtils.getScreenWidth(this);
        screenHeight = DeviceUtils.getContentHeight(this);
        if (fullScreenMode == 0) {
            screenHeight = DeviceUtils.getContentHeight(this) - ReaderConstants.modeNone;
        }
        Logger.logNotice(TAG, "configure change ,Width and Height==================" + screenWidth + " "
                + screenHeight);
        transformPage.setPageSize(screenWidth, screenHeight);
        pageFactory = new NovelPage(getApplicationContext(), this,
                transformPage, screenWidth, screenHeight);
        transformPage.setFactory(pageFactory);

        // 设置电池电量
        pageFactory.setProgress(batteryLevel);


        // openChapter runs before the new buffers exist; redrawPage at the end paints them.
        pageFactory.openChapter(book.getBookId(), book.getBookName(),book.getId(), bookFile, charsetName, -1, false);


        frontBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
                Bitmap.Config.ARGB_8888);
        backBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
                Bitmap.Config.ARGB_8888);
        frontCanvas = new Canvas(frontBitmap);
        backCanvas = new Canvas(backBitmap);

        // The listeners have to be set again because the old ones belong to the replaced factory.
        pageFactory.setFirstPageListener(new NovelPage.FirstPageListener() {

            @Override
            public void onFirstPage() {
            }
        });

        pageFactory.setLastPageListener(new NovelPage.LastPageListener() {

            @Override
            public void onLastPage() {
                uiHandler.sendEmptyMessage(0);
                if (autoReading) {
                    autoReading = false;
                    transformPage.stopAutoTurn();
                }
            }
        });

        pageFactory.setLoadMoreListener(new NovelPage.LoadMoreListener() {

            @Override
            public void onLoadMore() {
                String id = book.getBookId();
                if (!BookRepository.getInstance().isBookFullyCached(id))
                    new ChapterLoader(id, book.getId() + 1, true).start();

            }

            @Override
            public void loadChapter(boolean showLoading) {
                String id = book.getBookId();
                if (!BookRepository.getInstance().isBookFullyCached(id))
                    new ChapterLoader(id, book.getId() - 1, showLoading).start();

            }
        });

        pageFactory.resetLines();
        redrawPage();

    }


    /**
     * Worker threads reach the UI through this handler's post(); onDestroy clears its queue.
     */
    Handler mainHandler = new ActivityHandler(this);

    private boolean voiceReading=false;

    /**
     * Worker thread that switches the reader to chapter c_id of book id. The paging hooks create
     * and start it. The constructor runs on the caller's thread and takes its own interactor from
     * getReadInteractor.
     */
    private class ChapterLoader extends Thread {
        private String id;
        private int c_id;

        private boolean showLoading;

        private BookQueryInteractor interactor;

        public ChapterLoader(String bookId,int cID, boolean hasLoading) {
            id = bookId;
            c_id = cID;
            showLoading = hasLoading;
            interactor = getReadInteractor();

        }

        @Override
        public void run() {
            // The table of contents is loaded here, off the main thread.
            BookChapters series = BookRepository.getInstance().loadChapters(id);

            Logger.logError(TAG, "Read2Activity chapter " + c_id);
            // Out-of-range requests end paging quietly. With 120 chapters, c_id 120 or -1 (from
            // loadChapter at chapter 0) hides the loading panel, clears loadingMore and paging,
            // and returns.
            if (c_id < 0 || series == null || series.getMixToc() == null || c_id >= series.getMixToc().getChapters().size()) {
                hideLoadingDialog();
                NovelPage.loadingMore = false;
                transformPage.setPaging(false);
                return;
            }

            // Captured as final for the callbacks, because book itself may be replaced before they
            // run.
            final String title = book.getBookName();
            List<BookChapters.MixTocBean.ChaptersBean> list = series.getMixToc().getChapters();

            // For a cached chapter, book and bookFile are replaced on the main thread, together
            // with the factory work posted there.
            if (BookRepository.getInstance().isChapterCached(id, c_id)) {
                mainHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        book = BookRepository.getInstance().createPBook(title, id, c_id);
                        bookFile = new File(book.getAuthor());
                        BookRepository.getInstance().saveChapterIndex(id, c_id);

                        syncBookToServer();

                        NovelPage.loadingMore = false;
                        Logger.logError(TAG, "up 16");
                        rebuildFactory();
                        // The new chapter opens at offset 0. When the load came from
                        // loadChapter(false), resetPageCache also runs before the redraw.
                        pageFactory.setStartOffset(0);
                        pageFactory.setEndOffset(0);
                        if (!showLoading)
                            resetPageCache();
                        redrawPage();
                        transformPage.setPaging(false);
                        hideLoadingDialog();

                        // The comment prompt is checked only on this cached path; its exceptions
                        // are printed and ignored.
                        try {
                            showCommentPromptIfDue();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                    }
                });

            } else {
                // Uncached chapters are fetched by the title and link in the table of contents.
                // onData then performs the same switch as the cached branch, without the comment
                // prompt.
                showLoadingDialog();

                interactor.queryBooks(title, id, c_id, list.get(c_id).getTitle(), list.size(), list.get(c_id).getLink(), new Callback() {

                    @Override
                    public void hideProgress() {
                    }

                    @Override
                    public void showMessage(String msg) {

                    }

                    @Override
                    public void gotoSignIn() {

                    }

                    @Override
                    public void onData(Object obj) {
                        book = BookRepository.getInstance().createPBook(title, id, c_id);
                        bookFile = new File(book.getAuthor());
                        BookRepository.getInstance().saveChapterIndex(id, c_id);
                        NovelPage.loadingMore = false;
                        Logger.logError(TAG, "up 17");
                        syncBookToServer();
                        rebuildFactory();
                        pageFactory.setStartOffset(0);
                        pageFactory.setEndOffset(0);
                        if (!showLoading)
                            resetPageCache();
                        redrawPage();
                        transformPage.setPaging(false);
                        hideLoadingDialog();

                    }

                });
            }
        }

    }


    /**
     * Wipes buffer 0 (front) or any other index (back) to transparent with a CLEAR xfermode, then
     * sets the paint back to SRC. The paint is created once and reused.
     */
    void clearCanvas(int index) {
        if (clearPaint == null) {
            clearPaint = new Paint();
        }
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        if (index == 0)
            frontCanvas.drawPaint(clearPaint);
        else
            backCanvas.drawPaint(clearPaint);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    Paint clearPaint;

    /**
     * Repaints both buffers from the current factory and hands them to the view; setting changes
     * and chapter switches in this class end here. Xoffset goes back to 0 so no half-turned page
     * remains.
     */
    public void redrawPage() {
        clearCanvas(0);
        clearCanvas(1);
        Logger.logError(TAG, "DrawFactory");
        // Same sequence as initReadingView: paint the current page, step forward, paint the next
        // page, step back.
        pageFactory.drawCurrentPage(frontCanvas);

        pageFactory.nextPage();

        if (pageFactory.isLastPage()) {
            // On the last page the back buffer gets a pixel copy of the front, as in
            // initReadingView.
            drawBitmapToBack(frontBitmap);
        } else {
            pageFactory.drawCurrentPage(backCanvas);
            pageFactory.setLastPage(false);
            pageFactory.prePage();
        }
        transformPage.setXoffset(0);
        transformPage.setFactory(pageFactory);
        transformPage.setBitmap(frontBitmap, backBitmap);
        transformPage.postInvalidate();
    }


    /**
     * Replaces pageFactory with a new one for the current chapter and size, reapplies night mode,
     * listeners and battery level, and opens the chapter at offset -1. Settings handlers save
     * their preference first, then call this and redrawPage. Its last-page listener only stops
     * auto reading and sends no uiHandler message, unlike the other two.
     */
    public void rebuildFactory() {
        if (fullScreenMode == 0) {
            screenHeight = DeviceUtils.getContentHeight(this) - ReaderConstants.modeNone;
        } else {
            screenHeight = DeviceUtils.getContentHeight(this);
        }

        Logger.logInfo(TAG, "update factory height:" + screenHeight);
        pageFactory = new NovelPage(getApplicationContext(), this,
                transformPage, screenWidth, screenHeight);
        if (nightMode)
            pageFactory.setNightTheme(true);

        pageFactory.setFirstPageListener(new NovelPage.FirstPageListener() {

            @Override
            public void onFirstPage() {
            }
        });

        pageFactory.setLastPageListener(new NovelPage.LastPageListener() {

            @Override
            public void onLastPage() {
                if (autoReading) {
                    autoReading = false;
                    transformPage.stopAutoTurn();
                }
            }
        });

        pageFactory.setLoadMoreListener(new NovelPage.LoadMoreListener() {

            @Override
            public void onLoadMore() {
                String id = book.getBookId();
                if (!BookRepository.getInstance().isBookFullyCached(id))
                    new ChapterLoader(id, book.getId() + 1, true).start();

            }

            @Override
            public void loadChapter(boolean showLoading) {
                String id = book.getBookId();
                if (!BookRepository.getInstance().isBookFullyCached(id))
                    new ChapterLoader(id, book.getId() - 1, showLoading).start();

            }
        });

        transformPage.setFactory(pageFactory);
        pageFactory.setProgress(batteryLevel);
        // book, bookFile and charsetName must already point at the wanted chapter.
        pageFactory.openChapter(book.getBookId(), book.getBookName(),book.getId(), bookFile, charsetName, -1, true);
    }


    /**
     * Decides how to handle the ad wall for this book. It does nothing when selectNextAd finds no
     * ad, and nothing for a signed-in user of type "V". It spends a ticket through the presenter
     * when a signed-in user has no-ad tickets and a network; otherwise it opens AdActivity.
     * selectNextAd advances the ad cursor even when the user then skips the ad.
     */
    public void showReadAd() {
        if (selectNextAd()) {
            if (AccountManager.getInstance().isLoggedIn()) {
                AccountUser user = AccountManager.getInstance().getUser();

                if (user.getType().equals("V")) {
                    // VIP用户，不能跳转到广告页，返回
                    return;
                }

                if (user.getNoAdCount() > 0 && DeviceUtils.isNetworkAvailable(activity)) {
                    presenter.useTicket(user.getToken(), System.currentTimeMillis());

                    return;
                }
            }

            Intent intent = new Intent(this, AdActivity.class);
            intent.putExtra("bookid", book.getBookId());
            startActivity(intent);
        } else {
            Logger.logError(TAG, "no type ok");
        }


    }


    /**
     * Listens on the main thread for cache-progress, chapter and next-page events, and keeps the
     * Disposables for onDestroy.
     */
    public void subscribeRxBus() {
        readCacheSubscription = RxBus.getDefault().toObservable(CacheEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CacheEvent>() {
                    @Override
                    public void accept(@NonNull CacheEvent cacheEvent) throws Exception {
                        // Only events for this book count. A percent of exactly 1.0 ends caching;
                        // any other value, such as 0.4, marks it in progress.
                        if (cacheEvent.getBookId().equals(book.getBookId())
                                && cacheEvent.getPercent() == 1.0f) {
                            caching = false;

                        } else if (cacheEvent.getBookId().equals(book.getBookId())) {
                            caching = true;
                        }
                    }
                });

        readChapterSubscription = RxBus.getDefault().toObservable(ChapterEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChapterEvent>() {
                    @Override
                    public void accept(@NonNull ChapterEvent chapterEvent) throws Exception {
                        if (bitmapReady) {

                        }
                    }
                });


        // A NextPageEvent turns the page the same way the volume-down key does.
        readNextPageSubscription = RxBus.getDefault().toObservable(NextPageEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NextPageEvent>() {
                    @Override
                    public void accept(@NonNull NextPageEvent pageEvent) throws Exception {
                        swipeToNextPage();

                    }
                });
    }


    /**
     * Fakes a right-to-left drag near the lower right of the page view. On a 1080 by 1800 page:
     * down at (980, 1600), move to (880, 1600), up at (880, 1500). The events are recycled after
     * delivery.
     */
    void swipeToNextPage() {
        hideLoadingDialog();
        Logger.logError(TAG, "Read2");
        long t = SystemClock.uptimeMillis();
        MotionEvent event0 = MotionEvent.obtain(t, t,
                MotionEvent.ACTION_DOWN, screenWidth - 100, screenHeight - 200, 0);
        MotionEvent event = MotionEvent.obtain(t, t,
                MotionEvent.ACTION_MOVE, screenWidth - 200, screenHeight - 200, 0);
        MotionEvent event2 = MotionEvent.obtain(t, SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, screenWidth - 200, screenHeight - 300, 0);
        transformPage.onTouchEvent(event0);
        transformPage.onTouchEvent(event);
        transformPage.onTouchEvent(event2);
        event0.recycle();
        event.recycle();
        event2.recycle();
    }

    /**
     * Fakes a left-to-right drag starting near the left edge. On a 1080 by 1800 page: down at
     * (100, 1600), move to (190, 1650), up at (1070, 1700).
     */
    void swipeToPrevPage() {
        hideLoadingDialog();
        long t = SystemClock.uptimeMillis();
        MotionEvent event0 = MotionEvent.obtain(t, t,
                MotionEvent.ACTION_DOWN, 100, screenHeight - 200, 0);
        MotionEvent event = MotionEvent.obtain(t, t,
                MotionEvent.ACTION_MOVE, 190, screenHeight - 150, 0);
        MotionEvent event2 = MotionEvent.obtain(t, SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, screenWidth - 10, screenHeight - 100, 0);
        transformPage.onTouchEvent(event0);
        transformPage.onTouchEvent(event);
        transformPage.onTouchEvent(event2);
        event0.recycle();
        event.recycle();
        event2.recycle();
    }

    /**
     * Page-view statistics end and start are keyed by the book name.
     */
    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, book.getBookName());
    }

    /**
     * Also reapplies the timeout setting and clears AdManager.splashShown each time the reader
     * returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setPmcSum(pmcSum);
        AdManager.splashShown = false;
        TCAgent.onPageStart(this, book.getBookName());
    }

    /**
     * Toggles the night theme on the live factory, redraws, shows a toast and saves the state.
     * Only a button press (non-null view) also hides the toolbar, touch layer and light bar; the
     * light popup passes null.
     */
    public void nightmode(View view) {
        if (nightMode) {
            pageFactory.setNightTheme(false);
            redrawPage();
            nightMode = false;
            // 取消夜间模式
            DialogUIUtils.showBottomToast("退出夜间模式");
        } else {
            pageFactory.setNightTheme(true);
            redrawPage();
            nightMode = true;

            // 开启夜间模式
            DialogUIUtils.showBottomToast("进入夜间模式");
        }

        prefs.setNightMode(getApplicationContext(),
                nightMode);// 设置夜间模式
        if (view != null) {// 表示是按钮操作夜间模式
            toolmain.setVisibility(View.GONE);
            touchdiv2.setVisibility(View.GONE);
            toolbarShown = false;
            animateLightBar(1);
        }
    }


    /**
     * Builds two popups at once: the mode picker that starts auto reading, and the auto-read
     * controls with a stop button and a 0..30 second interval bar that starts at
     * ReaderConstants.timeoutMillis.
     */
    public void initReadModePopup() {
        View view = getLayoutInflater().inflate(
                R.layout.readmode_select_pop, null);

        autoReadText = (TextView) view.findViewById(R.id.button1);

        autoReadText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                autoReading = true;
                transformPage.startAutoTurn();
                DialogUIUtils.showBottomToast("开始自动阅读");
                readModePopup.dismiss();
            }
        });

        readModePopup = new PopupWindow(view,
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, true);
        readModePopup.setBackgroundDrawable(new BitmapDrawable());

        //自动阅读弹出界面

        View autoReadView = getLayoutInflater().inflate(
                R.layout.autoreadertool_pop, null);
        autoReadSum = (TextView) autoReadView.findViewById(R.id.textView1);
        autoReadChange = (TextView) autoReadView.findViewById(R.id.button1);

        autoReadChange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                autoReading = false;
                transformPage.stopAutoTurn();
                DialogUIUtils.showBottomToast("取消自动阅读");

                autoReadPop.dismiss();
            }
        });

        autoReadSum.setText(ReaderConstants.timeoutMillis / 1000 + "");
        SeekBar autoSeekBar = (SeekBar) autoReadView
                .findViewById(R.id.seekBar1);
        autoSeekBar.setMax(30);
        autoSeekBar.setProgress(ReaderConstants.timeoutMillis / 1000);

        autoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // A release at 0 is ignored, leaving the previous interval in place.
                if (progress != 0) {
                    setAutoReadInterval(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }
        });


        autoReadPop = new PopupWindow(autoReadView,
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, true);
        autoReadPop.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Stores the interval in ReaderConstants.timeoutMillis in milliseconds, so 8 becomes 8000. It
     * then calls nextGeneration and startAutoTurn on the view and saves the value in seconds.
     */
    public void setAutoReadInterval(int sum) {
        ReaderConstants.timeoutMillis = sum * 1000;
        autoReadSum.setText((ReaderConstants.timeoutMillis) / 1000 + "");
        transformPage.nextGeneration();
        transformPage.startAutoTurn();
        prefs.setAutoSpeed(this, ReaderConstants.timeoutMillis / 1000);
    }

    /**
     * Builds the brightness popup: a switch for following the system, a night-mode switch and a
     * 0..255 slider. A shape_corner_360 background marks a switch as off.
     */
    public void initlightPopup() {
        View view = getLayoutInflater().inflate(
                R.layout.lightoption_select_pop, null);

        sysLight = (TextView) view.findViewById(R.id.tvSystem);
        yejianLight = (TextView) view.findViewById(R.id.tvYejian);

        if (!systemBrightness) {
            sysLight.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.shape_corner_360));
        }

        if (!nightMode) {
            yejianLight.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.shape_corner_360));
        }

        yejianLight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                nightmode(null);

                //生效，修改图标
                if (!nightMode) {
                    yejianLight.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.shape_corner_360));

                } else {
                    yejianLight.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.shape_corner_360_f));
                }

            }
        });

        sysLight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Turning system brightness on applies originalBrightness, then puts the user's
                // value back into brightness, because setWindowBrightness overwrites that field.
                // Turning it off reapplies the user's value and re-enables the slider.
                if (systemBrightness) {
                    systemBrightness = false;

                    sysLight.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.shape_corner_360));
                    setWindowBrightness(Read2Activity.this, brightness);
                    lightseekbar.setEnabled(true);
                } else {
                    systemBrightness = true;
                    sysLight.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.shape_corner_360_f));
                    // 保存当前亮度
                    int cacheback = brightness;
                    // 使用系统亮度
                    setWindowBrightness(Read2Activity.this,
                            originalBrightness);
                    brightness = cacheback;
                    lightseekbar.setEnabled(false);
                }
                new SharedPreferencesUtil().setLightForSetting(
                        Read2Activity.this, systemBrightness);
            }
        });

        lightseekbar = (SeekBar) view.findViewById(R.id.seekBar1);
        lightseekbar.setMax(255);
        lightseekbar.setProgress(brightness);
        if (systemBrightness) {
            //灰色
            lightseekbar.setEnabled(false);
        }

        lightseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int lightNumber = seekBar.getProgress();
                brightness = lightNumber;

                new SharedPreferencesUtil().setLightSum(Read2Activity.this,
                        lightNumber);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Applies every change at once, including programmatic setProgress calls, because
            // fromUser is not checked. The value is saved only when the drag ends.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                setWindowBrightness(Read2Activity.this, progress);
            }
        });

        lightPopup = new PopupWindow(view,
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, false);
        lightPopup.setBackgroundDrawable(new BitmapDrawable());

    }


    public void finishclick(View view) {
        finish();
    }

    /**
     * List views of the two palettes, handed to ColorAdapter for each tab.
     */
    List<String> colors = Arrays.asList(bgColors);
    List<String> fcolors= Arrays.asList(fontColors);

    /**
     * Builds the color popup: a six-column grid that shows the background palette first, with tabs
     * that swap the adapter between background and font colors.
     */
    public void initBgSettingPopup() {
        View view = getLayoutInflater().inflate(R.layout.bgsetting_pop, null);
        colorRecycler = (RecyclerView) view.findViewById(R.id.rvColor);
        fontSelect = (TextView) view.findViewById(R.id.tvFontColor);
        bgSelect = (TextView) view.findViewById(R.id.tvBgColor);
        fontView = view.findViewById(R.id.vLine1);
        bgView = view.findViewById(R.id.vLine2);


        colorRecycler.setLayoutManager(new GridLayoutManager(this, 6));
        HashMap<String, Integer> map= new HashMap<>();
        map.put("top_decoration", CommonUtils.dpToPx(this, 20));
        map.put("bottom_decoration", CommonUtils.dpToPx(this, 0));
        map.put("left_decoration", CommonUtils.dpToPx(this, 10));
        map.put("right_decoration", CommonUtils.dpToPx(this, 10));
        colorRecycler.addItemDecoration(new SpaceItemDecoration(map));
        colorAdapter = new ColorAdapter(this, colors);
        colorRecycler.setAdapter(colorAdapter);
        fontSelect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fontCol = true;
                fontSelect.setTextColor(getResources().getColor(R.color.active_color));
                fontView.setVisibility(View.GONE);
                bgSelect.setTextColor(getResources().getColor(R.color.text_333));
                bgView.setVisibility(View.VISIBLE);
                colorAdapter.setColors(fcolors);
            }
        });
        bgSelect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fontCol = false;
                bgSelect.setTextColor(getResources().getColor(R.color.active_color));
                fontView.setVisibility(View.VISIBLE);
                fontSelect.setTextColor(getResources().getColor(R.color.text_333));
                bgView.setVisibility(View.GONE);
                colorAdapter.setColors(colors);

            }
        });

        colorAdapter.setItemListener(new AdapterListeners.ItemEventListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // A tap sets the position for the tab on screen, then both palettes are applied.
                // bgpost and fontpost start at 0 in each new activity, so the first tap pairs the
                // chosen color with entry 0 of the other palette.
                if (fontCol) {
                    fontpost = position;
                    colorAdapter.selectFontColor(fontpost);
                } else {
                    bgpost = position;
                    colorAdapter.selectBgColor(bgpost);
                }
                applyColorScheme(Color.parseColor(bgColors[bgpost]), Color.parseColor(fontColors[fontpost]));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        bgSettingPopup = new PopupWindow(view,
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        bgSettingPopup.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * True while the font tab is selected in the color popup.
     */
    private boolean fontCol = false;

    /**
     * Sets text and background on the live factory, redraws, saves both colors and leaves night
     * mode, both in prefs and in the field.
     */
    public void applyColorScheme(int bg, int font) {
        pageFactory.setTextColor(font);
        pageFactory.setBgColor(bg);
        redrawPage();
        prefs.setReadBackColor(this, bg);
        prefs.setFontColor(this, font);
        // 切换颜色后为白天模式
        prefs.setNightMode(this, false);
        nightMode = false;
    }

    private int bgpost = 0;
    private int fontpost = 0;

    /**
     * Only builds the popup; onToolItemClick shows it.
     */
    public void showBgSettingPopup() {
        initBgSettingPopup();
    }

    /**
     * Swaps the font popup for the spacing popup and saves preset 4, which matches none of the
     * preset images highlighted in initFontPopup.
     */
    public void customInfo(View view) {
        if (spacingPopup == null)
            initSpacingPopup();
        fontpop.dismiss();
        new SharedPreferencesUtil().setPrefs(this, 4);
        spacingPopup.showAtLocation(transformPage,
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the margin and line-spacing popup. Each bar saves its value and rebuilds the factory
     * only when released.
     */
    void initSpacingPopup() {
        View view = getLayoutInflater().inflate(
                R.layout.ziinfo_pop, null);
        ziinfoSeekBarWidth = (SeekBar) view.findViewById(R.id.seekBar1);
        ziinfoSeekBarHeight = (SeekBar) view.findViewById(R.id.seekBar5);
        ziinfoSeekBatSpace = (SeekBar) view.findViewById(R.id.seekBar2);

        spacingWidth = (TextView) view.findViewById(R.id.marginwidthsum);
        spacingHeight = (TextView) view
                .findViewById(R.id.marginheightsum);
        spacingSum2 = (TextView) view.findViewById(R.id.spacesum);

        marginWidth = new SharedPreferencesUtil().getMarginWidth(this, 25);
        marginHeight = new SharedPreferencesUtil().getMarginHeight(this,
                0);

        // setProgress runs before setMax(99), so at this point the bars still use SeekBar's
        // default max of 100.
        ziinfoSeekBarWidth.setProgress(marginWidth);
        ziinfoSeekBarHeight.setProgress(marginHeight);

        spacingWidth.setText(marginWidth + "");
        spacingHeight.setText(marginHeight + "");

        ziinfoSeekBarWidth.setMax(99);
        ziinfoSeekBarHeight.setMax(99);

        //左右边距
        ziinfoSeekBarWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Horizontal margins below 8 are ignored: the slider moves, but nothing is saved
                // or redrawn.
                if (ziinfoSeekBarWidth.getProgress() >= 8) {

                    new SharedPreferencesUtil().setMarginWidth(
                            getApplicationContext(),
                            ziinfoSeekBarWidth.getProgress());
                    Logger.logError(TAG, "up 8");
                    rebuildFactory();
                    redrawPage();

                    spacingWidth.setText(String.valueOf(ziinfoSeekBarWidth.getProgress()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }
        });


        //上下边距
        ziinfoSeekBarHeight
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        new SharedPreferencesUtil().setMarginHeight(
                                getApplicationContext(),
                                ziinfoSeekBarHeight.getProgress());
                        Logger.logError(TAG, "up 9");
                        rebuildFactory();
                        redrawPage();

                        spacingHeight.setText(String.valueOf(ziinfoSeekBarHeight
                                .getProgress()));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {
                    }
                });

        // 设置间距
        spacingSum2.setText(lineSpacing + "");
        ziinfoSeekBatSpace.setMax(88);
        ziinfoSeekBatSpace.setProgress(lineSpacing);
        ziinfoSeekBatSpace
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // lineSpacing takes the slider value even below 10, but only values of 10
                        // or more are saved and laid out.
                        lineSpacing = ziinfoSeekBatSpace.getProgress();
                        if (lineSpacing >= 10) {
                            new SharedPreferencesUtil().setLineSpaceSize(
                                    getApplicationContext(), lineSpacing);
                            Logger.logError(TAG, "up 10");
                            rebuildFactory();
                            redrawPage();
                            spacingSum2.setText(lineSpacing + "");
                        }

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {
                    }
                });

        spacingPopup = new PopupWindow(view,
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, false);
        spacingPopup.setBackgroundDrawable(new BitmapDrawable());

    }


    /**
     * Builds the chapter-jump popup, as wide as the display, with a bar whose max is the chapter
     * count.
     */
    void initProgressPopup() {
        View view = getLayoutInflater().inflate(
                R.layout.book_progress, null);
        percenseekbar = (SeekBar) view.findViewById(R.id.seekBar1);
        process = (TextView) view.findViewById(R.id.textView1);

        pageFactory.setChapterIndex(book.getId());

        process.setText(pageFactory.getPageIndicatorText());
        percenseekbar.setMax(pageFactory.getChapterCount());

        progressPopup = new PopupWindow(view,
                screenSize.x,
                LayoutParams.WRAP_CONTENT, true);
        progressPopup.setBackgroundDrawable(new BitmapDrawable());

        percenseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Logger.logNotice(TAG, "charsetName:" + charsetName);
                Logger.logNotice(TAG, "_progress after：" + seekBar.getProgress());
                // The bar can reach max, which is one past the last index. With 200 chapters, a
                // drag to 200 becomes 199.
                final int dest;
                //防止progress=bar.max
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    dest = seekBar.getProgress() - 1;
                } else {
                    dest = seekBar.getProgress();
                }

                // 切换章节
                String id = book.getBookId();
                String title = book.getBookName();
                // A cached chapter is switched to at once. Otherwise a thread loads the table of
                // contents and asks the presenter to load the chapter by its title and link.
                if (BookRepository.getInstance().isChapterCached(id, dest)) {
                    book = BookRepository.getInstance().createPBook(title, id, dest);
                    bookFile = new File(book.getAuthor());
                    BookRepository.getInstance().saveChapterIndex(book.getBookId(), dest);
                    Logger.logError(TAG, "up 3");
                    rebuildFactory();

                    syncBookToServer();

                    pageFactory.setStartOffset(0);
                    pageFactory.setEndOffset(0);
                    pageFactory.resetLines();
                    redrawPage();
                } else {
                    showLoadingDialog();

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            BookChapters series = BookRepository.getInstance()
                                    .loadChapters(book.getBookId());
                            if (series == null || series.getMixToc() == null) {
                                hideLoadingDialog();
                                return;
                            }
                            List<BookChapters.MixTocBean.ChaptersBean> list = series.getMixToc().getChapters();
                            presenter.loadShelfBooks(book.getBookName(), book.getBookId(), dest, list.get(dest).getTitle(), list.size(), list.get(dest).getLink());
                        }
                    }).start();
                }

                // The indicator update and bookmark lookup run right away in both branches, even
                // while an uncached chapter is still loading.
                pageFactory.setChapterIndex(dest);
                process.setText(pageFactory.getPageIndicatorText());

                // 判断当前位置是否在书签列表中
                bookmarkId = ReaderDatabase.getInstance(getApplicationContext())
                        .getHelper(getApplicationContext())
                        .countDirEntries(book.getId(), pageFactory.getStartOffset());

            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }
        });
    }

    /**
     * Changes fontSize by 2, saves it, rebuilds and redraws. Growing stops once the size is above
     * 105 and shrinking once it is below 10: 104 can grow to 106 but no further, and 10 can shrink
     * to 8 but no further.
     */
    public void changeFontSize(boolean isFontAdd) {
        if (isFontAdd && fontSize > 105)
            return;
        else if (!isFontAdd && fontSize < 10) {
            return;
        }
        if (isFontAdd) {
            fontSize += 2;
            new SharedPreferencesUtil().setFontSize(getApplicationContext(), fontSize);
            Logger.logError(TAG, "up 5");
            rebuildFactory();
            redrawPage();
        } else {
            fontSize -= 2;
            new SharedPreferencesUtil().setFontSize(getApplicationContext(), fontSize);
            Logger.logError(TAG, "up 6");
            rebuildFactory();
            redrawPage();
        }
        if (fontsum != null)
            fontsum.setText(fontSize + "");
    }

    /**
     * Builds the font popup and sets its switches from saved state, justify (jcEnabled) and bold.
     * It then highlights the stored preset 1, 2 or 3; any other value highlights none.
     */
    void initFontPopup() {
        View view = getLayoutInflater().inflate(
                R.layout.fontsetting_pop, null);
        layout1 = view;
        fontsum = (TextView) view.findViewById(R.id.fontsum);

        fanlinearT = (TextView) view.findViewById(R.id.tvJcSwich);
        jcEnabled = new SharedPreferencesUtil().isJustifyEnabled(this);
        if (!jcEnabled) {
            fanlinearT.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.shape_corner_360_font));
        } else {
            fanlinearT.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.shape_corner_360_f));
        }

        chulinearT = (TextView) view.findViewById(R.id.tvBoldSwitch);
        if (boldEnabled) {
            chulinearT.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.shape_corner_360_f));
        } else {
            chulinearT.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.shape_corner_360));
        }
        fontPercent = (TextView) view.findViewById(R.id.textView3);

        fontpop = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, false);
        fontpop.setBackgroundDrawable(new BitmapDrawable());

        switch (new SharedPreferencesUtil().getPrefs(this)) {
            case 1:
                ImageView imgDefault = (ImageView) layout1
                        .findViewById(R.id.prefs_default);
                imgDefault
                        .setImageResource(R.drawable.read_style_default_f);
                break;
            case 2:
                ImageView imgJingpin = (ImageView) layout1
                        .findViewById(R.id.prefs_jingpin);
                imgJingpin
                        .setImageResource(R.drawable.read_style_jingpin_f);
                break;
            case 3:
                ImageView imgQingshuang = (ImageView) layout1
                        .findViewById(R.id.prefs_qingshuang);
                imgQingshuang
                        .setImageResource(R.drawable.read_style_qingshuang_f);
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the converter setting, applies it to the current factory, saves it, then rebuilds
     * the factory and redraws.
     */
    public void FanlinearOnclick(View view) {
        if (jcEnabled) {
            jcEnabled = false;
            fanlinearT.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.shape_corner_360_font));
        } else {
            jcEnabled = true;
            fanlinearT.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.shape_corner_360_f));
        }
        pageFactory.setUseConverter(jcEnabled);
        new SharedPreferencesUtil().setJustify(this, jcEnabled);
        Logger.logError(TAG, "up 11");
        rebuildFactory();
        redrawPage();
    }


    //文字预设
    public void PrefsInfo(View view) {
        // Applies one of three layout presets, with margin width, margin height and line spacing
        // of 15/0/16, 38/20/30 or 54/45/50. Each case saves the preset number and values, rebuilds
        // and redraws, then clears all preset images and marks the chosen one.
        switch (view.getId()) {
            case R.id.prefs_default:
                new SharedPreferencesUtil().setPrefs(this, SharedPreferencesUtil.MODE_1);

                marginWidth = 15;
                marginHeight = 0;
                lineSpacing = 16;
                new SharedPreferencesUtil().setMarginWidth(
                        getApplicationContext(), marginWidth);
                new SharedPreferencesUtil().setMarginHeight(
                        getApplicationContext(), marginHeight);
                new SharedPreferencesUtil().setLineSpaceSize(
                        getApplicationContext(), lineSpacing);
                Logger.logError(TAG, "up 12");
                rebuildFactory();
                redrawPage();

                updatePrefsHighlight();
                ImageView imgDefault = (ImageView) layout1
                        .findViewById(R.id.prefs_default);
                imgDefault
                        .setImageResource(R.drawable.read_style_default_f);
                break;
            case R.id.prefs_jingpin:
                new SharedPreferencesUtil().setPrefs(this, SharedPreferencesUtil.MODE_2);

                marginWidth = 38;
                marginHeight = 20;
                lineSpacing = 30;
                new SharedPreferencesUtil().setMarginWidth(
                        getApplicationContext(), marginWidth);
                new SharedPreferencesUtil().setMarginHeight(
                        getApplicationContext(), marginHeight);
                new SharedPreferencesUtil().setLineSpaceSize(
                        getApplicationContext(), lineSpacing);
                Logger.logError(TAG, "up 13");
                rebuildFactory();
                redrawPage();
                updatePrefsHighlight();
                ImageView imgJingpin = (ImageView) layout1
                        .findViewById(R.id.prefs_jingpin);
                imgJingpin
                        .setImageResource(R.drawable.read_style_jingpin_f);
                break;
            case R.id.prefs_qingshuang:
                new SharedPreferencesUtil().setPrefs(this, SharedPreferencesUtil.MODE_3);

                marginWidth = 54;
                marginHeight = 45;
                lineSpacing = 50;
                new SharedPreferencesUtil().setMarginWidth(
                        getApplicationContext(), marginWidth);
                new SharedPreferencesUtil().setMarginHeight(
                        getApplicationContext(), marginHeight);
                new SharedPreferencesUtil().setLineSpaceSize(
                        getApplicationContext(), lineSpacing);
                Logger.logError(TAG, "up 14");
                rebuildFactory();
                redrawPage();
                updatePrefsHighlight();

                ImageView imgQingshuang = (ImageView) layout1
                        .findViewById(R.id.prefs_qingshuang);
                imgQingshuang
                        .setImageResource(R.drawable.read_style_qingshuang_f);
                break;
            default:
                break;
        }
    }

    /**
     * Resets all three preset images to their plain drawables. layout1 must already exist from
     * initFontPopup.
     */
    void updatePrefsHighlight() {
        ImageView imgDefault = (ImageView) layout1.findViewById(R.id.prefs_default);
        imgDefault.setImageResource(R.drawable.read_style_default);
        ImageView imgJingpin = (ImageView) layout1.findViewById(R.id.prefs_jingpin);
        imgJingpin.setImageResource(R.drawable.read_style_jingpin);
        ImageView imgQingshuang = (ImageView) layout1.findViewById(R.id.prefs_qingshuang);
        imgQingshuang.setImageResource(R.drawable.read_style_qingshuang);
    }

    /**
     * Starts a background download of the whole book unless it is already downloaded or a
     * CacheEvent shows a download in progress. isGg is sent as the inverse of isSerial.
     */
    public void addCache(View view) {
        if (BookRepository.getInstance().isBookDownloaded(book.getBookId())) {
            DialogUIUtils.showBottomToast("您已缓存该书");
        } else if (caching) {
            DialogUIUtils.showBottomToast("该书正在缓存中...");
        } else {
            DialogUIUtils.showBottomToast("开始缓存");

            // 下载后台开始
            Intent intent = new Intent(this, DownloadService.class);
            intent.putExtra("bookId", book.getBookId());
            intent.putExtra("bookName", book.getBookName());
            intent.putExtra("isGg", !isSerial);
            startService(intent);
        }

    }


    /**
     * Tears down in this order: stop queued posts, flag destruction, free the buffers and view,
     * restore brightness, unregister the battery receiver, restore the timeout, record the reading
     * time, start the record-cleanup service, notify the shelf, drop the subscriptions and release
     * ads.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears runnables posted by hideLoadingDialog, showLoadingDialog and ChapterLoader before
        // the views they touch go away.
        mainHandler.removeCallbacksAndMessages(null);

        destroyed = true;

        // Finished by loadBookFromIntent before anything below was set up.
        if (frontBitmap == null) return;
        frontBitmap.recycle();
        backBitmap.recycle();
        transformPage.release();

        // Puts the window back to the brightness read at start.
        setWindowBrightness(this, originalBrightness);
        // Unregister battery receiver
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }

        // Hands the system timeout read in initReadingView back to setPmcSum.
        setPmcSum(screenOffTimeout);

        // 更新阅读时间
        BookRepository.getInstance().updateBookTime(book.getBookId(), System.currentTimeMillis());

        //delete record
        Intent deleteService = new Intent(Read2Activity.this, DeleteRecordServer.class);
        // The cleanup service receives this chapter's file path.
        deleteService.putExtra("currentpath", book.getAuthor());
        startService(deleteService);

        // Posting ShelfEvent lets shelf listeners refresh after reading.
        RxBus.getDefault().post(new ShelfEvent());

        CommonUtils.disposeQuietly(readCacheSubscription);
        CommonUtils.disposeQuietly(readChapterSubscription);
        CommonUtils.disposeQuietly(readNextPageSubscription);

        // Exceptions from releasing ads are ignored, so the factory is still cleared below.
        try {
            pageFactory.releaseAds();
        } catch (Exception e) {

        }

        // The static pageFactory is cleared, so code that reads Read2Activity.pageFactory
        // afterwards gets null.
        pageFactory = null;
    }

}
