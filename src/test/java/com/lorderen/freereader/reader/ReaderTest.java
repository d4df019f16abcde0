/*
 * Robolectric tests of the Read2Activity reader for one book from the test server, with native
 * graphics so pages are really laid out and drawn. Before each test, forgetBook signs out and
 * removes the book's chapter files, cache, shelf and bookmark rows. readerIntent fetches the
 * catalogue and the first chapters through the app's own components, shelves the book and builds
 * the reader's Intent. Helpers drive the page view with synthetic touches, open the bottom menu
 * grid, click views found by their text, and read the static pageFactory's first line, start
 * offset and drawn text. Tests then check what outlives the screen: shelf chapter, bookmarks,
 * preferences, started services and the server's shelf.
 */
package com.lorderen.freereader.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorderen.freereader.Jobs;
import com.lorderen.freereader.R;
import com.lorderen.freereader.WithBookServer;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.acct.AccountUser;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.BookChapters;
import com.lorderen.freereader.bean.BookDetailOutline;
import com.lorderen.freereader.bean.ShelfBook;
import com.lorderen.freereader.di.component.DaggerActivityComponent;
import com.lorderen.freereader.di.module.ActivityModule;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.interactor.BookQueryInteractor;
import com.lorderen.freereader.mvp.ui.activities.MuluMarkActivity;
import com.lorderen.freereader.mvp.ui.activities.Read2Activity;
import com.lorderen.freereader.mvp.ui.activities.SearchKeyActivity;
import com.lorderen.freereader.pref.AppPreferences;
import com.lorderen.freereader.pref.SharedPreferencesUtil;
import com.lorderen.freereader.reading.data.ChapterRecord;
import com.lorderen.freereader.reading.data.PBookmark;
import com.lorderen.freereader.reading.utils.BookRepository;
import com.lorderen.freereader.reading.utils.DeleteRecordServer;
import com.lorderen.freereader.reading.utils.DownloadService;
import com.lorderen.freereader.reading.utils.ReaderConstants;
import com.lorderen.freereader.reading.utils.ReaderDatabase;
import com.lorderen.freereader.utils.DeviceUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * Reading jobs: the reader opened with the extras the detail page's start-reading
 * sends, after the chapters were fetched from the book server the way that page fetches them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderTest extends WithBookServer {
    /**
     * These values fill the shelf row and the Intent extras in readerIntent. forgetBook keys its
     * deletions on BOOK.
     */
    static final String BOOK = "sk-1007", TITLE = "江湖夜雨十年灯", AUTHOR = "燕归来";
    /** Each test starts signed out, the book neither cached, shelved nor bookmarked (the app's stores outlive a test). */
    @Before
    public void forgetBook() {
        // Logs out first, so every test except the signed-in one reads as a guest.
        AccountManager.getInstance().logout();
        // The author field of the PBook that createPBook builds is used as a file path. Its parent
        // directory holds the book's files, and every one of them is deleted.
        File dir = new File(BookRepository.getInstance().createPBook(TITLE, BOOK, 0).getAuthor()).getParentFile();
        File[] files = dir.listFiles();
        // listFiles returns null when the directory does not exist yet, so the loop is skipped
        // then.
        if (files != null) for (File f : files) f.delete();
        // Removes this book's rows from the cache, shelf and bookmark tables. paipaimark keys on
        // bookid, and SQLite matches column names regardless of case.
        SQLiteDatabase db = db().getWritableDatabase();
        db.delete("bookcache", "bookId=?", new String[]{BOOK});
        db.delete("bookshelf", "bookId=?", new String[]{BOOK});
        db.delete("paipaimark", "bookid=?", new String[]{BOOK});
    }

    /**
     * What the detail page does before it opens the reader at chapter 0: the
     * catalogue from the server kept as the book's chapter file, the first chapters fetched and
     * cached by the reading interactor, the book on the shelf; then the Intent with the extras
     * BookActivity sends. (The chapter after the opened one is cached too: the page factory's own
     * preload of it would close the app's shared database under the opening screen, see report.)
     */
    static Intent readerIntent(int cachedChapters) throws Exception {
        // Chapter 0 is both the shelf position and the chapter the PBook opens at.
        int chapter = 0;
        List<BookChapters.MixTocBean.ChaptersBean> list = null;
        // Runs fetch once for each chapter from 0 to cachedChapters - 1 and keeps the last
        // catalogue list. Callers must pass at least 1, since with 0 the list stays null and
        // list.size() below throws.
        for (int i = 0; i < cachedChapters; i++) list = fetch(i);
        // The shelf row records chapter 0, the catalogue's chapter count and its last chapter's
        // title, with both times set to now.
        BookRepository.getInstance().saveShelfBook(new ShelfBook(BOOK, "", TITLE, AUTHOR,
                System.currentTimeMillis(), chapter, list.size(), System.currentTimeMillis(), list.get(list.size() - 1).getTitle()));
        // The extras are the PBook at chapter 0, isSerial false, and an outline with title, author
        // and cover path.
        return new Intent(RuntimeEnvironment.getApplication(), Read2Activity.class)
                .putExtra("pbook", BookRepository.getInstance().createPBook(TITLE, BOOK, chapter))
                .putExtra("isSerial", false)
                .putExtra("bookDetailOutline", new BookDetailOutline(TITLE, AUTHOR, "/covers/sk-1007.jpg"));
    }

    /**
     * Fetches the catalogue synchronously through the app component's data bean, parses it with
     * the app's Gson and saves it as the book's chapters. It then builds a DaggerActivityComponent
     * on a throwaway Activity to get the reading interactor and asks it for the given chapter.
     * onData sets a flag, and the test waits for it or fails. Returns the catalogue's chapter
     * list.
     */
    static List<BookChapters.MixTocBean.ChaptersBean> fetch(int chapter) throws Exception {
        // blockingFirst blocks until the first emission and returns it.
        JsonObject toc = APPApplication.getInstance().getAppComponent().dwDataBean()
                .fetchChapterIndex(BOOK).blockingFirst();
        BookChapters chapters = APPApplication.gsonInstance().fromJson(toc, BookChapters.class);
        BookRepository.getInstance().saveChapters(BOOK, chapters);
        List<BookChapters.MixTocBean.ChaptersBean> list = chapters.getMixToc().getChapters();
        BookQueryInteractor content = DaggerActivityComponent.builder()
                .appComponent(APPApplication.getInstance().getAppComponent())
                .activityModule(new ActivityModule(Robolectric.buildActivity(Activity.class).get()))
                .build().interactor();
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals but must still change the flag.
        boolean[] done = {false};
        content.queryBooks(TITLE, BOOK, chapter, list.get(chapter).getTitle(), list.size(),
                list.get(chapter).getLink(), new Callback() {
                    public void hideProgress() { }
                    public void showMessage(String msg) { }
                    public void gotoSignIn() { }
                    public void onData(Object o) { done[0] = true; }
                });
        // Waits at most 40 settles of 50 ms, 2 s in all, stopping as soon as onData has run.
        for (int i = 0; i < 40 && !done[0]; i++) Jobs.settle(50);
        assertTrue("chapter fetched", done[0]);
        return list;
    }

    static Read2Activity open(Intent intent) throws Exception {
        // The 300 ms of settling after opening lets the first page load and lay out before tests
        // read pageFactory.
        Read2Activity reader = Jobs.open(Read2Activity.class, intent);
        Jobs.settle(300);
        return reader;
    }

    /** A finger pressed and lifted at (x, y) on the page view; the turn it starts is let run. */
    static void tap(Read2Activity reader, float x, float y) throws Exception {
        View page = reader.findViewById(R.id.transformPage);
        // Down and up share the down time t, with the up 100 ms later at the same point, so the
        // view sees one short press. Jobs.settle then lets the turn finish.
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        Jobs.settle();
    }

    /** A finger dragged across the page view from x0 to x1. */
    static void drag(Read2Activity reader, float x0, float x1, float y) throws Exception {
        View page = reader.findViewById(R.id.transformPage);
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        // Five moves 20 ms apart, each a fifth of the way. Dragging from 100 to 980 steps 176 px
        // at a time, through 276, 452, 628 and 804 to 980. The up lands on x1 at 120 ms.
        for (int i = 1; i <= 5; i++) {
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, y, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y, 0));
        Jobs.settle();
    }

    static int width(Read2Activity reader) {
        // Uses the page view's width once it is laid out, and otherwise the screen width, so tap
        // positions such as width - 50 stay on the page either way.
        return reader.findViewById(R.id.transformPage).getWidth() > 0
                ? reader.findViewById(R.id.transformPage).getWidth() : DeviceUtils.getScreenWidth(reader);
    }

    /** Taps the centre of the page (the menu), then the grid item at position. */
    static void menuItem(Read2Activity reader, int position) throws Exception {
        // A tap at half the width and y 400 hits the centre, which shows the menu.
        tap(reader, width(reader) / 2f, 400);
        RecyclerView grid = reader.findViewById(R.id.gridView1);
        // The grid is measured to 1080 px wide and at most 800 px tall, then laid out by hand so
        // its view holders exist. findViewHolderForAdapterPosition returns null for rows not laid
        // out.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The 300 ms lets the item's popup or started screen settle before the caller reads it.
        Jobs.settle(300);
    }

    /** The view in the reader's layout that shows text (its android:onClick buttons). */
    static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull("button " + text, v);
        v.performClick();
    }

    /**
     * Depth-first search that returns the first TextView, Buttons included, whose text equals text
     * exactly. contentEquals compares against any CharSequence, spanned text included. Returns
     * null when nothing matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static String firstLine() {
        // Reads through the static Read2Activity.pageFactory, so a reader must already be open in
        // the test. trim drops surrounding whitespace before the prefix checks.
        return Read2Activity.pageFactory.getFirstLine().trim();
    }

    /** The text the page factory draws for the page shown. */
    static String pageText() {
        StringBuilder text = new StringBuilder();
        // Draws the current page into a throwaway 1080×1920 canvas whose drawText(String, float,
        // float, Paint) collects each string instead of painting. The result is the page's text in
        // drawing order, caught only through that overload.
        Read2Activity.pageFactory.drawCurrentPage(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String s, float x, float y, Paint paint) { text.append(s); }
        });
        return text.toString();
    }

    static ReaderDatabase.DbHelper db() {
        return ReaderDatabase.getInstance(RuntimeEnvironment.getApplication()).getHelper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void opensBookAtItsChapterAndRefusesAMissingBook() throws Exception {
        // Two chapters are cached: the one opened and the one after it.
        Intent intent = readerIntent(2);
        Read2Activity reader = open(intent);
        assertFalse(reader.isFinishing());
        // Chapter 0's first line is its title, and opening there leaves the shelf chapter at 0.
        assertEquals("第一章 夜雨", firstLine());
        assertEquals(0, BookRepository.getInstance().getShelfChapter(BOOK));

        // Android destroys a screen that finishes in onCreate without starting it
        ActivityController<Read2Activity> broken = Robolectric.buildActivity(Read2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Read2Activity.class)).create();
        // An Intent without extras makes the reader finish in onCreate with the book-error toast.
        // Only create() runs before destroy().
        assertTrue(broken.get().isFinishing());
        assertEquals("书籍出错！！！", ShadowToast.getTextOfLatestToast());
        broken.destroy();
    }

    @Test
    public void tapsAndDragsTurnPagesIntoTheNextChapterAndBack() throws Exception {
        Read2Activity reader = open(readerIntent(3));
        int w = width(reader);
        // Taps near the right edge turn forward, at most four times, stopping once the second
        // chapter's title heads the page. How many pages chapter 0 takes depends on the font size
        // and the screen.
        for (int i = 0; i < 4 && !firstLine().startsWith("第二章"); i++) {
            tap(reader, w - 50, 800);
        }
        assertTrue(firstLine(), firstLine().startsWith("第二章"));
        // Moving into the next chapter moves the shelf chapter to 1.
        assertEquals(1, BookRepository.getInstance().getShelfChapter(BOOK));
        for (int i = 0; i < 4 && !firstLine().startsWith("第一章"); i++) {
            // Dragging left to right turns back and right to left turns forward, with at most four
            // tries each way.
            drag(reader, 100, w - 100, 800);
        }
        assertTrue(firstLine(), firstLine().startsWith("第一章"));
        for (int i = 0; i < 4 && !firstLine().startsWith("第二章"); i++) {
            drag(reader, w - 100, 100, 800);
        }
        assertTrue(firstLine(), firstLine().startsWith("第二章"));
    }

    /** Signed in: the chapter being read is sent to the account's shelf on the server. */
    @Test
    public void signedInReaderKeepsTheServerShelfAtTheChapterRead() throws Exception {
        // Signs in before the reader opens, so the chapter reached is synced for this account.
        AccountUser user = Jobs.signIn(server, "13800001007", "secret7");
        Read2Activity reader = open(readerIntent(3));
        for (int i = 0; i < 4 && !firstLine().startsWith("第二章"); i++) tap(reader, width(reader) - 50, 800);
        Jobs.settle();
        // Posting an empty shelf list to shelf/sync returns the server's shelf for this account.
        // Its first entry must be this book at chapter 1.
        JsonObject shelf = JsonParser.parseString(server.call("POST", "shelf/sync", user.getToken(), "{\"shelves\":[]}"))
                .getAsJsonObject().getAsJsonObject("result").getAsJsonArray("shelves").get(0).getAsJsonObject();
        assertEquals(BOOK, shelf.get("bookId").getAsString());
        assertEquals(1, shelf.get("chapter").getAsInt());
    }

    @Test
    public void chapterButtonsMoveBetweenChapters() throws Exception {
        Read2Activity reader = open(readerIntent(3));
        // A centre tap shows the tool bar, whose next-chapter and previous-chapter buttons are
        // found by their text.
        tap(reader, width(reader) / 2f, 400);
        click(reader.findViewById(R.id.toolmain), "下一章");
        Jobs.settle();
        assertTrue(firstLine(), firstLine().startsWith("第二章"));
        click(reader.findViewById(R.id.toolmain), "上一章");
        Jobs.settle();
        assertTrue(firstLine(), firstLine().startsWith("第一章"));
    }

    @Test
    public void menuShowsOnCentreTapAndBackUnwindsIt() throws Exception {
        Read2Activity reader = open(readerIntent(2));
        View tools = reader.findViewById(R.id.toolmain);
        tap(reader, width(reader) / 2f, 400);
        assertEquals(View.VISIBLE, tools.getVisibility());
        // With the menu shown, Back only hides it and MENU shows it again. Then one Back hides it
        // and a second Back finishes the screen.
        reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, tools.getVisibility());
        assertFalse(reader.isFinishing());
        reader.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals(View.VISIBLE, tools.getVisibility());
        reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(reader.isFinishing());
    }

    @Test
    public void bookmarkIsSavedAtTheCurrentPlace() throws Exception {
        // Font size 60, stored before the reader opens, makes chapter 0 span several pages.
        new SharedPreferencesUtil().setFontSize(RuntimeEnvironment.getApplication(), 60); // a chapter of several pages
        Read2Activity reader = open(readerIntent(2));
        // One forward tap moves to chapter 0's second page, so the start offset is past 0 and the
        // bookmark has a non-zero place to record.
        tap(reader, width(reader) - 50, 800);
        int offset = Read2Activity.pageFactory.getStartOffset();
        assertTrue(offset > 0);
        tap(reader, width(reader) / 2f, 400);
        click(reader.findViewById(R.id.toolmain), "书签");
        assertEquals("添加书签成功", ShadowToast.getTextOfLatestToast());
        // The single bookmark row holds chapter index 0, that offset, and the book title as its
        // preview text.
        List<PBookmark> marks = db().listBookmarksForBook(BOOK);
        assertEquals(1, marks.size());
        assertEquals(0, marks.get(0).getChapterIndex());
        assertEquals(offset, marks.get(0).getOffset());
        assertEquals(TITLE, marks.get(0).getTextPreview());
    }

    @Test
    public void catalogueResultOpensTheChosenChapterAtItsOffset() throws Exception {
        Read2Activity reader = open(readerIntent(2));
        // Grid position 0 starts MuluMarkActivity with the book id and the current chapter, 0.
        menuItem(reader, 0);
        Intent mulu = Jobs.started(reader);
        assertEquals(MuluMarkActivity.class.getName(), mulu.getComponent().getClassName());
        assertEquals(BOOK, mulu.getStringExtra("bookId"));
        assertEquals(0, mulu.getIntExtra("chapter", -1));
        // the chapter the user picks there is fetched by MuluMarkActivity before it answers
        fetch(2);
        // a bookmark there answers its chapter and offset: here the start of the text after the title line
        int offset = "第三章 灯\n".getBytes("GB2312").length;
        // The answer carries chapter 2 and the offset under "scolly". The offset is the GB2312
        // byte length of the title line: four Chinese characters at 2 bytes, a space and a
        // newline, so 10. Reader offsets therefore count bytes of the GB2312 text.
        shadowOf(reader).receiveResult(mulu, Activity.RESULT_OK, new Intent().putExtra("chapter", 2).putExtra("scolly", offset));
        Jobs.settle(300);
        // The page now starts with the chapter's text after its title line, at exactly that
        // offset, and the shelf moves to chapter 2.
        assertTrue(firstLine(), firstLine().startsWith("这天说完书"));
        assertEquals(offset, Read2Activity.pageFactory.getStartOffset());
        assertEquals(2, BookRepository.getInstance().getShelfChapter(BOOK));
    }

    @Test
    public void settingsMenusChangeOrientationAndFontSize() throws Exception {
        Read2Activity reader = open(readerIntent(2));
        SharedPreferencesUtil prefs = new SharedPreferencesUtil();
        // Grid position 2 switches to landscape and stores screen setting 0.
        menuItem(reader, 2);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, reader.getRequestedOrientation());
        assertEquals(0, prefs.getScreen(reader));

        int size = prefs.getFontSize(reader);
        // Position 4 opens the font popup, whose A+ raises the stored size by 2.
        menuItem(reader, 4);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "A+");
        assertEquals(size + 2, prefs.getFontSize(reader));
    }

    /** 字体设置 → 繁体 shows the page in traditional characters; a second tap goes back. */
    @Test
    public void traditionalButtonConvertsThePageAndBack() throws Exception {
        Read2Activity reader = open(readerIntent(3));
        // Moves into the second chapter, whose text holds both checked words in simplified form.
        for (int i = 0; i < 4 && !firstLine().startsWith("第二章"); i++) tap(reader, width(reader) - 50, 800);
        assertTrue(pageText(), pageText().contains("说书") && pageText().contains("茶馆"));
        menuItem(reader, 4);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The same popup's 繁体 button toggles: the first click draws traditional forms and the
        // second restores simplified ones.
        click(popup, "繁体");
        assertTrue(pageText(), pageText().contains("說書") && pageText().contains("茶館"));
        click(popup, "繁体");
        assertTrue(pageText(), pageText().contains("说书") && pageText().contains("茶馆"));
    }

    @Test
    public void cacheButtonStartsTheDownloadOfTheWholeBook() throws Exception {
        Read2Activity reader = open(readerIntent(2));
        tap(reader, width(reader) / 2f, 400);
        // With two chapters cached, the cache button starts DownloadService for this book with
        // isGg true.
        click(reader.findViewById(R.id.toolmain), "缓存");
        assertEquals("开始缓存", ShadowToast.getTextOfLatestToast());
        Intent service = shadowOf(reader).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        assertEquals(BOOK, service.getStringExtra("bookId"));
        assertTrue(service.getBooleanExtra("isGg", false));
        reader.finish();

        // With three chapters cached, the same button reports the book as already cached and
        // starts no service.
        Read2Activity whole = open(readerIntent(3));
        tap(whole, width(whole) / 2f, 400);
        click(whole.findViewById(R.id.toolmain), "缓存");
        assertEquals("您已缓存该书", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(whole).getNextStartedService());
    }

    @Test
    public void progressSliderOpensAChapterTheReaderFetchesFromTheServer() throws Exception {
        Read2Activity reader = open(readerIntent(2));
        menuItem(reader, 1);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        SeekBar bar = popup.findViewById(R.id.seekBar1);
        // The slider's maximum is 3. Progress 2 selects chapter index 2, which is not cached, so
        // the reader must fetch it before showing it.
        assertEquals(3, bar.getMax());
        bar.setProgress(2);
        // setProgress from code does not call onStopTrackingTouch, so the listener is called
        // directly to apply the choice.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        Jobs.settle();
        // Chapter 2 is now cached and shown, and the shelf has moved to it.
        assertTrue(BookRepository.getInstance().isChapterCached(BOOK, 2));
        assertTrue(firstLine(), firstLine().startsWith("第三章"));
        assertEquals(2, BookRepository.getInstance().getShelfChapter(BOOK));
    }

    @Test
    public void autoReadingTurnsPagesUntilCancelled() throws Exception {
        new SharedPreferencesUtil().setFontSize(RuntimeEnvironment.getApplication(), 60); // a chapter of several pages
        Read2Activity reader = open(readerIntent(2));
        // Position 3 opens the auto-reading popup, and its start button turns on the static
        // autoReading flag.
        menuItem(reader, 3);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "开始自动阅读");
        assertEquals("开始自动阅读", ShadowToast.getTextOfLatestToast());
        assertTrue(Read2Activity.autoReading);
        // a tap while auto reading opens its popup: speed 1 s
        tap(reader, width(reader) / 2f, 400);
        SeekBar speed = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.seekBar1);
        // The speed only takes effect through onStopTrackingTouch, which setProgress does not
        // call.
        speed.setProgress(1);
        shadowOf(speed).getOnSeekBarChangeListener().onStopTrackingTouch(speed);
        // Settles up to four times until the start offset leaves 0, which shows a page was turned
        // without any touch.
        for (int i = 0; i < 4 && Read2Activity.pageFactory.getStartOffset() == 0; i++) Jobs.settle();
        assertTrue(Read2Activity.pageFactory.getStartOffset() > 0);
        // Two Backs cancel auto reading with its toast and leave the screen open.
        reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("取消自动阅读", ShadowToast.getTextOfLatestToast());
        assertFalse(Read2Activity.autoReading);
        assertFalse(reader.isFinishing());
    }

    @Test
    public void colourAndNightChoicesAreKept() throws Exception {
        Read2Activity reader = open(readerIntent(2));
        SharedPreferencesUtil prefs = new SharedPreferencesUtil();
        // The light-mode button enters night mode and stores it in preferences.
        reader.findViewById(R.id.lightmode).performClick();
        assertEquals("进入夜间模式", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.isNightMode(reader));

        menuItem(reader, 5);
        RecyclerView colours = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvColor);
        // The swatch's view holder is created and bound to position 3 by hand instead of being
        // laid out. Clicking it stores bgColors[3], parsed, as the reading background and turns
        // night mode off.
        RecyclerView.ViewHolder swatch = colours.getAdapter().createViewHolder(colours, 0);
        colours.getAdapter().bindViewHolder(swatch, 3);
        swatch.itemView.performClick();
        assertEquals(Color.parseColor(Read2Activity.bgColors[3]), prefs.getReadBackColor(reader));
        assertFalse(prefs.isNightMode(reader));
    }

    /** The search screen opened with the extras KeyUpdate sends; its hit answers the reader. */
    @Test
    public void keywordHitFromTheSearchScreenIsShownAndStepped() throws Exception {
        Read2Activity reader = open(readerIntent(2));
        // searchText returns three ChapterRecord hits in the opened text, each with its index.
        List<ChapterRecord> hits = Read2Activity.pageFactory.searchText("灯");
        assertEquals(3, hits.size());
        // The extras the search screen reads: id, data holding the hits as JSON under chapters,
        // index and key.
        Intent search = new Intent(reader, SearchKeyActivity.class).putExtra("id", 0)
                .putExtra("data", "{chapters:" + new Gson().toJson(hits) + "}").putExtra("index", 0).putExtra("key", "灯");
        // Started for result with codeBookList, so the answer handed over later reaches the reader
        // under that request code.
        reader.startActivityForResult(search, ReaderConstants.codeBookList);
        SearchKeyActivity screen = Jobs.open(SearchKeyActivity.class, Jobs.started(reader));
        ListView list = screen.findViewById(R.id.listView1);
        // Clicking list row 1 answers the second hit and finishes the search screen.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(screen.isFinishing());
        // The search screen's result code and Intent are passed back to the reader by hand.
        shadowOf(reader).receiveResult(search, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Jobs.settle(300);
        // The keyword bar shows and the page starts at hit 1's index. imageView2 steps to hit 2,
        // and imageView3 hides the bar.
        assertEquals(View.VISIBLE, reader.findViewById(R.id.keyprogress).getVisibility());
        assertEquals(hits.get(1).getIndex(), Read2Activity.pageFactory.getStartOffset());
        reader.findViewById(R.id.imageView2).performClick();
        assertEquals(hits.get(2).getIndex(), Read2Activity.pageFactory.getStartOffset());
        reader.findViewById(R.id.imageView3).performClick();
        assertEquals(View.GONE, reader.findViewById(R.id.keyprogress).getVisibility());
    }

    @Test
    public void ratePromptAfterEnoughChaptersAndItsButtons() throws Exception {
        // The brand is set and nine chapters are counted before opening, so turning into the next
        // chapter makes ten and brings up the rating prompt.
        ShadowBuild.setBrand("vivo");
        AppPreferences app = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        app.setChaptersRead(9);
        Read2Activity reader = open(readerIntent(3));
        for (int i = 0; i < 4 && !firstLine().startsWith("第二章"); i++) tap(reader, width(reader) - 50, 800);
        assertEquals(10, app.getChaptersRead());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull("rating prompt", dialog);
        // The put-off button stores the prompt time and leaves clickComment false.
        click(dialog.getWindow().getDecorView(), "下次再说");
        assertTrue(app.getLastCommentTime() > 0);
        assertFalse(app.isClickComment());
    }

    @Test
    public void leavingKeepsReadTimeAndClearsOldChapters() throws Exception {
        // Built through a controller with setup(), so the test can drive pause, stop and destroy
        // itself.
        ActivityController<Read2Activity> controller = Robolectric.buildActivity(Read2Activity.class, readerIntent(2)).setup();
        Read2Activity reader = controller.get();
        Jobs.settle(300);
        tap(reader, width(reader) / 2f, 400);
        // The first child of the tool bar's first child is the back button. Clicking it finishes
        // the reader.
        ViewGroup bar = (ViewGroup) ((ViewGroup) reader.findViewById(R.id.toolmain)).getChildAt(0);
        bar.getChildAt(0).performClick();
        assertTrue(reader.isFinishing());
        // Taken before destroy, so the read time saved on leaving must be at least this value.
        long before = System.currentTimeMillis();
        controller.pause().stop().destroy();
        // Leaving starts DeleteRecordServer with currentpath set to the same path createPBook
        // gives as author.
        Intent cleanup = shadowOf(reader).getNextStartedService();
        assertEquals(DeleteRecordServer.class.getName(), cleanup.getComponent().getClassName());
        assertEquals(BookRepository.getInstance().createPBook(TITLE, BOOK, 0).getAuthor(), cleanup.getStringExtra("currentpath"));
        assertTrue(BookRepository.getInstance().getShelfBook(BOOK).getReadtime() >= before);
    }
}
