/*
 * Lays out and draws one page of a chapter stored as a text file, along with the neighbouring
 * chapters, and draws the ad pages and banner shown between them. Each chapter file is
 * memory-mapped and read by byte offset: startOffset and endOffset bracket the current page in
 * mainBuffer, and the prev/next offsets do the same for the previous and next chapters, which
 * PageLoader threads fetch and map after openChapter. The layout methods read a paragraph up to
 * its newline and break it into lines with Paint.breakText. They then move the end offset back by
 * the bytes that did not fit, so nextPage and prePage can step the offsets one page at a time. The
 * draw methods paint the background, chapter number, selection highlights, text and footer, and
 * the ad state they use lives in AdManager's static fields.
 */
package com.lorderen.freereader.reading.page;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lorderen.device.util.IoUtil;
import com.lorderen.device.util.Logger;
import com.lorderen.freereader.R;
import com.lorderen.freereader.acct.AccountManager;
import com.lorderen.freereader.adv.StatReporter;
import com.lorderen.freereader.bean.BookChapters;
import com.lorderen.freereader.config.AdManager;
import com.lorderen.freereader.mvp.callback.Callback;
import com.lorderen.freereader.mvp.eventbus.ChapterEvent;
import com.lorderen.freereader.mvp.eventbus.NextPageEvent;
import com.lorderen.freereader.mvp.eventbus.RxBus;
import com.lorderen.freereader.mvp.interactor.BookQueryInteractor;
import com.lorderen.freereader.mvp.ui.activities.Read2Activity;
import com.lorderen.freereader.pref.SharedPreferencesUtil;
import com.lorderen.freereader.reading.data.ChapterRecord;
import com.lorderen.freereader.reading.data.PBook;
import com.lorderen.freereader.reading.utils.BookRepository;
import com.lorderen.freereader.reading.utils.ChineseConverter;
import com.lorderen.freereader.utils.BitmapUtil;
import com.lorderen.freereader.utils.CommonUtils;
import com.lorderen.freereader.utils.DeviceUtils;
import com.lorderen.freereader.utils.NavigationBarUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
* @类说明：阅读页面，书籍载入和分页排版，广告展示
 */
public class NovelPage {
    /**
     * Concatenated text of the lines laid out for the previous, current and next chapter pages.
     * The matching draw methods rebuild them, and only when a page has more than one line.
     */
    private StringBuffer prevText;
    private StringBuffer currentText;
    private StringBuffer nextText;
    /**
     * While true the selection handles are not drawn. nextPage and prePage clear the selection and
     * reset this flag before moving.
     */
    public boolean selecting = false;
    public boolean searchClosed = false;
    /**
     * Set by setUseConverter. The layout methods pass each decoded paragraph through it only while
     * useConverter is true.
     */
    ChineseConverter textConverter;
    /**
     * Zero-based index of the current chapter. drawCurrentPage shows it plus one, drawLastPage
     * shows it as it is and drawNextPage shows it plus two.
     */
    private int chapterIndex;
    private Paint textPaint;
    private FirstPageListener firstPageListener;
    public boolean adDrawn = false;
    int selectDirection = -1;
    /**
     * topMargin starts at 38 and the constructor adds the saved margin height to it, while
     * sideMargin is replaced by the saved margin width.
     */
    private int topMargin = 38, sideMargin = 25;
    private String firstLine;
    public int mark;
    /**
     * Screen area of the last full-page ad drawn by drawAdPage, centred in the view.
     */
    public Rect bannerRect = new Rect();
    private boolean atLastPage;
    /**
     * When true, layoutCurrentLines does not save the reading position, and nextPage neither fires
     * the last-page listener nor updates pageIndicator.
     */
    boolean pagingSuppressed;
    private int viewWidth, viewHeight;
    private Context context;
    private int chapterCount;
    private Paint linePaint;
    /**
     * Fraction from 0 to 1 set through setProgress and drawn by drawProgressBar.
     */
    private float progress;
    private boolean atFirstPage = false;
    private String bookTitle;
    /**
     * Maximum lines per page, computed by updateLayoutMetrics and used as the stop condition of
     * every layout loop.
     */
    private int linesPerPage;
    private File currentFile, nextFile, prevFile;
    private int textSize;
    private int lineSpacing = 13;
    float titleSize = 30;
    private int bgColor = 0xffe1d8c4;
    private Bitmap bgBitmap = null;
    /**
     * Byte offsets in mainBuffer: startOffset is where the current page begins and endOffset is
     * the first byte not yet shown on it. fileLength is the mapped size, and endOffset reaching it
     * marks the chapter's last page.
     */
    private int startOffset = 0;
    private int endOffset = 0;
    private int fileLength = 0;
    /**
     * The same offsets and length for prevBuffer. After reflowPrev they point at the previous
     * chapter's last page.
     */
    private int prevStartOffset = 0;
    private int prevEndOffset = 0;
    private int prevLength = 0;
    /**
     * Offsets and length for nextBuffer. PageLoader resets both offsets to zero, so the next
     * chapter is shown from its start.
     */
    private int nextStartOffset = 0;
    private int nextEndOffset = 0;
    private int nextLength = 0;
    /**
     * Read-only mappings of the three chapter files. They stay readable after the RandomAccessFile
     * that made them is closed, and the layout code reads them with absolute get calls.
     */
    private MappedByteBuffer mainBuffer = null;
    private MappedByteBuffer prevBuffer = null;
    private MappedByteBuffer nextBuffer = null;
    private int lineColor = 0xff0000ff;
    /**
     * Lines of the page shown for each chapter. An empty vector makes the matching draw method lay
     * the page out again, which is why the paging methods clear them first.
     */
    private Vector<String> currentLines = new Vector<String>();
    private Vector<String> prevLines = new Vector<String>();
    private Vector<String> nextLines = new Vector<String>();
    private int textColor = 0xff3f392e;
    private LastPageListener lastPageListener = null;
    private LoadMoreListener loadMoreListener = null;
    /**
     * Shared by all instances. While it is true, drawCurrentPage draws the lines it already has
     * instead of laying out new ones; openPrevChapter and loadMoreIfNeeded set it before asking
     * the listener for another chapter.
     */
    public static boolean loadingMore;
    /**
     * Line index and character column of a selection endpoint, written by selectAt.
     */
    int selectionStart[] = new int[2];
    /**
     * Selection bounds in screen coordinates: top and bottom are line tops, and left and right are
     * x positions within those lines. updateSelectionRects turns them into highlight rectangles.
     */
    float bottomBound, rightBound, leftBound, topBound;
    private boolean keepPosition;
    private String charset;
    /**
     * When a skip flag is true, the next paragraph read for that chapter gets the INDENT prefix.
     * It is set false when a page ends inside a paragraph, so the continuation is not indented
     * again. showChapterDivider controls the rule drawn under a chapter's first line. All four are
     * static, so every NovelPage shares them.
     */
    static boolean skipLeadingSpaceCurrent = true, skipLeadingSpacePrev = true,
            skipLeadingSpaceNext = true, showChapterDivider = true;
    /**
     * Indexes into AdManager.nativeAdList: gdtIndex is set by loadGdtImage, and gdtIndexAlt holds
     * the index of the slot last drawn by drawAdPage.
     */
    private int gdtIndex = 0, gdtIndexAlt = 0;
    int selectionEnd[] = new int[2];
    /**
     * Text area height from updateLayoutMetrics. drawBanner compares the space left below the text
     * with it.
     */
    float contentHeight;
    /**
     * Set only on notch screens. Its second entry is added to the top position of the page number
     * and the text.
     */
    private int notchInsets[];
    /**
     * Highlight rectangles for the first, middle and last selected lines, built by
     * updateSelectionRects. Null means there is nothing to draw.
     */
    RectF firstLineSelection;
    private RandomAccessFile prevChapterFile, mainFile, nextChapterFile;
    private BookQueryInteractor chapterInteractor;
    private View rootView;
    private Activity activity;
    private boolean showingAd;
    private String pageIndicator;
    boolean boldTitle;
    private int adCounter = 0;
    final int padding = 10;
    private String bookId;
    String userId;
    /**
     * selectDirection uses DIRECTION_PREV when the right or bottom end of the selection moves, 0
     * when the left or top end moves, and -1 for none.
     */
    final int DIRECTION_NEXT = 2;
    final int DIRECTION_PREV = 1;
    public boolean dirty;
    private final static String TAG = NovelPage.class.getSimpleName();
    /**
     * Eight spaces put in front of each new paragraph. indentBytes is its size in bytes, which the
     * offset arithmetic subtracts because these bytes are not in the file.
     */
    final String INDENT = "        ";
    byte[] indentBytes = INDENT.getBytes();
    /**
     * showPercent makes drawProgressBar print a number instead of a filled bar. useConverter turns
     * on textConverter during layout.
     */
    private boolean showPercent = false, useConverter = false;
    public boolean loading = false;
    /**
     * Screen area of the banner last drawn by drawBanner.
     */
    public RectF adRect2 = new RectF();
    private int highlightColor = 0xFF006AB8;
    RectF middleSelection;
    private float contentWidth;
    RectF lastLineSelection;

    /**
    * @param context            上下文
    * @param activity           载体
    * @param rootView           根视图
    * @param w                  宽度
    * @param h                  高度
    */
    public NovelPage(Context context, Activity activity, View rootView, int w,
            int h) {
        super();
        this.context = context;
        // notchInsets stays null on other screens, and every use of it checks for null.
        if (NavigationBarUtils.isNotchScreen(context)) {
            notchInsets = NavigationBarUtils.getNotchSize(context);
        }
        this.activity = activity;
        this.rootView = rootView;
        viewWidth = w;
        viewHeight = h;
        // The activity must be a Read2Activity. The casts here, in showMenu, reportReadAndShowAd
        // and PageLoader throw ClassCastException otherwise.
        chapterInteractor = (((Read2Activity) this.activity))
                .getReadInteractor();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Dash pattern for linePaint: alternating dash and gap lengths of 14, 6, 45 and 6 pixels,
        // starting one pixel into the pattern.
        PathEffect effects = new DashPathEffect(
                new float[]{14, 6, 45, 6, }, 1);
        linePaint.setPathEffect(effects);

        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // Text size, line spacing and margins must be read before updateLayoutMetrics, since
        // linesPerPage and contentWidth are derived from them.
        textSize = new SharedPreferencesUtil().getFontSize(context);
        textPaint.setTextSize(textSize);
        lineSpacing = new SharedPreferencesUtil().getLineSpaceSize(context);
        String fontPath = new SharedPreferencesUtil()
                .getFontPath(context);
        // "-1" keeps the default typeface. The bundled font is loaded from assets, and any other
        // path is loaded as a file only if it exists; otherwise the default stays.
        if (!fontPath.equals("-1")) {
            if (fontPath.equals("font/DroidSansFallback.ttf")) {
                textPaint.setTypeface(Typeface.createFromAsset(
                        context.getAssets(), fontPath));
            } else {
                File customFontFile = new File(fontPath);
                if (customFontFile.exists()) {
                    textPaint.setTypeface(Typeface
                            .createFromFile(customFontFile));
                }
            }
        }
        sideMargin = new SharedPreferencesUtil().getMarginWidth(context, sideMargin);
        // The saved height is added to the base of 38, so a saved value of 12 gives a topMargin of
        // 50. updateLayoutMetrics counts that value twice in contentHeight.
        topMargin += new SharedPreferencesUtil().getMarginHeight(context, 0);
        updateLayoutMetrics();

        textColor = new SharedPreferencesUtil().getFontColor(context);
        // -1 means no color is saved, so the built-in default is used.
        if (textColor == -1) {
            textColor = 0xff333333;
        }

        bgColor = new SharedPreferencesUtil().getReadBackColor(context);
        if (bgColor == -1) {
            bgColor = 0xffe1d8c4;
        }

        boolean nightMode = new SharedPreferencesUtil().isNightMode(
                context);
        if (nightMode) {
            // Night mode replaces the text and background colors just loaded. It runs before
            // lineColor is read, so a missing line color falls back to the night text color.
            setNightTheme(true);
        }
        lineColor = new SharedPreferencesUtil()
                .getLineColor(context);
        if (lineColor == -1) {
            lineColor = textColor;
        }
        linePaint.setColor(lineColor);

        useConverter = new SharedPreferencesUtil()
                .isJustifyEnabled(context);
        // isJustifyEnabled decides whether the converter is used. setUseConverter stores the flag
        // and fetches the ChineseConverter instance.
        if (useConverter) {
            setUseConverter(true);
        }

        showPercent = new SharedPreferencesUtil()
                .isBfbInfo(context);
        boldTitle = new SharedPreferencesUtil().isBold(context);
        // setBoldTitle turns on fake bold for textPaint, which draws the body text as well as the
        // page number.
        if (boldTitle) {
            setBoldTitle(true);
        }
    }

    /**
     * 关闭打开的文件流
     */
    private void closeFiles() {
        // Only the RandomAccessFile handles are closed. The mapped buffers stay as they are.
        IoUtil.closeQuietly(mainFile);
        IoUtil.closeQuietly(prevChapterFile);
        IoUtil.closeQuietly(nextChapterFile);
    }

    /**
     * 释放广告视图资源
     */
    private void destroyAdViews() {
        // Both native ad views live in AdManager's static fields, so destroying them here affects
        // every page that shares them. The null checks skip views that were never loaded.
        if (AdManager.secondNativeAdView != null)
            AdManager.secondNativeAdView.destroy();
        if (AdManager.nativeAdView != null)
            AdManager.nativeAdView.destroy();
    }

    /**
    * @Description 上报阅读数和展示广告
    */
    private void reportReadAndShowAd() {
        Logger.logNotice(TAG, "");
        StatReporter.getInstance().reportChapter(bookTitle, chapterIndex,
                System.currentTimeMillis());
        // The repository counter decides whether this chapter shows an ad. Below
        // AdManager.maxCachedAds the counter is only incremented. Above it, the counter is
        // incremented unless it is a multiple of adShowInterval. When it equals maxCachedAds or is
        // such a multiple, the activity shows an ad and the counter is not incremented here. With
        // maxCachedAds 3 and interval 5, counts 0, 1, 2 and 4 increment, while 3 and 5 show the
        // ad.
        int currentIndex = BookRepository.getInstance().getChapterIndex(bookId);
        if (currentIndex < AdManager.maxCachedAds) {
            BookRepository.getInstance().incrementChapterCount(bookId);
        } else {
            if ((currentIndex > AdManager.maxCachedAds)
                    && (currentIndex % AdManager.adShowInterval != 0)) {
                BookRepository.getInstance().incrementChapterCount(bookId);
            } else {
                ((Read2Activity) activity).showReadAd();
            }
        }
    }
    /**
     * 清空后一章的行并开始加载后一章
     */
    private void preloadNext() {
        // Clearing nextLines first makes drawNextPage lay the next chapter out again once the
        // loader has mapped it. No loader starts from the last chapter.
        nextLines.clear();
        if (chapterIndex + 1 < chapterCount) {
            PageLoader loader = new PageLoader(bookId, chapterIndex + 1, true);
            loader.start();
        }

    }

    /**
     * 清空前一章的行并开始加载前一章
     */
    private void preloadPrev() {
        // prevLines is cleared so drawLastPage uses the lines the loader's reflowPrev produces. No
        // loader starts from chapter 0.
        prevLines.clear();
        if (chapterIndex - 1 >= 0) {
            PageLoader loader = new PageLoader(bookId, chapterIndex - 1, false);
            loader.start();

        }
    }

    /**
    * @Description 前一章节按段落生成一页的行
    */
    private Vector<String> layoutPrevLines() {
        // Measures with a new Paint that has only the text size set, not textPaint's typeface or
        // fake bold, so widths here follow the default typeface.
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        String remainingText = "";
        Vector<String> vector = new Vector<String>();
        // Fills one page forward from prevEndOffset, stopping at linesPerPage or at the end of
        // prevBuffer. prevStartOffset is not touched here.
        while (vector.size() < linesPerPage && prevEndOffset < prevLength) {
            byte[] lineBytes = readPrevLine(prevEndOffset,
                    skipLeadingSpacePrev);
            // readPrevLine put INDENT in front when the flag is set, so those bytes are taken off
            // before advancing, and only bytes in the file move the offset. For example, a 30-byte
            // paragraph read with the indent gives a 38-byte buffer and advances the offset by 30.
            if (skipLeadingSpacePrev) {
                prevEndOffset += lineBytes.length - indentBytes.length;
            } else {
                prevEndOffset += lineBytes.length;
            }
            // Blank paragraphs still advance the offset but add no lines.
            if (!isBlankLine(lineBytes)) {

                try {
                    remainingText = new String(lineBytes, charset);
                    if (useConverter) {
                        remainingText = textConverter.convert(remainingText);
                    }
                } catch (Exception e) {
                    while (remainingText.length() > 0) {
                        int charCount = textPaint.breakText(remainingText, true,
                                contentWidth, null);
                        vector.add(remainingText.substring(0, charCount));
                        remainingText = remainingText.substring(charCount);
                        if (vector.size() >= linesPerPage) {
                            break;
                        }
                    }
                }
                try {
                    if (remainingText.length() == 0) {
                        prevEndOffset -= remainingText.getBytes(charset).length;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // breakText returns how many characters fit in contentWidth, and each slice
                // becomes one line until the page is full.
                while (remainingText.length() > 0) {
                    textPaint.setTextSize(textSize);
                    int charCount = textPaint.breakText(remainingText, true,
                            contentWidth, null);
                    vector.add(remainingText.substring(0, charCount));
                    remainingText = remainingText.substring(charCount);
                    if (vector.size() >= linesPerPage) {
                        break;
                    }

                }
                // Resets the indent flag, then rewinds the offset by the encoded size of the text
                // that did not fit, so the next page starts at its first unshown character; when
                // everything fit, the rewind is zero. Leftover text means the page split a
                // paragraph, so the flag is cleared and the continuation gets no indent.
                skipLeadingSpacePrev = true;
                if (remainingText.length() >= 0) {
                    try {
                        prevEndOffset -= remainingText.getBytes(charset).length;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
                if (remainingText.length() > 0) {
                    skipLeadingSpacePrev = false;
                }
            }
        }

        return vector;

    }
    /**
     * @Description 后一章节按段落生成一页的行
     */
    private Vector<String> layoutNextLines() {
        Logger.logInfo(TAG, "pageDownNext .......");
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        String remainingText = "";
        Vector<String> vector = new Vector<String>();
        // Unlike layoutPrevLines, this resets the indent flag at the start, so a page laid out
        // here begins with an indented paragraph.
        skipLeadingSpaceNext = true;
        // Runs the same paragraph loop as layoutPrevLines over nextBuffer, continuing from
        // nextEndOffset on each call.
        while (vector.size() < linesPerPage && nextEndOffset < nextLength) {
            byte[] lineBytes = readNextLine(nextEndOffset,
                    skipLeadingSpaceNext);
            if (skipLeadingSpaceNext) {
                nextEndOffset += lineBytes.length - indentBytes.length;
            } else {
                nextEndOffset += lineBytes.length;
            }
            if (!isBlankLine(lineBytes)) {
                try {
                    remainingText = new String(lineBytes, charset);
                    if (useConverter) {
                        remainingText = textConverter.convert(remainingText);
                    }
                } catch (Exception e) {
                    while (remainingText.length() > 0) {
                        int charCount = textPaint.breakText(remainingText, true,
                                contentWidth, null);
                        vector.add(remainingText.substring(0, charCount));
                        remainingText = remainingText.substring(charCount);
                        if (vector.size() >= linesPerPage) {
                            break;
                        }
                    }
                }
                try {
                    if (remainingText.length() == 0) {
                        nextEndOffset -= remainingText.getBytes(charset).length;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                while (remainingText.length() > 0) {
                    textPaint.setTextSize(textSize);
                    int charCount = textPaint.breakText(remainingText, true,
                            contentWidth, null);
                    vector.add(remainingText.substring(0, charCount));
                    remainingText = remainingText.substring(charCount);
                    if (vector.size() >= linesPerPage) {
                        break;
                    }

                }
                // Leftover text rewinds nextEndOffset and clears the flag, as in layoutPrevLines.
                skipLeadingSpaceNext = true;
                if (remainingText.length() >= 0) {
                    try {
                        nextEndOffset -= remainingText.getBytes(charset).length;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
                if (remainingText.length() > 0) {
                    skipLeadingSpaceNext = false;
                }
            }
        }
        return vector;
    }

    /**
     * @Description 当前章节按段落生成一页的行，并保存阅读位置
     */
    private Vector<String> layoutCurrentLines() {
        // Uses textPaint itself, so the chosen typeface and bold setting apply to the line widths
        // here.
        String remainingText = "    ";
        Vector<String> vector = new Vector<String>();
        // Lays out from endOffset, which the caller first sets to startOffset; on return,
        // endOffset is the first byte of the following page. For example, with 20 lines per page,
        // 18 already filled and a 5-line paragraph next, two of its lines are added and the bytes
        // of the other three are subtracted from endOffset.
        while (vector.size() < linesPerPage && endOffset < fileLength) {

            byte[] lineBytes = readCurrentLine(endOffset,
                    skipLeadingSpaceCurrent);
            if (skipLeadingSpaceCurrent) {
                // Only bytes present in the file count, so the INDENT bytes added by
                // readCurrentLine are subtracted.
                endOffset += lineBytes.length - indentBytes.length;
            } else {
                endOffset += lineBytes.length;
            }
            if (!isBlankLine(lineBytes)) {
                try {
                    remainingText = new String(lineBytes, charset);
                    if (useConverter) {
                        remainingText = textConverter.convert(remainingText);
                    }
                } catch (Exception e) {
                    while (remainingText.length() > 0) {
                        int charCount = textPaint.breakText(remainingText, true,
                                contentWidth, null);
                        vector.add(remainingText.substring(0, charCount));
                        remainingText = remainingText.substring(charCount);
                        if (vector.size() >= linesPerPage) {
                            break;
                        }
                    }
                }
                try {
                    if (remainingText.length() == 0) {
                        endOffset -= remainingText.getBytes(charset).length;

                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Each breakText slice is one screen line. The loop stops when the page is full
                // and leaves the rest in remainingText.
                while (remainingText.length() > 0) {
                    int charCount = textPaint.breakText(remainingText, true,
                            contentWidth, null);
                    vector.add(remainingText.substring(0, charCount));
                    remainingText = remainingText.substring(charCount);
                    if (vector.size() >= linesPerPage) {
                        break;
                    }
                }
                // Rewinds endOffset by the encoded bytes of the unshown text. Non-empty leftover
                // clears the flag, so the next page does not indent the paragraph's continuation.
                skipLeadingSpaceCurrent = true;
                if (remainingText.length() >= 0) {
                    try {
                        endOffset -= remainingText.getBytes(charset).length;

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
                if (remainingText.length() > 0) {
                    skipLeadingSpaceCurrent = false;
                }

            }

        }
        // Saves startOffset under the chapter file's absolute path; openChapter reads it back when
        // given -1.
        if (!pagingSuppressed) {
            new SharedPreferencesUtil().putInt2(context, currentFile.getAbsolutePath(),
                    startOffset);
        }
        return vector;

    }

    /**
     * @Description 前一章节向前定位一页
     */
    private void layoutLastPagePrev() {
        // Moves prevStartOffset back one page, to where the page ending at its old value begins.
        // It then sets prevEndOffset to the same byte, so layoutPrevLines can lay that page out
        // forward.
        if (prevStartOffset < 0) {
            prevStartOffset = 0;
        }
        String current = "";
        Vector<String> vector = new Vector<String>();
        // Collects whole paragraphs going backwards and puts their lines in front, until at least
        // a page is filled or the chapter start is reached.
        while (vector.size() < linesPerPage && prevStartOffset > 0) {
            Vector<String> lineVector = new Vector<String>();
            byte[] buffer = findPrevLineBytes(prevStartOffset);
            // A blank paragraph still moves the offset back by its file bytes but adds no lines.
            if (isBlankLine(buffer)) {
                prevStartOffset -= buffer.length - indentBytes.length;
                continue;
            }
            // findPrevLineBytes includes INDENT, so the step back uses the buffer length minus the
            // indent.
            prevStartOffset -= buffer.length - indentBytes.length;
            if (prevStartOffset < 0) {
                prevStartOffset = 0;
            }
            try {
                current = new String(buffer, charset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            while (current.length() > 0) {
                int charCount = textPaint.breakText(current, true, contentWidth,
                        null);
                lineVector.add(current.substring(0, charCount));
                current = current.substring(charCount);
            }
            vector.addAll(0, lineVector);
        }
        System.out.println("testpage Lastup: " + prevStartOffset + "<<<<");
        // More lines than a page means the earliest paragraph is only partly needed, so its
        // leading lines are dropped and their bytes added back to the offset. The first dropped
        // line carries INDENT, which is not in the file, so indentBytes.length is subtracted
        // beforehand. The page then starts inside a paragraph, so the flag is cleared.
        if (vector.size() > linesPerPage) {
            skipLeadingSpacePrev = false;
            prevStartOffset -= indentBytes.length;
        } else {
            skipLeadingSpacePrev = true;
        }
        // For example, 23 lines for a 20-line page drops 3 leading lines and moves prevStartOffset
        // forward by their encoded size minus the indent.
        while (vector.size() > linesPerPage) {
            try {
                prevStartOffset += vector.get(0).getBytes(charset).length;
                vector.remove(0);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
        prevEndOffset = prevStartOffset;
    }
    /**
     * @Description 当前章节向前定位一页
     */
    private void layoutUpPage() {
        // Does for the current chapter what layoutLastPagePrev does for the previous one. It moves
        // startOffset back one page and sets endOffset to it, so prePage can call
        // layoutCurrentLines to lay the page out forward.
        if (startOffset < 0) {
            startOffset = 0;
        }
        String current = "";
        Vector<String> vector = new Vector<String>();
        while (vector.size() < linesPerPage && startOffset > 0) {
            Vector<String> lineVector = new Vector<String>();
            // Each step takes the paragraph ending at startOffset. Its INDENT bytes are not in the
            // file, so the offset moves back by the buffer length minus the indent.
            byte[] buffer = findCurrentPrevBytes(startOffset);
            if (isBlankLine(buffer)) {
                startOffset -= buffer.length - indentBytes.length;
                continue;
            }
            startOffset -= buffer.length - indentBytes.length;
            if (startOffset < 0) {
                startOffset = 0;
            }
            try {
                current = new String(buffer, charset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            while (current.length() > 0) {
                int charCount = textPaint.breakText(current, true, contentWidth,
                        null);
                lineVector.add(current.substring(0, charCount));
                current = current.substring(charCount);
            }
            vector.addAll(0, lineVector);
        }
        System.out.println("testpage up:" + startOffset + "<<<<");
        // If the gathered lines overflow the page, the top paragraph is cut. startOffset first
        // loses the indent length, then each dropped line's bytes are added back. That leaves
        // startOffset at the first kept line, with the indent flag off so that line is not
        // indented again.
        if (vector.size() > linesPerPage) {
            skipLeadingSpaceCurrent = false;
            startOffset -= indentBytes.length;
        } else {
            skipLeadingSpaceCurrent = true;
        }
        while (vector.size() > linesPerPage) {
            try {
                startOffset += vector.get(0).getBytes(charset).length;
                vector.remove(0);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
        endOffset = startOffset;

    }
    /**
     * @Description 从前一章节读取一个段落，b为true时在前面加缩进
     */
    private byte[] readPrevLine(int pos, boolean b) {
        // Returns the bytes from pos up to and including the next newline, or to the end of
        // prevBuffer, with INDENT in front when b is true.
        int index = pos;
        int length = pos;
        // UTF-16 text is scanned two bytes at a time, matching the newline code unit as 0x0A 0x00
        // in little-endian or 0x00 0x0A in big-endian; other charsets look for a single newline
        // byte. For example, in a one-byte charset at pos 0 over "ab\ncd", the loop stops after
        // the newline and returns three bytes, or eleven with the indent.
        if (charset.equals("UTF-16LE")) {
            while (length < prevLength - 1) {
                byte first = prevBuffer.get(length++);
                byte next = prevBuffer.get(length++);
                if (first == '\n' && next == 0) {
                    break;
                }
            }
        } else if (charset.equals("UTF-16BE")) {
            while (length < prevLength - 1) {
                byte first = prevBuffer.get(length++);
                byte next = prevBuffer.get(length++);
                if (first == 0 && next == '\n') {
                    break;
                }
            }
        } else {
            while (length < prevLength) {
                if (prevBuffer.get(length++) == '\n') {
                    break;
                }
            }
        }
        byte[] buf;
        if (b) {
            buf = new byte[length - index + indentBytes.length];
            System.arraycopy(indentBytes, 0, buf, 0, indentBytes.length);
            for (int i = 0; i < length - index; i++) {
                buf[i + indentBytes.length] = prevBuffer.get(index + i);
            }
        } else {
            buf = new byte[length - index];
            for (int i = 0; i < buf.length; i++) {
                buf[i] = prevBuffer.get(index + i);
            }
        }
        return buf;
    }
    /**
     * @Description 绘制章节序号
     */
    private void drawPageNumber(Canvas canvas, int l) {
        // Draws "l/chapterCount" centred near the top, 35 pixels down plus the notch height, after
        // cutting it to what breakText fits between the side margins. The caller sets the text
        // size first.
        float y = 35;
        if (notchInsets != null) {
            y += notchInsets[1];
        }
        String pageNumber = l + "/" + chapterCount + "";
        int len = (int) textPaint.measureText(pageNumber);
        pageNumber = pageNumber.substring(
                0,
                textPaint.breakText(pageNumber, true, viewWidth - sideMargin
                        - sideMargin, null));
        int offset = (viewWidth - (int) textPaint.measureText(pageNumber)) / 2;
        canvas.drawText(pageNumber, offset, y, textPaint);
    }
    /**
     * @Description 从后一章节读取一个段落，b为true时在前面加缩进
     */
    private byte[] readNextLine(int pos, boolean b) {
        // Runs the same forward paragraph scan as readPrevLine, over nextBuffer and nextLength.
        int index = pos;
        int length = pos;
        Logger.logInfo(TAG, "readParagraphForwardNext .......");
        if (charset.equals("UTF-16LE")) {
            while (length < nextLength - 1) {
                byte first = nextBuffer.get(length++);
                byte next = nextBuffer.get(length++);
                if (first == '\n' && next == 0) {
                    break;
                }
            }
        } else if (charset.equals("UTF-16BE")) {
            while (length < nextLength - 1) {
                byte first = nextBuffer.get(length++);
                byte next = nextBuffer.get(length++);
                if (first == 0 && next == '\n') {
                    break;
                }
            }
        } else {
            while (length < nextLength) {
                if (nextBuffer.get(length++) == '\n') {
                    break;
                }
            }
        }
        byte[] buf;
        if (b) {
            buf = new byte[length - index + indentBytes.length];
            System.arraycopy(indentBytes, 0, buf, 0, indentBytes.length);
            for (int i = 0; i < length - index; i++) {
                buf[i + indentBytes.length] = nextBuffer.get(index + i);
            }
        } else {
            buf = new byte[length - index];
            for (int i = 0; i < buf.length; i++) {
                buf[i] = nextBuffer.get(index + i);
            }
        }
        return buf;
    }

    /**
     * @Description 从当前章节读取一个段落
     * @param b 为true时在段落前加缩进
     */
    private byte[] readCurrentLine(int pos, boolean b) {
        // Runs the same scan over mainBuffer, bounded by fileLength. The returned length, minus
        // indentBytes when b is true, is how far the caller advances endOffset.
        int index = pos;
        int length = pos;
        if (charset.equals("UTF-16LE")) {
            while (length < fileLength - 1) {
                byte first = mainBuffer.get(length++);
                byte next = mainBuffer.get(length++);
                if (first == '\n' && next == 0) {
                    break;
                }
            }
        } else if (charset.equals("UTF-16BE")) {
            while (length < fileLength - 1) {
                byte first = mainBuffer.get(length++);
                byte next = mainBuffer.get(length++);
                if (first == 0 && next == '\n') {
                    break;
                }
            }
        } else {
            while (length < fileLength) {
                if (mainBuffer.get(length++) == '\n') {
                    break;
                }
            }
        }
        byte[] buf;
        if (b) {
            buf = new byte[length - index + indentBytes.length];
            System.arraycopy(indentBytes, 0, buf, 0, indentBytes.length);
            for (int i = 0; i < length - index; i++) {
                buf[i + indentBytes.length] = mainBuffer.get(index + i);
            }
        } else {
            buf = new byte[length - index];
            for (int i = 0; i < buf.length; i++) {
                buf[i] = mainBuffer.get(index + i);
            }
        }
        return buf;
    }
    /**
     * @Description 阅读进度条生成并绘制
     */
    private void drawProgressBar(Canvas canvas) {
        // Draws a 30 by 15 pixel outline at the bottom left with a 3-pixel nub on its right side.
        // Inside it, either the percentage is printed in a smaller font or a bar up to 26 pixels
        // wide is filled; progress 0.5 fills 13 pixels. The paint switches to stroke for the
        // outline and back to fill afterwards.
        int x = 10;
        int y = viewHeight - 20;
        textPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(x, y, x + 30, y + 15, textPaint);
        textPaint.setStyle(Paint.Style.FILL);
        if (showPercent) {
            // Afterwards the size goes back to titleSize, the size the callers set before calling
            // this.
            textPaint.setTextSize(titleSize - 15);
            canvas.drawText((int) (progress * 100) + "", x + 5, y + 15 - 2,
                    textPaint);
            textPaint.setTextSize(titleSize);
        } else {
            canvas.drawRect(x + 2, y + 2, x + 2 + 26 * progress, y + 15 - 2,
                    textPaint);
        }
        canvas.drawRect(x + 30, y + 4, x + 33, y + 15 - 4, textPaint);
    }
    /**
     * @Description 阅读时间生成并绘制
     */
    private void drawTimeText(Canvas canvas) {
        // Draws the time string from DeviceUtils at the bottom, 40 pixels plus the side margin
        // from the left edge, at the paint's current size.
        canvas.drawText(DeviceUtils.getCurrentTime(), 40 + sideMargin,
                viewHeight - 5,
                textPaint);
    }
    /**
     * @Description 前一章节向前查找一个段落
     */
    private byte[] findPrevLineBytes(int pos) {
        // Returns INDENT followed by the paragraph that ends at pos in prevBuffer, from just after
        // the previous newline up to pos. A newline right before pos is passed over, since it ends
        // this same paragraph. If no earlier newline is found, the paragraph starts at byte 0.
        int start = 0;
        int i = 0;
        if (!charset.equals("UTF-16LE")) {
            if (!charset.equals("UTF-16BE")) {
                i = pos - 1;
                while (i > 0) {
                    if (prevBuffer.get(i) == '\n') {
                        if (i != pos - 1) {
                            start = i + 1;
                            break;
                        }
                    }
                    i--;
                }
            } else {
                // UTF-16 scans step back one byte at a time but test a two-byte pair, starting
                // from the last code unit before pos. A match starts the paragraph two bytes
                // later.
                i = pos - 2;
                while (i > 0) {
                    byte first = prevBuffer.get(i);
                    byte next = prevBuffer.get(i + 1);
                    if (first == 0 && next == '\n') {
                        if (i != pos - 2) {
                            start = i + 2;
                            break;
                        }
                    }
                    i--;
                }
            }
        } else {
            i = pos - 2;
            while (i > 0) {
                byte first = prevBuffer.get(i);
                byte next = prevBuffer.get(i + 1);
                if (first == '\n' && next == 0) {
                    if (i != pos - 2) {
                        start = i + 2;
                        break;
                    }
                }
                i--;
            }
        }
        // i only drops below zero when pos is too small for the loop to run, and start is 0 then.
        if (i < 0) {
            start = 0;
        }
        // For example, in a one-byte charset with "ab\ncd\n" and pos 6, the scan passes the
        // newline at 5, stops at 2 and returns INDENT plus "cd\n".
        byte[] buf = new byte[pos - start + indentBytes.length];
        System.arraycopy(indentBytes, 0, buf, 0, indentBytes.length);
        for (i = 0; i < pos - start; i++) {
            buf[i + indentBytes.length] = prevBuffer.get(start + i);
        }
        return buf;
    }
    /**
     * @Description 当前章节向前查找一个段落
     */
    private byte[] findCurrentPrevBytes(int pos) {
        // Runs the same backward scan as findPrevLineBytes over mainBuffer. layoutUpPage uses it
        // to step the current chapter back paragraph by paragraph.
        int start = 0;
        int i = 0;
        if (!charset.equals("UTF-16LE")) {
            if (!charset.equals("UTF-16BE")) {
                i = pos - 1;
                while (i > 0) {
                    if (mainBuffer.get(i) == '\n') {
                        if (i != pos - 1) {
                            start = i + 1;
                            break;
                        }
                    }
                    i--;
                }
            } else {
                i = pos - 2;
                while (i > 0) {
                    byte first = mainBuffer.get(i);
                    byte next = mainBuffer.get(i + 1);
                    if (first == 0 && next == '\n') {
                        if (i != pos - 2) {
                            start = i + 2;
                            break;
                        }
                    }
                    i--;
                }
            }
        } else {
            i = pos - 2;
            while (i > 0) {
                byte first = mainBuffer.get(i);
                byte next = mainBuffer.get(i + 1);
                if (first == '\n' && next == 0) {
                    if (i != pos - 2) {
                        start = i + 2;
                        break;
                    }
                }
                i--;
            }
        }
        if (i < 0) {
            start = 0;
        }
        byte[] buf = new byte[pos - start + indentBytes.length];
        System.arraycopy(indentBytes, 0, buf, 0, indentBytes.length);
        for (i = 0; i < pos - start; i++) {
            buf[i + indentBytes.length] = mainBuffer.get(start + i);
        }
        return buf;
    }

    /**
     * Called by nextPage when the current chapter has no more pages, unless pagingSuppressed is
     * set.
     */
    public interface LastPageListener {
        /**
        * @Description 末页监听
        */
        public void onLastPage();
    }

    /**
     * Called by prePage when the current chapter is already on its first page.
     */
    public interface FirstPageListener {
        /**
        * @Description 首页监听
        */
        public void onFirstPage();
    }

    public boolean isLastPage() {
        return atLastPage;
    }

    /**
     * True on the last page of the final chapter when no next chapter file is set. chapterIndex is
     * zero-based, hence chapterCount - 1.
     */
    public boolean isBookEnd() {
        return isLastPage() && nextFile == null
                && chapterIndex == chapterCount - 1;
    }

    /**
     * A new empty vector makes the next drawCurrentPage lay the page out again from endOffset.
     */
    public void resetLines() {
        currentLines = new Vector<String>();
    }

    /**
    * @Description 选染区域清除
    */
    public void clearSelection() {
        firstLineSelection = null;
        middleSelection = null;
        lastLineSelection = null;
        selectDirection = -1;
    }
    /**
     * @Description 选染区域生成更新
     */
    void updateSelectionRects() {
        firstLineSelection = null;
        middleSelection = null;
        lastLineSelection = null;
        // f counts how many line heights separate the top and bottom selected lines. With text
        // size 40 and spacing 20, a top of 100 and a bottom of 220 give 2.
        float f = (bottomBound - topBound)
                / (textSize + lineSpacing);
        // A single line gets one rectangle from leftBound to rightBound, shifted down by
        // lineSpacing.
        if (f == 0) {
            firstLineSelection = new RectF(leftBound, topBound + lineSpacing,
                    rightBound, bottomBound + lineSpacing + textSize
                    + 13);
            System.out.println(topBound + "   " + lineSpacing + "   "
                    + bottomBound);
        }
        // Two lines get two rectangles: the first runs from leftBound to the right margin, and the
        // last from the left margin to rightBound.
        if (f == 1) {
            firstLineSelection = new RectF(leftBound, topBound + lineSpacing,
                    viewWidth - sideMargin, topBound + lineSpacing + textSize
                    + lineSpacing);
            lastLineSelection = new RectF(sideMargin, bottomBound + lineSpacing,
                    rightBound, bottomBound + lineSpacing + textSize
                    + lineSpacing);

        }
        // More lines add a full-width middle block covering f - 1 line heights between the two; in
        // the example above that is 60 pixels.
        if (f > 1) {
            firstLineSelection = new RectF(leftBound, topBound + lineSpacing,
                    viewWidth - sideMargin, topBound + lineSpacing + textSize
                    + lineSpacing);
            lastLineSelection = new RectF(sideMargin, bottomBound + lineSpacing,
                    rightBound, bottomBound + lineSpacing + textSize
                    + lineSpacing);
            middleSelection = new RectF(sideMargin,
                    firstLineSelection.bottom, viewWidth - sideMargin,
                    firstLineSelection.bottom + (f - 1)
                            * (textSize + lineSpacing));

        }
    }

    public interface LoadMoreListener {
        /**
        * @Description 加载更多监听
        */
        public void onLoadMore();

        /**
        * @Description 加载相邻章节
        */
        public void loadChapter(boolean b);
    }

    /**
     * Holds the last value written by drawPageIndex, nextPage or prePage.
     */
    public String getPageIndicator() {
        return pageIndicator;
    }

    public int getChapterCount() {

        return chapterCount;

    }

    /**
     * Counts the bytes from startPosition up to, but not including, the next byte 10, or up to
     * limit. searchText uses it to extend a chunk to the end of its line. A startPosition at or
     * past limit gives 0.
     */
    int findLineEnd(int startPosition, MappedByteBuffer buffer, int limit) {
        int index = startPosition;
        while (index < limit) {
            if (buffer.get(index) == 10) {
                break;
            }
            index++;
        }
        return index - startPosition;
    }
    /**
     * @Description 搜索命中文本生成
     * @param t 搜索的正则表达式
     */
    public ArrayList<ChapterRecord> searchText(String t) {
        // t is compiled as a regular expression, so regex metacharacters in the search text take
        // effect.
        ArrayList<ChapterRecord> arrayList = new ArrayList<ChapterRecord>();
        Pattern compile = Pattern.compile(t);
        byte[] buf;
        int offset;
        long bytesread = 0;
        // Walks mainBuffer in chunks of about 10240 bytes, each extended to the next newline byte
        // so lines are not split between chunks. The regex runs on each decoded chunk separately.
        // For example, with fileLength 25000 and a newline byte at 10280, the first chunk covers
        // bytes 0 to 10279 and the next starts at 10280.
        while (bytesread < fileLength) {
            long unreadsz;
            if (fileLength < 10240) {
                unreadsz = fileLength;
            } else {
                unreadsz = 10240;
                // Near the end the chunk shrinks to the bytes left, and findLineEnd stops at
                // fileLength, so reads stay inside the mapping.
                if (bytesread + unreadsz > fileLength) {
                    unreadsz = fileLength - bytesread;
                }
            }
            int llen = findLineEnd((int) (bytesread + unreadsz), mainBuffer,
                    fileLength);

            buf = new byte[(int) unreadsz + llen];
            for (int i = 0; i < buf.length; i++) {
                buf[i] = mainBuffer.get((int) (bytesread + i));
            }
            String src = null;
            try {
                src = new String(buf, charset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Matcher matcher = compile.matcher(src);
            // Each match is stored with up to 10 characters of context on each side, its byte
            // offset, a percentage of the file, and the length of the pattern string.
            while (matcher.find()) {
                int start = 0;
                if (matcher.start() - 10 < 0) {
                    start = matcher.start();
                } else {
                    try {
                        start = matcher.start() - 10;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The byte offset is the chunk start plus the text before the match encoded
                    // with charset. The percentage measures that text with the platform default
                    // charset.
                    arrayList.add(new ChapterRecord(
                            src.substring(
                                    start,
                                    matcher.end() + 10 > src.length() ? matcher
                                            .end() : matcher.end() + 10),

                            (int) (bytesread + src.substring(0,
                                    matcher.start()).getBytes(charset).length),
                            DeviceUtils.formatPercent(
                                    (int) bytesread
                                            + src.substring(0, matcher.start())
                                            .getBytes().length,
                                    fileLength), 0, 0,
                            t.length()));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // The next chunk starts right after the bytes just read, including the line extension.
            offset = buf.length;
            bytesread += offset;
        }
        System.out.println(android.os.SystemClock.currentThreadTimeMillis()
                + "<<end");
        return arrayList;
    }

    public void setProgress(float p) {
        progress = p;
    }

    /**
     * Picks which end of the selection the next selectAt moves. A touch nearer the bottom line, or
     * nearer the top line but closer to the right bound, moves the end (DIRECTION_PREV); otherwise
     * 0 moves the start.
     */
    public void setSelectDirection(float x, float y) {
        if (Math.abs(y - topBound) > Math.abs(y - bottomBound)) {
            selectDirection = DIRECTION_PREV;
        } else if (Math.abs(x - leftBound) < Math.abs(x - rightBound)) {
            selectDirection = 0;
        } else {
            selectDirection = DIRECTION_PREV;
        }
    }
    /**
     * @Description 选染区域行列定位
     */
    public void selectAt(float x, float y, int button) {
        // Runs for any button other than 2. Button 2 needs setSelectDirection to have chosen an
        // end first.
        if (selectDirection != -1 || button != 2) {
            System.out.println("" + x + "----" + y);
            // Maps the touch to a line and column. The row is y divided by the line height, minus
            // one and clamped at 0; the column is x divided by the text size, treating every
            // character as textSize wide. With textSize 40, spacing 20 and topMargin 38, y 250
            // gives row 3 with top 218, and x 130 gives column 3.
            int firstCoord = (int) y / (textSize + lineSpacing);
            int lastCoord = firstCoord - 1;
            if (lastCoord < 0) {
                lastCoord = 0;
            }
            float nextLine = topMargin + (textSize + lineSpacing) * lastCoord;
            int start = (int) x / textSize;
            System.out.println("" + start);
            // Only a laid-out, non-blank line long enough for that column can be selected.
            if (lastCoord < currentLines.size()
                    && !currentLines.get(lastCoord).trim().equals("")
                    && currentLines.get(lastCoord).length() >= start) {
                // Button 1 selects the whole line: both bounds sit on that row, from the left
                // margin to the measured end of the line.
                if (button == 1) {
                    leftBound = sideMargin;
                    topBound = nextLine;
                    rightBound = sideMargin
                            + textPaint.measureText(
                            currentLines.get(lastCoord), 0,
                            currentLines.get(lastCoord).length());
                    bottomBound = nextLine;
                    selectionEnd = new int[]{};
                    selectionStart = new int[]{lastCoord,
                            currentLines.get(lastCoord).length()};
                } else {
                    float currentXMax = sideMargin
                            + textPaint.measureText(currentLines
                            .get(lastCoord), 0, start);
                    System.out.println("" + currentXMax + "---" + nextLine);
                    // Direction 0 moves the start to this point only while it stays before the end
                    // bound. The other direction moves the end only while it stays after the
                    // start. Otherwise the touch is ignored.
                    if (selectDirection == 0) {
                        if (currentXMax < rightBound
                                || nextLine < bottomBound) {
                            leftBound = currentXMax;
                            topBound = nextLine;
                            selectionEnd = new int[]{};
                        } else {
                            return;
                        }
                    } else {
                        if (currentXMax > leftBound || nextLine > topBound) {
                            rightBound = currentXMax;
                            bottomBound = nextLine;
                            selectionStart = new int[]{lastCoord, start};
                        } else {
                            return;
                        }
                    }

                }
                updateSelectionRects();
            }
        }
    }

    /**
     * Does not touch endOffset or the lines. layoutCurrentLines continues from endOffset.
     */
    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    /**
     * @Description 屏幕绘制：前一章节末页
     * @param canvas
     */
    public void drawLastPage(Canvas canvas) {
        Logger.logError(TAG, "NovelPage drawLast,begin:" + startOffset + ",end:"
                + endOffset);
        // Lays out the previous chapter page only when prevLines is empty. reflowPrev and
        // backToLastPage decide which page that is.
        if (prevLines.size() == 0) {
            prevLines = layoutPrevLines();
        }

        if (prevLines != null && prevLines.size() > 1) {
            prevText = new StringBuffer("");
            Iterator<String> iterator = prevLines.iterator();
            while (iterator.hasNext()) {
                prevText.append(iterator.next());
            }
        }

        // bgBitmap, when set, is drawn instead of the flat background color.
        if (null == bgBitmap) {
            textPaint.setColor(textColor);
            canvas.drawColor(bgColor);
        } else {
            textPaint.setColor(textColor);
            canvas.drawBitmap(bgBitmap, 0, 0, textPaint);
        }

        int notchHeight = 0;
        if (NavigationBarUtils.isNotchScreen(context)) {
            int[] insets = NavigationBarUtils.getNotchSize(context);
            if (insets != null && insets.length >= 2) {
                notchHeight = insets[1];
            }
        }

        // Height budget: each line takes textSize plus lineSpacing, each line starting with INDENT
        // gets an extra gap of 10 dp scaled by lineSpacing / 50, and one 10 dp divider is added.
        int firstDividerHeight = CommonUtils.dpToPx(context, 10);
        int secondDividerHeight = CommonUtils.dpToPx(context, 10);
        int indentedLinesCount = 0;
        for (String str : prevLines) {
            if (str.startsWith(INDENT)) {
                indentedLinesCount++;
            }
        }
        int lineSpacing = this.lineSpacing;
        float lineSpacingSmaller = 50f;
        // With lineSpacing 25 and 10 dp equal to 30 pixels, the paragraph gap is 30 × 25 / 50 = 15
        // pixels.
        int firstDividerHeightSmaller = (int) (firstDividerHeight * (lineSpacing / lineSpacingSmaller));
        int tmpContentHeight = prevLines.size() * (textSize + lineSpacing)
                + indentedLinesCount * firstDividerHeightSmaller
                + secondDividerHeight;
        int minMarginTop = notchHeight + this.topMargin + 20;
        // While the page is taller than the view minus the notch, the top margin and 20 pixels,
        // the spacing, paragraph gap and divider each shrink by a pixel per pass. The divider
        // shrinks only while it is divisible by 3, so it loses at most one pixel. The loop ends
        // when the page fits or none of the three can shrink. These values are local, and
        // this.lineSpacing stays the same.
        while (tmpContentHeight > viewHeight - minMarginTop) {
            int adjustTries = 0;
            if (lineSpacing > 0) {
                lineSpacing--;
            } else {
                adjustTries++;
            }

            if (firstDividerHeightSmaller > 0) {
                firstDividerHeightSmaller--;
            } else {
                adjustTries++;
            }

            if (secondDividerHeight > 0 && secondDividerHeight % 3 == 0) {
                secondDividerHeight--;
            } else {
                adjustTries++;
            }
            if (adjustTries == 3) {
                break;
            }
            tmpContentHeight = prevLines.size()
                    * (textSize + lineSpacing)
                    + indentedLinesCount * firstDividerHeightSmaller
                    + secondDividerHeight;
        }
        int textTopMargin;
        if (prevLines.size() > 0) {
            textPaint.setTextSize(titleSize);
            // chapterIndex is the previous chapter's one-based number.
            drawPageNumber(canvas, chapterIndex);
            textPaint.setTextSize(textSize);
            textPaint.setColor(highlightColor);
            if (firstLineSelection != null) {
                canvas.drawRect(firstLineSelection, textPaint);
            }
            if (middleSelection != null) {
                canvas.drawRect(middleSelection, textPaint);
            }
            if (lastLineSelection != null) {
                canvas.drawRect(lastLineSelection, textPaint);
            }
            textPaint.setColor(textColor);
            // Each line's baseline moves down by textSize, plus the paragraph gap before indented
            // lines, and then by the adjusted spacing. Unlike the other pages, the text top here
            // gets no notch offset.
            textTopMargin = this.topMargin;
            for (String str : prevLines) {
                textTopMargin += textSize;
                if (str.startsWith(INDENT)) {
                    textTopMargin += firstDividerHeightSmaller;
                }
                canvas.drawText(str, sideMargin, textTopMargin, textPaint);
                textTopMargin += lineSpacing;
            }
        } else {
            Logger.logError(TAG, "mLastLines size is null");
            // With no lines, the banner space is measured from the top of the view.
            textTopMargin = 0;
        }

        // textTopMargin now sits below the last line, so the banner goes into the space left under
        // the text.
        drawBanner(canvas, textTopMargin);

        textPaint.setTextSize(titleSize);
        drawPageIndex(canvas);
        drawProgressBar(canvas);
        drawTimeText(canvas);
        textPaint.setTextSize(textSize);
        // Selection handles are drawn only when a selection exists and selecting is false. They
        // are decoded from resources on each draw and placed using the unadjusted lineSpacing.
        if (firstLineSelection != null) {
            if (selecting == false) {
                Bitmap bitmap = BitmapFactory.decodeResource(
                        context.getResources(),
                        R.drawable.select_handle_start);
                canvas.drawBitmap(bitmap, leftBound - textSize / 2,
                        topBound, null);

                Bitmap bitmap1 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.select_handle_end);
                canvas.drawBitmap(bitmap1, rightBound - textSize / 2,
                        bottomBound + textSize + this.lineSpacing + this.lineSpacing,
                        null);
            }
        }
    }

    /**
     * @Description 在正文下方剩余空间绘制横幅广告
     * @param top 正文底部位置
     */
    public void drawBanner(Canvas canvas, int top) {
        // When AdManager.adRequested is set, no banner is drawn and adDrawn keeps its previous
        // value.
        if (AdManager.adRequested) {
            Logger.logNotice(TAG, "staSwtich is on");
        } else {
            adDrawn = false;
            if (AdManager.splashBitmap == null) {
                Logger.logNotice(TAG, "bannerImg is null");
            } else {
                Logger.logNotice(TAG, "mHeight left " + (contentHeight - top - 10.0F));
                // The banner is drawn only if the space between top and contentHeight exceeds the
                // bitmap height; with contentHeight 1100 and top 900, a 150-pixel bitmap fits into
                // the 200 pixels. It is centred 10 pixels below the text with the marker image at
                // the right, and adRect2 records its area.
                if (contentHeight - top > AdManager.splashBitmap.getHeight()) {
                    float leftHeight = contentHeight - top;
                    Bitmap adMark = BitmapFactory.decodeResource(activity.getResources(),
                            R.drawable.guanggao02);
                    canvas.drawBitmap(AdManager.splashBitmap,
                            viewWidth / 2 - AdManager.splashBitmap.getWidth() / 2, top + 10, null);
                    canvas.drawBitmap(adMark, viewWidth - adMark.getWidth() - 40, top + 50, null);
                    adRect2 = new RectF(viewWidth / 2 - AdManager.splashBitmap.getWidth() / 2, top + 10,
                            viewWidth / 2 + AdManager.splashBitmap.getWidth() / 2,
                            AdManager.splashBitmap.getHeight() + top + 10);
                    // An impression is recorded on every draw that shows the banner.
                    AdManager.bannerAd.recordImpression(rootView);
                    adDrawn = true;
                } else {
                    Logger.logNotice(TAG, "mVisibleHeight is not enough,not draw Banner");
                }
            }
        }
    }

    /**
     * @Description 屏幕绘制：整页广告
     * @param isNext 是否为后一页广告
     */
    public void drawAdPage(Canvas canvas, boolean isNext) {
        // showingAd records which slot was drawn, so onAdClick sends the click to the same one.
        showingAd = isNext;
        if (null == bgBitmap) {
            textPaint.setColor(textColor);
            canvas.drawColor(bgColor);
        } else {
            textPaint.setColor(textColor);
            canvas.drawBitmap(bgBitmap, 0, 0, textPaint);
        }
        textPaint.setTextSize(titleSize);
        drawPageIndex(canvas);
        drawProgressBar(canvas);
        drawTimeText(canvas);
        textPaint.setTextSize(textSize);
        try {
            Bitmap bitmap;
            int index;
            int sdkType;
            boolean ownAd;
            // The next slot uses ownAdBitmap, gdtIndexAlt, currentSdkType and ownAdClicked. The
            // previous slot uses ownAdBitmapHighlight, gdtIndex, lastSdkType and ownAdShowing.
            if (isNext) {
                bitmap = AdManager.ownAdBitmap;
                index = this.gdtIndexAlt;
                sdkType = AdManager.currentSdkType;
                ownAd = AdManager.ownAdClicked;
            } else {
                bitmap = AdManager.ownAdBitmapHighlight;
                index = gdtIndex;
                sdkType = AdManager.lastSdkType;
                ownAd = AdManager.ownAdShowing;
            }
            // The chosen values are copied into the next slot, so after the previous-side ad is
            // drawn it becomes the one hasNextAd and onAdClick look at. A null bitmap throws here,
            // and the catch below logs it without drawing the ad.
            AdManager.ownAdBitmap = bitmap.copy(bitmap.getConfig(), true);
            AdManager.ownAdClicked = ownAd;
            this.gdtIndexAlt = index;
            AdManager.currentSdkType = sdkType;
            // bannerRect is the bitmap's area centred in the view.
            bannerRect = new Rect(viewWidth / 2 - bitmap.getWidth() / 2, viewHeight / 2 - bitmap.getHeight() / 2,
                    viewWidth / 2 + bitmap.getWidth() / 2, viewHeight / 2 + bitmap.getHeight() / 2);
            canvas.drawBitmap(bitmap, viewWidth / 2 - bitmap.getWidth() / 2,
                    viewHeight / 2 - bitmap.getHeight() / 2, null);
            // The marker image is drawn for every ad type except 0.
            if (AdManager.resolveSdkType() != 0) {
                Bitmap adMark = BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.guanggao02);
                canvas.drawBitmap(adMark, viewWidth - adMark.getWidth() - 40,
                        viewHeight / 2 - bitmap.getHeight() / 2 + 40, null);
            }
            // For the own ad, drawing the next slot reports it through onOwnAdShown. Other ads are
            // handled by type: type 0 on the previous side moves secondNativeAdView into
            // nativeAdView. Type 1 records an impression on the slot's feed ad, and on the
            // previous side the second feed ad replaces the first.
            if (ownAd) {
                Logger.logNotice(TAG, "img from own not to exe show");
                if (isNext) {
                    AdManager.onOwnAdShown(sdkType);
                }
            } else {
                if (AdManager.resolveSdkType() == 0) {
                    if (!isNext) {
                        AdManager.nativeAdView = AdManager.secondNativeAdView;
                    }
                } else if (AdManager.resolveSdkType() == 1) {
                    if (isNext) {
                        AdManager.baiduFeedAd.recordImpression(rootView);
                    } else {
                        AdManager.secondBaiduFeedAd.recordImpression(rootView);
                        AdManager.baiduFeedAd = AdManager.secondBaiduFeedAd;
                    }
                }
                Logger.logError(TAG, "Rect:" + bannerRect.left + " " + bannerRect.top + " "
                        + bannerRect.right + " " + bannerRect.bottom);
            }
        } catch (Exception e) {
            Logger.logError(TAG, "aderror:" + Log.getStackTraceString(e));
        }
    }

    /**
     * @Description 横幅广告点击
     * @param event
     */
    public void onBannerClick(MotionEvent event) {
        // The event is not used; the click goes to AdManager.bannerAd with the root view.
        AdManager.bannerAd.handleClick(rootView);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        Logger.logError(TAG, "set LoadMore");
        this.loadMoreListener = loadMoreListener;
    }

    public void setFirstPageListener(FirstPageListener firstPageListener) {
        this.firstPageListener = firstPageListener;
    }

    public void setLastPageListener(LastPageListener lastPageListener) {
        this.lastPageListener = lastPageListener;
    }

    /**
     * @Description 选染区域行列定位
     */
    public void selectRange(String str, int index, int start, int end) {
        System.out.println(index + "<<<");
        // Selects columns start to end of one line. Top and bottom share the row, so
        // updateSelectionRects builds one rectangle. str must be the text of line index for the
        // widths to match.
        topBound = topMargin + (textSize + lineSpacing) * index;
        leftBound = sideMargin + textPaint.measureText(str, 0, start);
        rightBound = sideMargin + textPaint.measureText(str, 0, end);
        bottomBound = topMargin + (textSize + lineSpacing) * index;
        updateSelectionRects();
    }
    /**
     * @Description 书籍读取加载
     */
    public void openChapter(String bookId, String bookName, int id, File f,
                            String charSet, int startOffset, boolean report) {
        this.bookTitle = bookName;
        // A null book name becomes an empty title, which is what StatReporter receives.
        if (bookName == null) {
            this.bookTitle = "";
        }
        currentFile = f;
        this.bookId = bookId;
        // The neighbour files are cleared, and the loaders started below set them again.
        this.prevFile = null;
        this.nextFile = null;
        showingAd = false;
        chapterIndex = id;
        chapterCount = BookRepository.getInstance().getTotalChapters(bookId);
        // The whole chapter is mapped at once, with its length taken as an int.
        fileLength = (int) currentFile.length();
        BookRepository.getInstance().saveChapterIndex(bookId, id);
        try {

            mainFile = new RandomAccessFile(currentFile, "r");
            mainBuffer = mainFile.getChannel().map(
                    FileChannel.MapMode.READ_ONLY, 0, fileLength);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the file after mapping leaves mainBuffer readable, since a mapping stays
            // valid until the buffer is garbage collected.
            IoUtil.closeQuietly(mainFile);
        }
        // charset must be set before any layout or search, since both decode with it.
        this.charset = charSet;
        System.out.println(charSet + "<<");

        // -1 restores the offset layoutCurrentLines saved for this file, defaulting to 0. Any
        // other value is saved as the new position.
        if (startOffset == -1) {
            startOffset = new SharedPreferencesUtil().getInt2(context,
                    currentFile.getAbsolutePath(), 0);
        } else {
            new SharedPreferencesUtil().putInt2(context,
                    currentFile.getAbsolutePath(), startOffset);
        }
        // Both offsets start at the same byte, so the first draw lays out forward from it.
        this.endOffset = startOffset;
        this.startOffset = startOffset;
        // At offset 0 the chapter divider is enabled and the page counts as the first page.
        if (this.startOffset == 0) {
            this.showChapterDivider = true;
            this.atFirstPage = true;
        }
        gdtIndex = 0;
        // Starts background loads of both neighbours; each loader maps its chapter when the
        // content is available.
        preloadNext();
        preloadPrev();
        // Reporting, and any ad it triggers, happens only when report is true, for readers who are
        // not logged in or whose user type is non-empty.
        if (!AccountManager.getInstance().isLoggedIn()
                || !AccountManager.getInstance().getUser().getType()
                .equals("")) {
            if (report) {
                reportReadAndShowAd();
            }
        }
    }

    public void setShowPercent(boolean showPercent) {
        this.showPercent = showPercent;
    }

    /**
     * @Description 空白行判断
     * @param buffer
     */
    boolean isBlankLine(byte[] buffer) {
        // True for an empty buffer or one starting with a carriage return.
        if (buffer.length == 0) {
            return true;
        }
        if (buffer[0] == '\r') {
            return true;
        }
        // Otherwise every byte before the second-to-last must be a space or the constant byte
        // compared below, and the second-to-last must be a carriage return. So only CRLF-ended
        // runs of spaces count: "  \r\n" is blank but "  \n" is not.
        for (int i = 0; i < buffer.length; i++) {

            if (i == buffer.length - 2) {
                if (buffer[i] == '\r') {
                    return true;
                }
            } else if (buffer[i] != ' ' && buffer[i] != 0xffffffa1) {
                return false;
            }

        }
        return false;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public void setEndOffset(int endOffset) {
        this.endOffset = endOffset;
    }
    /**
     * @Description 屏幕绘制：后一章节首页
     * @param canvas
     */
    public void drawNextPage(Canvas canvas) {
        Logger.logError(TAG, "NovelPage drawNext");
        // Uses the current chapter's startOffset to set the first-page flags, as drawCurrentPage
        // does.
        if (startOffset <= 0) {
            this.atFirstPage = true;
            showChapterDivider = true;
        }
        // Lays out only when nextLines is empty, which preloadNext ensures. layoutNextLines
        // continues from nextEndOffset, which PageLoader resets to 0.
        if (nextLines.size() == 0) {
            nextLines = layoutNextLines();
        }

        if (nextLines != null && nextLines.size() > 1) {
            nextText = new StringBuffer("");
            Iterator<String> iterator = nextLines.iterator();
            while (iterator.hasNext()) {
                nextText.append(iterator.next());
            }
        }

        // draw background
        if (null == bgBitmap) {
            textPaint.setColor(textColor);
            canvas.drawColor(bgColor);
        } else {
            textPaint.setColor(textColor);
            canvas.drawBitmap(bgBitmap, 0, 0, textPaint);
        }

        int notchHeight = 0;
        if (NavigationBarUtils.isNotchScreen(context)) {
            int[] insets = NavigationBarUtils.getNotchSize(context);
            if (insets != null && insets.length >= 2) {
                notchHeight = insets[1];
            }
        }

        // Fits the page to the view height the same way drawLastPage does.
        int firstDividerHeight = CommonUtils.dpToPx(context, 10);
        int secondDividerHeight = CommonUtils.dpToPx(context, 10);
        int indentedLinesCount = 0;
        for (String str : nextLines) {
            if (str.startsWith(INDENT)) {
                indentedLinesCount++;
            }
        }
        int lineSpacing = this.lineSpacing;
        float lineSpacingSmaller = 50f;
        int firstDividerHeightSmaller = (int) (firstDividerHeight * (lineSpacing / lineSpacingSmaller));
        int tmpContentHeight = nextLines.size() * (textSize + lineSpacing)
                + indentedLinesCount * firstDividerHeightSmaller
                + secondDividerHeight;
        int minMarginTop = notchHeight + this.topMargin + 20;
        while (tmpContentHeight > viewHeight - minMarginTop) {
            int adjustTries = 0;
            if (lineSpacing > 0) {
                lineSpacing--;
            } else {
                adjustTries++;
            }

            if (firstDividerHeightSmaller > 0) {
                firstDividerHeightSmaller--;
            } else {
                adjustTries++;
            }

            if (secondDividerHeight > 0 && secondDividerHeight % 3 == 0) {
                secondDividerHeight--;
            } else {
                adjustTries++;
            }
            if (adjustTries == 3) {
                break;
            }
            tmpContentHeight = nextLines.size()
                    * (textSize + lineSpacing)
                    + indentedLinesCount * firstDividerHeightSmaller
                    + secondDividerHeight;
        }
        if (nextLines.size() > 0) {
            textPaint.setTextSize(titleSize);
            // chapterIndex + 2 is the next chapter's one-based number.
            drawPageNumber(canvas, chapterIndex + 2);
            textPaint.setTextSize(textSize);
            textPaint.setColor(highlightColor);
            if (firstLineSelection != null) {
                canvas.drawRect(firstLineSelection, textPaint);
            }
            if (middleSelection != null) {
                canvas.drawRect(middleSelection, textPaint);
            }
            if (lastLineSelection != null) {
                canvas.drawRect(lastLineSelection, textPaint);
            }
            textPaint.setColor(textColor);
            int textTopMargin = 0;
            int secondDividerLineV = 0;
            // On notch screens, the notch height moves the text down.
            if (notchInsets != null) {
                textTopMargin = this.topMargin + notchInsets[1];
            } else {
                textTopMargin = this.topMargin;
            }
            for (String str : nextLines) {
                textTopMargin += textSize;
                if (str.startsWith(INDENT)) {
                    textTopMargin += firstDividerHeightSmaller;
                }
                canvas.drawText(str, sideMargin, textTopMargin, textPaint);

                // A divider is drawn under the first line of this page on every draw and takes
                // secondDividerHeight of extra space.
                if (secondDividerLineV == 0) {
                    secondDividerLineV = 1;
                    int tmpLineTop = textTopMargin + secondDividerHeight;
                    canvas.drawLine(sideMargin, tmpLineTop, viewWidth - 10, tmpLineTop, textPaint);
                    textTopMargin += secondDividerHeight;
                }
                textTopMargin += lineSpacing;
            }
        } else {
            Logger.logError(TAG, "mNextLines size is null");
        }

        // This page gets no banner; the footer is drawn at the title size.
        textPaint.setTextSize(titleSize);
        drawPageIndex(canvas);
        drawProgressBar(canvas);
        drawTimeText(canvas);
        textPaint.setTextSize(textSize);
        if (firstLineSelection != null) {
            if (selecting == false) {
                Bitmap bitmap = BitmapFactory.decodeResource(
                        context.getResources(),
                        R.drawable.select_handle_start);
                canvas.drawBitmap(bitmap, leftBound - textSize / 2,
                        topBound, null);

                Bitmap bitmap1 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.select_handle_end);
                canvas.drawBitmap(bitmap1, rightBound - textSize / 2,
                        bottomBound + textSize + this.lineSpacing + this.lineSpacing,
                        null);
            }
        }
    }

    /**
     * @Description 广告点击
     * @param event
     */
    public void onAdClick(MotionEvent event) {
        Logger.logError(TAG, "Ad click");
        boolean adClicked = false;
        // The own ad of the slot last drawn by drawAdPage takes the click first and is reported
        // with that slot's type.
        if (showingAd) {
            if (hasNextAd()) {
                adClicked = true;
                AdManager.clickOwnAd(AdManager.currentSdkType);
            }
        } else {
            if (hasPrevAd()) {
                adClicked = true;
                AdManager.clickOwnAd(AdManager.lastSdkType);
            }
        }
        if (!adClicked) {
            // For type 0, a tap is simulated at the view centre. A down event and an up event 100
            // ms later go to the shown slot's native ad view and are then recycled.
            if (AdManager.resolveSdkType() == 0) {
                if (showingAd) {
                    Logger.logNotice(TAG, "gdt lastad click");
                    long downTime = SystemClock.uptimeMillis();
                    MotionEvent downEvent = MotionEvent.obtain(downTime,
                            downTime, MotionEvent.ACTION_DOWN, viewWidth / 2,
                            viewHeight / 2, 0);
                    MotionEvent upEvent = MotionEvent.obtain(downTime,
                            SystemClock.uptimeMillis() + 100,
                            MotionEvent.ACTION_UP, viewWidth / 2,
                            viewHeight / 2, 0);
                    AdManager.nativeAdView.dispatchTouchEvent(downEvent);
                    AdManager.nativeAdView.dispatchTouchEvent(upEvent);
                    downEvent.recycle();
                    upEvent.recycle();

                } else {
                    Logger.logNotice(TAG, "");
                    long downTime = SystemClock.uptimeMillis();
                    MotionEvent downEvent = MotionEvent.obtain(downTime,
                            downTime, MotionEvent.ACTION_DOWN, viewWidth / 2,
                            viewHeight / 2, 0);
                    MotionEvent upEvent = MotionEvent.obtain(downTime,
                            SystemClock.uptimeMillis() + 100,
                            MotionEvent.ACTION_UP, viewWidth / 2,
                            viewHeight / 2, 0);
                    AdManager.secondNativeAdView.dispatchTouchEvent(downEvent);
                    AdManager.secondNativeAdView.dispatchTouchEvent(upEvent);
                    downEvent.recycle();
                    upEvent.recycle();

                }
                // Half a second later a NextPageEvent is posted on RxBus. new Handler() binds to
                // the calling thread's Looper, so this must run on a thread that has one, such as
                // the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RxBus.getDefault().post(new NextPageEvent());
                    }
                }, 500);
            } else {
                // Type 1 passes the click to the shown slot's feed ad and posts the same delayed
                // NextPageEvent. Other types do nothing.
                if (AdManager.resolveSdkType() == 1) {
                    if (showingAd) {
                        AdManager.baiduFeedAd.handleClick(rootView);
                    } else {
                        AdManager.secondBaiduFeedAd.handleClick(rootView);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RxBus.getDefault().post(new NextPageEvent());
                        }
                    }, 500);
                }
            }
        }
    }

    public void setUseConverter(boolean useConverter) {
        this.useConverter = useConverter;
        // Turning it off keeps the converter instance, but layout stops using it.
        if (useConverter) {
            try {
                textConverter = ChineseConverter.getInstance();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * @Description 屏幕绘制：当前章节当前页
     * @param canvas
     */
    public void drawCurrentPage(Canvas canvas) {
        Logger.logError(TAG, "NovelPage draw,begin:" + startOffset + ",end:"
                + endOffset);
        // Offset 0 re-enables the chapter divider on each draw, since drawing it clears the static
        // flag.
        if (startOffset <= 0) {
            this.atFirstPage = true;
            showChapterDivider = true;
        }
        // Lays out only when the lines are empty and no chapter change is pending. nextPage and
        // prePage fill currentLines themselves.
        if (!loadingMore) {
            if (currentLines.size() == 0) {
                currentLines = layoutCurrentLines();
            }
        }
        // atLastPage follows endOffset after layout, so it becomes true once the page reaches the
        // end of the file.
        if (endOffset >= fileLength) {
            atLastPage = true;
        } else {
            atLastPage = false;
        }

        // firstLine and currentText come from the first page drawn with more than one line while
        // firstLine is null. nextPage and prePage replace firstLine later.
        if (firstLine == null && currentLines != null
                && currentLines.size() > 1) {
            firstLine = currentLines.get(0);
            currentText = new StringBuffer("");
            Iterator<String> iterator = currentLines.iterator();
            while (iterator.hasNext()) {
                currentText.append(iterator.next());
            }
        }

        if (null == bgBitmap) {
            textPaint.setColor(textColor);
            canvas.drawColor(bgColor);
        } else {
            textPaint.setColor(textColor);
            canvas.drawBitmap(bgBitmap, 0, 0, textPaint);
        }

        int notchHeight = 0;
        if (NavigationBarUtils.isNotchScreen(context)) {
            int[] insets = NavigationBarUtils.getNotchSize(context);
            if (insets != null && insets.length >= 2) {
                notchHeight = insets[1];
            }
        }
        // 画线高度
        int firstDividerHeight = CommonUtils.dpToPx(context, 10);
        // 章节分割线
        int secondDividerHeight = CommonUtils.dpToPx(context, 10);
        // Lines starting with INDENT begin paragraphs and get the extra gap.
        int indentedLinesCount = 0;
        for (String str : currentLines) {
            if (str.startsWith(INDENT)) {
                indentedLinesCount++;
            }
        }

        int lineSpacing = this.lineSpacing;
        float lineSpacingSmaller = 50f;
        int firstDividerHeightSmaller = (int) (firstDividerHeight * (lineSpacing / lineSpacingSmaller));
        int tmpContentHeight = currentLines.size() * (textSize + lineSpacing)
                + indentedLinesCount * firstDividerHeightSmaller
                + secondDividerHeight;
        // For example, 20 lines at textSize 40 and spacing 20, 10 of them indented with an 8-pixel
        // gap, plus a 30-pixel divider need 1310 pixels. In a 1280-pixel view with topMargin 38
        // and no notch, the limit is 1222. The loop below goes to spacing 19, gap 7 and divider 29
        // (1279), then 18 and 6 (1249), then 17 and 5 (1219), which fits.
        int minMarginTop = notchHeight + this.topMargin + 20;

        // 通过移动lineSpacing、firstDividerHeightSmaller、secondDividerHeight适配UI
        while (tmpContentHeight > viewHeight - minMarginTop) {
            // adjustTries counts the values that could not shrink on this pass; three means
            // nothing is left to shrink.
            int adjustTries = 0;
            if (lineSpacing > 0) {
                lineSpacing--;
            } else {
                adjustTries++;
            }

            if (firstDividerHeightSmaller > 0) {
                firstDividerHeightSmaller--;
            } else {
                adjustTries++;
            }

            if (secondDividerHeight > 0 && secondDividerHeight % 3 == 0) {
                secondDividerHeight--;
            } else {
                adjustTries++;
            }
            if (adjustTries == 3) {
                break;
            }
            tmpContentHeight = currentLines.size()
                    * (textSize + lineSpacing)
                    + indentedLinesCount * firstDividerHeightSmaller
                    + secondDividerHeight;
        }

        int textTopMargin;
        if (currentLines.size() > 0) {
            textPaint.setTextSize(titleSize);
            drawPageNumber(canvas, chapterIndex + 1);
            textPaint.setTextSize(textSize);
            textPaint.setColor(highlightColor);
            if (firstLineSelection != null) {
                canvas.drawRect(firstLineSelection, textPaint);
            }
            if (middleSelection != null) {
                canvas.drawRect(middleSelection, textPaint);
            }
            if (lastLineSelection != null) {
                canvas.drawRect(lastLineSelection, textPaint);
            }
            textPaint.setColor(textColor);
            if (notchInsets != null) {
                textTopMargin = this.topMargin + notchInsets[1];
            } else {
                textTopMargin = this.topMargin;
            }
            for (String str : currentLines) {
                textTopMargin += textSize;
                if (str.startsWith(INDENT)) {
                    textTopMargin += firstDividerHeightSmaller;
                }
                canvas.drawText(str, sideMargin, textTopMargin, textPaint);

                // The divider under the first line is drawn once per draw of a chapter's first
                // page. Clearing showChapterDivider keeps it from repeating under later lines.
                if (this.isFirstPage() && showChapterDivider) {
                    showChapterDivider = false;
                    int y = textTopMargin + secondDividerHeight;
                    canvas.drawLine(sideMargin, y, viewWidth - 10, y,
                            textPaint);
                    textTopMargin += secondDividerHeight;
                }
                textTopMargin += lineSpacing;
            }
        } else {
            Logger.logError(TAG, "mLines size is null");
            textTopMargin = 0;
        }

        // The banner goes into the space below the last line; with no lines it is measured from 0.
        drawBanner(canvas, textTopMargin);

        textPaint.setTextSize(titleSize);
        drawPageIndex(canvas);
        drawProgressBar(canvas);
        drawTimeText(canvas);
        textPaint.setTextSize(textSize);
        // The handles mark the start at leftBound, topBound and the end at rightBound below
        // bottomBound. They are drawn only while not selecting.
        if (firstLineSelection != null) {
            if (selecting == false) {
                Bitmap bitmap = BitmapFactory.decodeResource(
                        context.getResources(),
                        R.drawable.select_handle_start);
                canvas.drawBitmap(bitmap, leftBound - textSize / 2,
                        topBound, null);

                Bitmap bitmap1 = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.select_handle_end);

                canvas.drawBitmap(bitmap1,
                        rightBound - textSize / 2,
                        bottomBound + textSize + this.lineSpacing
                                + this.lineSpacing,
                        null);
            }
        }
    }

    public void setKeepPosition(boolean keepPosition) {
        this.keepPosition = keepPosition;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void drawPageIndex(Canvas canvas) {
        // Formats chapterIndex against chapterCount with DeviceUtils.formatPercent, keeps the
        // result in pageIndicator and draws it at the bottom, 5 pixels from the right edge.
        pageIndicator = DeviceUtils.formatPercent(chapterIndex, chapterCount);
        int len = (int) textPaint.measureText(pageIndicator);
        int offset = viewWidth - (len + 5);
        canvas.drawText(pageIndicator, offset, viewHeight - 5, textPaint);
    }

    public void setLastPage(boolean lastPage) {
        this.atLastPage = lastPage;
    }

    public void setLineColor(int color) {
        lineColor = color;
        linePaint.setColor(color);
    }

    public void showMenu() {
        ((Read2Activity) activity).toggleToolbar();
    }

    public void setBgColor(int color) {
        bgColor = color;
    }

    /**
     * Fake bold applies to all text drawn with textPaint, body included.
     */
    public void setBoldTitle(boolean boldTitle) {
        if (boldTitle) {
            textPaint.setFakeBoldText(true);
        } else {
            textPaint.setFakeBoldText(false);
        }
    }

    public String getFirstLine() {
        // Takes the first non-blank line of the page. If there is none, the earlier firstLine is
        // kept, or an empty string if it was never set.
        for (String line : currentLines) {
            if (!line.trim().equals("")) {
                firstLine = line;
                break;
            }
        }
        if (firstLine == null) {
            firstLine = "";
        }
        return firstLine;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public void setNightTheme(boolean night) {
        // Night colors are fixed, with half-transparent text and line colors. linePaint keeps its
        // color until setLineColor is called.
        if (night) {
            lineColor = 0x7f808080;
            textColor = 0x7f808080;
            bgColor = 0xff333333;

        } else {
            // Leaving night mode reloads the saved colors, with -1 meaning unset.
            textColor = new SharedPreferencesUtil()
                    .getFontColor(context);
            if (textColor == -1) {
                textColor = 0xff3f392e;
            }

            bgColor = new SharedPreferencesUtil()
                    .getReadBackColor(context);
            if (bgColor == -1) {
                bgColor = 0xffe1d8c4;
            }
        }
    }

    /**
     * @Description 屏幕布局高度计算，控制文字边距
     */
    void updateLayoutMetrics() {
        // For example, a 1080 × 1920 view with sideMargin 25, topMargin 38, lineSpacing 13 and
        // textSize 40 gives contentWidth 1030, contentHeight 1920 - 76 - 13 = 1831, and 1831 / 55
        // = 33 lines. Each line counts 2 pixels more than textSize plus spacing. This must run
        // again after the text size, spacing or margins change.
        contentWidth = viewWidth - (sideMargin * 2);
        contentHeight = viewHeight - (topMargin * 2) - lineSpacing;
        linesPerPage = (int) (contentHeight / (textSize + lineSpacing + 2));
    }

    public boolean hasPrevAd() {
        boolean has = false;
        // An own ad is ready for the previous slot when lastSdkType is set, ownAdShowing is true
        // and the highlight bitmap exists.
        if ((AdManager.lastSdkType != -1) && AdManager.ownAdShowing
                && (AdManager.ownAdBitmapHighlight != null)) {
            has = true;
        }
        return has;
    }

    public boolean hasNextAd() {
        boolean has = false;
        // An own ad is ready for the next slot when currentSdkType is set, ownAdClicked is true
        // and ownAdBitmap exists.
        if ((AdManager.currentSdkType != -1) && AdManager.ownAdClicked
                && (AdManager.ownAdBitmap != null)) {
            has = true;
        }

        return has;
    }

    public boolean hasPrevAdLoaded() {
        // True when the own ad is ready. Otherwise type 0 needs secondNativeAdView and any other
        // type needs the second feed ad, each together with ownAdBitmapHighlight.
        boolean has = true;
        if (!hasPrevAd()) {
            if (AdManager.resolveSdkType() == 0) {
                if (AdManager.secondNativeAdView == null
                        || AdManager.ownAdBitmapHighlight == null) {
                    has = false;
                }
            } else {
                if (AdManager.secondBaiduFeedAd == null
                        || AdManager.ownAdBitmapHighlight == null) {
                    has = false;
                }
            }
        }

        return has;
    }

    public boolean hasNextAdLoaded() {
        boolean has = true;
        if (!hasNextAd()) {
            if (AdManager.resolveSdkType() == 0) {
                if (AdManager.nativeAdView == null
                        || AdManager.ownAdBitmap == null) {
                    has = false;
                }
            } else {
                if (AdManager.baiduFeedAd == null
                        || AdManager.ownAdBitmap == null) {
                    has = false;
                }
            }
        }
        return has;
    }

    public void resizeImages() {
        int w = viewWidth;
        int h = viewHeight;
        if (AdManager.ownAdBitmapHighlight != null) {
            // In landscape, where viewWidth exceeds viewHeight, each bitmap is scaled to its own
            // width; otherwise it is scaled to the view width.
            w = (viewWidth > h ? AdManager.ownAdBitmapHighlight.getWidth()
                    : viewWidth);
            AdManager.ownAdBitmapHighlight = BitmapUtil.scaleToWidth(
                    AdManager.ownAdBitmapHighlight, w);
        }
        if (AdManager.ownAdBitmap != null) {
            w = (viewWidth > h ? AdManager.ownAdBitmap.getWidth() : viewWidth);
            AdManager.ownAdBitmap = BitmapUtil.scaleToWidth(AdManager.ownAdBitmap,
                    w);
        }
        if (AdManager.splashBitmap != null) {
            w = (viewWidth > h ? AdManager.splashBitmap.getWidth() : viewWidth);
            AdManager.splashBitmap = BitmapUtil.scaleToWidth(AdManager.splashBitmap,
                    w);
        }

    }

    /**
    * @Description 加载GDT广告视图，布局完成后生成广告图片
    */
    public void loadGdtImage() {
        // Nothing happens when no native ad views are cached.
        if (AdManager.nativeAdList.size() == 0) {
            Logger.logError(TAG, "GgConfig.gdtchapterAds.size() == 0");
            return;
        }
        Logger.logError(TAG, "start load gdt img");
        try {
            // nextAdIndex chooses which cached view becomes secondNativeAdView, and gdtIndex
            // records it for drawAdPage.
            gdtIndex = AdManager.nextAdIndex();
            AdManager.secondNativeAdView = AdManager.nativeAdList.get(gdtIndex);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The worker sleeps 3 seconds at least once and keeps polling until the view
                    // has been laid out with a positive width and height.
                    do {
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } while ((AdManager.secondNativeAdView.getWidth() <= 0)
                            || (AdManager.secondNativeAdView.getHeight() <= 0));
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On the UI thread, the previous highlight bitmap is recycled and
                            // replaced by a snapshot of the view. ownAdShowing becomes false, so
                            // hasPrevAd reports no own ad and the native view is used.
                            if ((AdManager.ownAdBitmapHighlight != null)
                                    && !AdManager.ownAdBitmapHighlight.isRecycled()) {
                                AdManager.ownAdBitmapHighlight.recycle();
                            }
                            AdManager.ownAdBitmapHighlight = BitmapUtil
                                    .fromView(AdManager.secondNativeAdView);
                            AdManager.ownAdShowing = false;
                        }
                    });

                }
            }).start();

        } catch (Exception e) {
            Logger.logError(TAG, Log.getStackTraceString(e));
        }
    }

    /**
    * @Description 释放广告视图并关闭文件
    */
    public void releaseAds() {
        // Destroys the shared ad views, then closes the chapter files.
        destroyAdViews();
        closeFiles();
    }

    public void nextChapter() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    public void reflowNext() {
        // Lays out page after page until endOffset reaches the end, which leaves startOffset at
        // the start of the last page. prePage then moves back one page from there.
        currentLines.clear();
        while (endOffset < fileLength) {
            startOffset = endOffset;
            currentLines = layoutCurrentLines();
        }
        Logger.logInfo(TAG, "");
        prePage();
    }

    public void reflowPrev() {
        // Pages through the previous chapter from prevEndOffset to its end. That leaves
        // prevStartOffset and prevLines on its last page, the one drawLastPage shows.
        prevLines.clear();
        while (prevEndOffset < prevLength) {
            prevStartOffset = prevEndOffset;
            prevLines = layoutPrevLines();
        }
    }

    public void preChapter() {
        if (loadMoreListener != null) {
            loadMoreListener.loadChapter(true);
        }

    }

    public void backToLastPage() {
        Logger.logError(TAG, "prePageLast-----------");
        // Steps the previous chapter back one page from prevStartOffset. It then empties prevLines
        // so drawLastPage lays out the page starting at the new prevEndOffset.
        prevLines.clear();
        layoutLastPagePrev();
        prevLines.clear();
    }

    public void prePage() {
        Logger.logError(TAG, "prePage-----------,mByteBufBegin:" + startOffset);
        if (selecting) {
            clearSelection();
            selecting = false;
        }

        // On the first page the offsets are pinned to 0, the first-page listener fires, and the
        // lines are left as they are.
        if (startOffset <= 0) {
            endOffset = 0;
            startOffset = 0;
            this.atFirstPage = true;
            Logger.logError(TAG, "is FirstPage ");
            if (firstPageListener != null) {
                firstPageListener.onFirstPage();
            }
        } else {
            this.atFirstPage = false;
            currentLines.clear();
            // layoutUpPage moves both offsets to the start of the previous page, then
            // layoutCurrentLines fills that page forward and saves the position.
            layoutUpPage();
            currentLines = layoutCurrentLines();
            if (currentLines.size() > 0) {
                firstLine = currentLines.get(0);
            }
            pageIndicator = DeviceUtils.formatPercent(chapterIndex,
                    chapterCount);

            String str = "";
            Iterator<String> iterator = currentLines.iterator();
            while (iterator.hasNext()) {
                str += iterator.next();
            }
        }
    }

    public String getPageIndicatorText() {
        String result = DeviceUtils.formatPercent(chapterIndex, chapterCount);
        return result;
    }

    public void openPrevChapter() {
        // Clears the lines unless this is the first chapter. Setting loadingMore keeps
        // drawCurrentPage from laying out the old chapter while the listener loads the previous
        // one.
        if (chapterIndex > 0) {
            currentLines.clear();
        }
        if (loadMoreListener != null) {
            Logger.logError(TAG, "");
            loadingMore = true;
            loadMoreListener.loadChapter(false);
        }
    }

    public void loadMoreIfNeeded() {
        // Acts only past the end of the chapter. On the final chapter the lines are kept, so it
        // still draws.
        if (endOffset >= fileLength) {
            if (chapterIndex < chapterCount - 1) {
                currentLines.clear();
            }
            if (loadMoreListener != null) {
                loadingMore = true;
                Logger.logError(TAG, "loadMore-----------");
                loadMoreListener.onLoadMore();
            }
        }
    }

    public boolean hasAdBeforePrev() {
        boolean result = false;
        // With adRequested set, no ad page is offered. Otherwise this checks the next slot through
        // hasNextAdLoaded and sets showingAd when an ad is there.
        if (AdManager.adRequested) {
            Logger.logError(TAG, "isNextShowAd switch on no ad");
            return false;
        } else {
            if (hasNextAdLoaded()) {
                showingAd = true;
                Logger.logError(TAG, "has Ad");
                result = true;
            } else {
                Logger.logError(TAG, "");
            }
        }
        return result;
    }

    public boolean hasAdBeforeNext() {
        boolean result = false;
        // With adRequested set, no ad page is offered. Otherwise this checks the previous slot
        // through hasPrevAdLoaded and leaves showingAd unchanged.
        if (AdManager.adRequested) {
            Logger.logError(TAG, "isNextShowAd switch on no ad");
            return false;
        } else {
            if (hasPrevAdLoaded()) {
                Logger.logError(TAG, "has Ad");
                result = true;
            } else {
                Logger.logError(TAG, "");
            }
        }
        return result;
    }

    public void nextPage() {
        Logger.logError(TAG, "nextPage-------");
        if (selecting) {
            clearSelection();
            selecting = false;
        }

        // At the end of the chapter the offsets stay where they are; only the last-page state
        // changes and the listener fires.
        if (endOffset >= fileLength) {
            atLastPage = true;
            Logger.logError(TAG, "is LastPage ");
            if (lastPageListener != null && !pagingSuppressed) {
                lastPageListener.onLastPage();
            }

        } else {
            atLastPage = false;
            currentLines.clear();
            // The next page begins where the shown one ended. layoutCurrentLines advances
            // endOffset past it and saves the position unless paging is suppressed.
            startOffset = endOffset;
            currentLines = layoutCurrentLines();
            if (currentLines.size() > 0) {
                firstLine = currentLines.get(0);
            }
            if (!pagingSuppressed) {
                pageIndicator = DeviceUtils.formatPercent(chapterIndex,
                        chapterCount);
            }
            String str = "";
            Iterator<String> iterator = currentLines.iterator();
            while (iterator.hasNext()) {
                str += iterator.next();
            }
        }
    }

    public boolean isFirstPage() {
        return atFirstPage;
    }

    public boolean isFirstPageOfBook() {
        // True at the start of chapter 0 when no previous chapter file is set.
        return startOffset <= 0 && prevFile == null && chapterIndex == 0;
    }

    /**
     * Background thread that fetches one neighbouring chapter and maps it into the next or
     * previous buffer; isNextChapter chooses which set of fields it fills.
     */
    private class PageLoader extends Thread {
        private String bookId;
        private int chapterIndex;
        private BookQueryInteractor chapterInteractor;
        private boolean isNextChapter;

        public PageLoader(String bookId, int chapterIndex, boolean isNextChapter) {
            this.bookId = bookId;
            this.chapterIndex = chapterIndex;
            this.isNextChapter = isNextChapter;
            this.chapterInteractor = (((Read2Activity) activity))
                    .getReadInteractor();
        }

        @Override
        public void run() {
            // The table of contents bounds the index. The thread ends without loading when the
            // contents are missing or the index falls outside them.
            BookChapters ct = BookRepository.getInstance().loadChapters(bookId);
            if (chapterIndex < 0 || ct == null || ct.getMixToc() == null
                    || (chapterIndex >= ct.getMixToc().getChapters().size())) {
                return;
            }
            // userId is copied into a final local so the callbacks can use it.
            final String userId = NovelPage.this.userId;
            List<BookChapters.MixTocBean.ChaptersBean> chapters = ct.getMixToc().getChapters();
            final boolean isCached = BookRepository.getInstance()
                    .isChapterCached(bookId, chapterIndex);
            if (isCached) {
                // The chapter's buffers and lines are read while drawing, so they are set on the
                // UI thread, as the not-cached branch's callback is.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // createPBook gives the chapter's file path through getAuthor(). The file
                        // is mapped whole and then closed.
                        PBook book = BookRepository.getInstance().createPBook(userId,
                                bookId, chapterIndex);
                        if (isNextChapter) {
                            nextFile = new File(book.getAuthor());
                            nextLength = (int) nextFile.length();
                            try {
                                nextChapterFile = new RandomAccessFile(nextFile, "r");
                                nextBuffer = nextChapterFile.getChannel().map(
                                        FileChannel.MapMode.READ_ONLY, 0, nextLength);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                IoUtil.closeQuietly(nextChapterFile);
                            }
                            // Resetting the next offsets makes the next chapter show from its
                            // start. ChapterEvent is posted once the buffer is ready.
                            nextStartOffset = nextEndOffset = 0;

                            RxBus.getDefault().post(new ChapterEvent());
                            return;
                        } else {
                            prevFile = new File(book.getAuthor());
                            prevLength = (int) prevFile.length();
                            try {
                                prevChapterFile = new RandomAccessFile(prevFile, "r");
                                prevBuffer = prevChapterFile.getChannel().map(
                                        FileChannel.MapMode.READ_ONLY, 0, prevLength);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                IoUtil.closeQuietly(prevChapterFile);
                            }
                            // The previous chapter is reflowed to its last page, ready for
                            // drawLastPage.
                            prevStartOffset = prevEndOffset = 0;

                            reflowPrev();
                            return;
                        }
                    }
                });
            } else {
                // Otherwise the chapter is fetched through the interactor with its title, the
                // chapter count and its link. onData maps the result the same way as the cached
                // branch.
                chapterInteractor.queryBooks(userId, bookId, chapterIndex,
                        chapters.get(chapterIndex).getTitle(),
                        chapters.size(), chapters.get(chapterIndex).getLink(),
                        new Callback() {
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
                            public void onData(Object data) {
                                PBook book = BookRepository.getInstance()
                                        .createPBook(userId, bookId,
                                                chapterIndex);
                                if (isNextChapter) {
                                    nextFile = new File(book.getAuthor());
                                    nextLength = (int) nextFile.length();
                                    try {
                                        nextChapterFile = new RandomAccessFile(
                                                nextFile, "r");
                                        nextBuffer = nextChapterFile
                                                .getChannel()
                                                .map(
                                                        FileChannel.MapMode.READ_ONLY,
                                                        0, nextLength);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } finally {
                                        IoUtil.closeQuietly(nextChapterFile);
                                    }
                                    nextStartOffset = nextEndOffset = 0;

                                    RxBus.getDefault().post(
                                            new ChapterEvent());
                                } else {
                                    prevFile = new File(book.getAuthor());
                                    prevLength = (int) prevFile.length();
                                    try {
                                        prevChapterFile = new RandomAccessFile(
                                                prevFile, "r");
                                        prevBuffer = prevChapterFile
                                                .getChannel().map(
                                                FileChannel.MapMode.READ_ONLY,
                                                0, prevLength);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } finally {
                                        IoUtil.closeQuietly(prevChapterFile);
                                    }
                                    prevStartOffset = prevEndOffset = 0;

                                    reflowPrev();
                                }
                            }
                        });
            }

        }
    }


}
