/*
 * Shows a reader page with a horizontal slide-over turn: a top page bitmap is drawn at xoffset
 * over a back buffer drawn at 0, with a stretched shadow strip along the top page's right edge.
 * Touch handling sorts each gesture into a tap (ad, banner, menu, next or previous), a swipe, a
 * long press or a pinch, and prepares both bitmaps through the NovelPage factory before a turn
 * starts. scrollPage moves xoffset 60 px per hop through a worker thread and mHandle. mHandle's
 * handler finishes the turn once the top page is fully off-screen (forward) or back at 0
 * (backward), updating the factory position and the ad and chapter flags. setBitmap and setFactory
 * must be called before any touch or turn that paints, because the canvases and the factory are
 * only set there.
 */
package com.lorderen.freereader.reading.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorderen.device.util.Logger;
import com.lorderen.dialog.dialog.DialogUIUtils;
import com.lorderen.freereader.R;
import com.lorderen.freereader.config.AdManager;
import com.lorderen.freereader.mvp.ui.activities.Read2Activity;
import com.lorderen.freereader.pref.SharedPreferencesUtil;
import com.lorderen.freereader.reading.page.NovelPage;
import com.lorderen.freereader.reading.utils.ReaderConstants;
import com.lorderen.freereader.utils.DeviceUtils;

public class TransformPage extends View {
    private static final String TAG = TransformPage.class.getSimpleName();

    /**
     * Token for auto-turn timers: scheduleAutoTurn captures it before sleeping and acts only if it
     * is unchanged afterwards, so nextGeneration cancels any pending auto turn.
     */
    int generation = 1;
    /**
     * Whether the page now in the back buffer carries a banner; it is copied into bannerVisible
     * when a forward turn moves the buffer up to the top page.
     */
    private boolean bannerWasVisible;
    final int maxPages = 3;
    /**
     * Passed to factory.setProgress before pages are drawn for a turn.
     */
    float batteryLevel = 9;
    public FontChangeListener fontChangeListener;
    /**
     * Distance between the first two pointers at the previous pinch sample; the next sample is
     * compared with it to pick a larger or smaller font.
     */
    float lastPinchSpacing;
    MoveCompleteListener moveCompleteListener;
    /**
     * Page size in pixels: xoffset of -pageWidth means the top page is fully off to the left, and
     * half the width splits taps into next and previous.
     */
    int pageWidth;
    int pageHeight;
    /**
     * Top page, drawn at xoffset and painted through pageCanvas.
     */
    Bitmap pageBitmap;
    /**
     * Back buffer, drawn at 0 beneath the top page and painted through backCanvas; it holds the
     * page a turn reveals or covers.
     */
    Bitmap bufferBitmap;
    private Canvas pageCanvas;
    private Canvas backCanvas;
    NovelPage factory;
    /**
     * True while the top page is treated as an ad page; isAdShowing reads it.
     */
    private boolean adPage;
    /**
     * Set when a forward turn has drawn the next chapter's page into the buffer; cleared once a
     * backward scroll settles at 0 and reset by setFactory.
     */
    private boolean chapterSwitching;
    /**
     * Set when a backward turn drew the previous chapter's last page; cleared at the end of every
     * completed forward turn.
     */
    private boolean chapterEndShown;
    Handler mHandle;
    Bitmap shadowBitmap;

    private boolean destroyed;
    Paint shadowPaint;
    /**
     * At width 1080 a full turn takes 1080 / 60 = 18 hops.
     */
    int scrollStep = 60; //移动像素
    /**
     * 屏幕移到的位置
     */
    float xoffset;
    /**
     * Keeps scheduleAutoTurn rescheduling itself; stopAutoTurn clears it so the next timer ends
     * the chain.
     */
    boolean autoTurning = false;
    public boolean copying = false;
    boolean touchHeld;
    /**
     * Read from preferences by the attribute constructor only; when false, ACTION_POINTER_DOWN is
     * ignored, so a pinch never starts.
     */
    boolean multiTouchEnabled;
    /**
     * Set on a second pointer only if the long press was still armed, that is before the first
     * finger passed the 60 px swipe threshold; while set, ACTION_UP skips all tap and swipe
     * handling.
     */
    boolean multiTouch = false;
    int pointerCount = 1;
    /**
     * 记录手指按下时的横坐标。
     */
    float downX;
    /**
     * Last x seen, set on down and after every move; on a tap it picks a next turn (right half) or
     * a previous turn (left half).
     */
    float lastX;
    boolean touchEnabled = true;
    private MotionEvent downEvent;
    long downTime;
    /**
     * Set on the first move past the threshold, so the previous page is prepared at most once per
     * gesture; reset on release.
     */
    boolean swipeStarted = false;

    //用于长按事件
    int pressCount;
    /**
     * Cleared by any swipe, second finger or release; the long-press runnable fires only while it
     * is still set.
     */
    boolean longPressArmed = false;
    Runnable longPressRunnable;
    /**
     * Last touch point; on a tap, touchX decides whether the centre menu band was hit.
     */
    public float touchX;
    public float touchY;
    /**
     * Set once a move passes the 60 px threshold; on release it selects the swipe path over the
     * tap path.
     */
    boolean swiping;
    /**
     * 记录手指按下时的纵坐标。
     */
    float downY;
    /**
     * Cleared on page-level backward turns and by setFactory; when true as a forward turn
     * completes, the next page is entered as an ad page.
     */
    boolean chapterTurn;
    /**
     * Set when the chapter-end page is drawn while an ad page was showing, so the ad before the
     * previous chapter is not offered again on the next backward turn.
     */
    boolean adLastShown;
    private boolean bannerVisible;
    /**
     * Set when a backward turn had to step the factory into the previous chapter; openPrevChapter
     * then runs once the backward scroll settles at 0.
     */
    boolean preLoading;
    /**
     * Guards forward-turn completion so a late message cannot run it twice; written through the
     * synchronized setPaging.
     */
    boolean paging;
    /**
     * True when the forward turn stays inside the chapter, so the buffer can simply be promoted to
     * the top page.
     */
    boolean needChapterSwitch;

    /**
     * Created lazily by clearCanvas with a CLEAR transfer mode.
     */
    Paint clearPaint;
    /**
     * Direction picked on release after a swipe; turnByDirection reads them, with next taking
     * precedence.
     */
    boolean turnNext;
    boolean turnPrev;

    /**
     * Uses the full screen width and content height as the page size; unlike the attribute
     * constructor it leaves multiTouchEnabled false and does not load the shadow strip.
     */
    public TransformPage(Context context) {
        super(context);
        pageWidth = DeviceUtils.getScreenWidth(context);
        pageHeight = DeviceUtils.getContentHeight(context);
        initView();
    }

    public TransformPage(Context context, AttributeSet attr) {
        super(context, attr);
        multiTouchEnabled = new SharedPreferencesUtil().isTwoChange(context);
        pageWidth = DeviceUtils.getScreenWidth(context);
        pageHeight = DeviceUtils.getContentHeight(context);
        initView();

        shadowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bookshelf_header_shadow);
        Matrix matrix = new Matrix();
        // Stretches the shadow 1.7 times wide and to exactly the page height; for example a 20 px
        // tall drawable with pageHeight 1800 gets a y scale of 90.
        matrix.setScale(1.7f, pageHeight / (float)shadowBitmap.getHeight());
        shadowBitmap = 	Bitmap.createBitmap(shadowBitmap,
                0, 0,
                shadowBitmap.getWidth(),
                shadowBitmap.getHeight(),
                matrix,
                true);
    }

    /**
     * Euclidean distance between pointers 0 and 1, for example (0,0) and (30,40) give 50; it
     * returns 0 if reading either pointer throws IllegalArgumentException.
     */
    private float getPinchSpacing(MotionEvent event) {
        try {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float)Math.sqrt(x * x + y * y);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return 0;
    }

    // 每次移动 scrollStep 像素，然后通知 mHandle 继续
    public void scrollPage(final int direction) {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(6);
                    mHandle.post(new Runnable() {
                        public void run() {
                            if (direction == 1) {
                                xoffset -= scrollStep;
                            }
                            else {
                                xoffset += scrollStep;
                                if (xoffset > 0) {
                                    xoffset = 0;
                                }
                            }
                            mHandle.sendEmptyMessage(direction);
                        }
                    });
                }
                catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        });
        thread.start();

    }

    /**
     * Changes only the size used for thresholds and the shadow position; the bitmaps and the
     * shadow strip keep their size.
     */
    public void setPageSize(int width, int height) {
        pageWidth = width;
        pageHeight = height;
    }

    public boolean isPaging() {
        return paging;
    }



    public void exitAdPage(){
        Logger.logError(TAG, "change isAdpage false");
        this.adPage = false;
    }

    /**
     * Wipes level 0 (top page) or any other level (back buffer) to transparent pixels so the next
     * draw starts empty; the canvases exist only after setBitmap.
     */
    void clearCanvas(int level) {
        if (clearPaint == null) {
            clearPaint = new Paint();
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        if (level == 0) {
            pageCanvas.drawPaint(clearPaint);
        } else {
            backCanvas.drawPaint(clearPaint);
        }
    }

    public void enterAdPage(){
        Logger.logError(TAG, "change isAdpage true");
        this.adPage = true;
    }

    /**
     * Builds the turn-driving handler and the long-press runnable; both constructors call it
     * before anything can post to mHandle.
     */
    void initView() {
        shadowPaint = new Paint();
        shadowPaint.setColor(0x9f000000);
        destroyed = false;
        // Every message redraws; what 1 continues or completes a forward turn and what 2 a
        // backward one, and after release sets destroyed every message is ignored.
        mHandle = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (!destroyed) {
                    postInvalidate();
                    if (msg.what == 1) {
                        // Keeps hopping left until the top page is fully off, for example until
                        // xoffset reaches -1080 at width 1080.
                        if (xoffset > -(pageWidth)) {
                            scrollPage(1);
                        }
                        else if(!isPaging()) {
                            setPaging(true);
                            factory.setProgress(batteryLevel);
                            Logger.logError(TAG, "Transform what 1");
                            // Moves the factory forward unless a backward turn just showed the
                            // previous chapter's last page and AdManager.ownAdBitmap exists; in
                            // that case the position is kept for this one turn.
                            if(!chapterEndShown||AdManager.ownAdBitmap == null){
                                factory.nextPage();
                            }
                            // needChapterSwitch ends true only when isLastPage is false both
                            // before and after a second nextPage; the extra step draws the buffer
                            // one page further, and prePage below steps back again.
                            needChapterSwitch = false;
                            if (!factory.isLastPage()) {
                                needChapterSwitch  = true;
                                if(!chapterEndShown||AdManager.ownAdBitmap == null){
                                    factory.nextPage();
                                }
                                if (factory.isLastPage()) {
                                    needChapterSwitch = false;
                                }
                            }
                            // Promoting the buffer to the top page and resetting xoffset to 0
                            // shows the same pixels, so the jump back is invisible; the buffer is
                            // then redrawn for the next turn.
                            if (needChapterSwitch) {//断开连接处,切章节
                                chapterTurn = false;
                                if(adPage == false && !chapterEndShown){
                                    adLastShown=false;
                                }
                                setPageBitmap(bufferBitmap);
                                clearCanvas(1);
                                factory.drawCurrentPage(backCanvas);
                                // Records whether the newly drawn buffer page carries a banner,
                                // for when it becomes the top page.
                                if(factory.adDrawn){
                                    bannerWasVisible = true;
                                }else{
                                    bannerWasVisible = false;
                                }
                                xoffset = 0;
                                exitAdPage();
                                factory.prePage();
                                setPaging(false);
                            }
                            else if(chapterTurn || !factory.hasAdBeforeNext() || isAdShowing()){
                                if (chapterSwitching || factory.isBookEnd()) {
                                    Logger.logError(TAG, "Read2 loadMore");
                                    exitAdPage();
                                    setPageBitmap(bufferBitmap);
                                    factory.loadMoreIfNeeded();
                                }
                                else {
                                    // The page moving from the buffer to the top inherits the
                                    // buffer's banner flag, and the buffer is marked banner-free
                                    // before it is redrawn.
                                    if(bannerWasVisible){
                                        bannerVisible = true;
                                    }else {
                                        bannerVisible = false;
                                    }
                                    bannerWasVisible = false;
                                    setPageBitmap(bufferBitmap);
                                    Logger.logError(TAG, "Read2 draw chapter Next");
                                    chapterSwitching = true;
                                    if(chapterTurn){
                                        enterAdPage();
                                        if(factory.hasPrevAd()){
                                            AdManager.launchApp(AdManager.lastSdkType);
                                        }
                                        if (AdManager.resolveSdkType() == 0) {
                                            factory.loadGdtImage();
                                        }
                                    }else{
                                        exitAdPage();
                                    }
                                    clearCanvas(1);
                                    factory.drawNextPage(backCanvas);
                                    xoffset = 0;
                                    setPaging(false);
                                }
                            }
                            // Cleared after every completion, so the skipped nextPage above
                            // affects only a single forward turn.
                            chapterEndShown = false;
                            postInvalidate();
                            // Listeners learn whether the factory now stands on its last page.
                            if (moveCompleteListener != null) {
                                if (factory.isLastPage()) {
                                    moveCompleteListener.onMoveComplete(true);
                                } else {
                                    moveCompleteListener.onMoveComplete(false);
                                }
                            }
                        }
                    } else if (msg.what == 2) {
                        // Keeps hopping right until xoffset is back at 0; scrollPage clamps it, so
                        // the scroll ends exactly at 0.
                        if (xoffset < 0) {
                            scrollPage(2);
                        }
                        else if(!isPaging()){
                            chapterSwitching = false;
                            if(preLoading){
                                factory.openPrevChapter();
                                preLoading = false;
                            }
                        }
                    }
                }
            }
        };

        // Each press posts one runnable and increments pressCount, so only the last press's
        // runnable reaches 0 and may fire. For example, two downs within 1500 ms give a count of
        // 2: the first runnable drops it to 1 and returns, and the second drops it to 0 and fires
        // if the press is still armed.
        longPressRunnable = new Runnable() {
            @Override
            public void run() {
                pressCount--;
                if (pressCount > 0) return;
                if (!longPressArmed) return;
                performLongClick();
            }
        };
    }


    /**
     * Starts the hop sequence that carries a released swipe on to completion in the chosen
     * direction.
     */
    void turnByDirection(){
        Logger.logError(TAG, "TransformPage Pageoption");
        if(turnNext){
            scrollPage(1);
        }else if(turnPrev){
            scrollPage(2);
        }
    }


    public void startAutoTurn() {
        autoTurning = true;
        scheduleAutoTurn();
    }

    /**
     * Each timer sleeps ReaderConstants.timeoutMillis on its own thread, then turns forward and
     * schedules the next one, giving one turn per interval. A generation change during the sleep
     * ends the chain without turning.
     */
    void scheduleAutoTurn() {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    int gen = generation;
                    Thread.sleep(ReaderConstants.timeoutMillis);
                    if (gen == generation) {
                        if (autoTurning) {
                            scrollPage(1);
                            scheduleAutoTurn();
                        } else {
                            // Reached only after stopAutoTurn; it also clears the activity's
                            // autoReading flag.
                            autoTurning = false;
                            Read2Activity.autoReading = false;
                        }
                    }
                }
                catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        });
        thread.start();
    }

    public float getBatterylevel() {
        return batteryLevel;
    }

    public FontChangeListener getFontChange() {
        return fontChangeListener;
    }

    public float getXoffset() {
        return xoffset;
    }

    /**
     * Invalidates every auto-turn timer that is currently sleeping.
     */
    public void nextGeneration() {
        ++generation;
    }

    public void stopAutoTurn() {
        autoTurning = false;
    }

    /**
     * Removes pending hops and messages, makes any later handler message a no-op, and recycles all
     * three bitmaps, so setBitmap must have supplied them.
     */
    public void release() {
        mHandle.removeCallbacksAndMessages(null);
        destroyed = true;
        bufferBitmap.recycle();
        pageBitmap.recycle();
        shadowBitmap.recycle();
    }

    /**
     * True only when the ad-page flag is set and the factory has a previous or next ad loaded; a
     * flag with nothing loaded counts as not showing.
     */
    public boolean isAdShowing(){
        Logger.logError(TAG, "isAdpage "+adPage);
        if(adPage){
            if(factory.hasPrevAdLoaded() || factory.hasNextAdLoaded()){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }

    /**
     * Layering: buffer at 0, then the top page shifted by xoffset, then the shadow just right of
     * the top page's edge; for example width 1080 and xoffset -300 put the shadow at x 780.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bufferBitmap != null) {
            canvas.drawBitmap(bufferBitmap, 0, 0, null);
        }
        if (pageBitmap != null) {
            canvas.drawBitmap(pageBitmap, xoffset, 0, null);
        }
        canvas.drawBitmap(shadowBitmap,pageWidth+xoffset,0,null);
        System.out.println(pageWidth+"     "+xoffset);
    }

    /**
     * Always consumes the event. In copy mode, down and release drive text selection instead of
     * tap and swipe turns.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Masking strips the pointer index bits so ACTION_POINTER_DOWN and ACTION_POINTER_UP match
        // for any finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                if (!multiTouch) {
                    // Release ends the selection here and redraws the top page. The buffer gets
                    // the following page, or a copy of the top page at the last page, before the
                    // factory steps back.
                    if (copying) {
                        factory.selectAt(event.getX(), event.getY(), 2);
                        clearCanvas(0);
                        clearCanvas(1);
                        factory.drawCurrentPage(pageCanvas);
                        Logger.logError(TAG, "TransformPage onTouch");
                        factory.nextPage();
                        if (factory.isLastPage()) {
                            setBackBitmap(pageBitmap);
                        } else {
                            factory.drawCurrentPage(backCanvas);
                            factory.setLastPage(false);
                            factory.prePage();
                        }
                        postInvalidate();
                    } else {
                        if (swiping) {


                            // Direction comes from net movement since the down point: ending right
                            // of it turns back (the top page slides to 0), otherwise the turn goes
                            // forward (the top page continues off to the left).
                            if (event.getX() - downX > 0) {
                                turnPrev = true;
                                turnNext = false;
                            } else {
                                turnNext = true;
                                turnPrev = false;
                            }
                            turnByDirection();
                        } else {
                            longPressArmed = false;
                            // Tap priority: ad click, then a banner hit test at the down point,
                            // then a 200 px centre band that opens the menu, then the right half
                            // for next and the left half for previous.
                            if (isAdShowing()) {
                                Logger.logError(TAG, "user click the ad");
                                factory.onAdClick(downEvent);
                                break;
                            }

                            else if (bannerVisible && factory.adRect2.left < downEvent.getX() && factory.adRect2.right > downEvent.getX() && factory.adRect2.bottom > downEvent.getY() && factory.adRect2.top < downEvent.getY()) {
                                // The down point must lie strictly inside adRect2, and only while
                                // the top page shows a banner.
                                Logger.logError(TAG, "user click the banner");
                                factory.onBannerClick(downEvent);
                                break;
                            }

                            else if (touchX > pageWidth / 2 - 100 && touchX < pageWidth / 2 + 100) {//点击进入目录
                                factory.showMenu();
                                break;
                            }

                            else if (lastX > pageWidth / 2) {
                                // Tap turns start from 0 so the hops cover the whole page width.
                                xoffset = 0;
                                if(factory.isBookEnd()){
                                    DialogUIUtils.showBottomToast("当前已是最后一页");
                                    return true;
                                }
                                scrollPage(1);
                            }
                            else {
                                // 如果是第一页，什么地方都不让滑动了
                                if(factory.isFirstPageOfBook()){
                                    DialogUIUtils.showBottomToast("当前已是第一页");
                                    pointerCount = 1;
                                    multiTouch = false;
                                    swiping = false;
                                    return true;
                                }
                                // A backward turn starts with the top page fully off to the left,
                                // then slides in to cover the current page. That page was first
                                // copied into the buffer by setBackBitmap.
                                xoffset = -(pageWidth);
                                factory.setProgress(batteryLevel);

                                // The factory steps back only outside ad pages and chapter
                                // switches; in those states it stays put, and the cases below
                                // decide what to draw.
                                if(!adPage && !chapterSwitching){
                                    factory.prePage();
                                }


                                // Four cases for the page that slides in from the left: a normal
                                // previous page; an ad before the previous chapter, offered once
                                // until adLastShown; the previous chapter's last page, once and
                                // marked by chapterEndShown; otherwise the factory goes back a
                                // chapter and preLoading defers openPrevChapter.
                                if(!factory.isFirstPage()){

                                    if (!adPage && !chapterSwitching) {
                                        chapterTurn = false;
                                    }
                                    // Each case saves the current top page's banner flag for the
                                    // buffer before copying that page into it, then sets
                                    // bannerVisible for the newly drawn top page.
                                    if(bannerVisible){
                                        bannerWasVisible = true;
                                    }else{
                                        bannerWasVisible = false;
                                    }
                                    setBackBitmap(pageBitmap);
                                    clearCanvas(0);
                                    exitAdPage();
                                    factory.drawCurrentPage(pageCanvas);
                                    if(factory.adDrawn){
                                        bannerVisible = true;
                                    }else{
                                        bannerVisible = false;
                                    }
                                }
                                else if(!adLastShown && factory.hasAdBeforePrev() && !isAdShowing()){
                                    enterAdPage();
                                    Logger.logError(TAG, "Read2 draw ad Last");
                                    if(bannerVisible){
                                        bannerWasVisible = true;
                                    }else{
                                        bannerWasVisible = false;
                                    }
                                    setBackBitmap(pageBitmap);
                                    clearCanvas(0);
                                    factory.drawAdPage(pageCanvas,true);
                                    bannerVisible = false;
                                }
                                else if(!chapterEndShown && !factory.isFirstPageOfBook()){
                                    chapterEndShown = true;
                                    Logger.logError(TAG, "Read2 draw chapter last");
                                    if(bannerVisible){
                                        bannerWasVisible = true;
                                    }else{
                                        bannerWasVisible = false;
                                    }
                                    setBackBitmap(pageBitmap);
                                    // The ad page is being left for the chapter end, so the ad
                                    // case above will not be offered again.
                                    if(adPage){
                                        adLastShown = true;
                                    }
                                    exitAdPage();
                                    clearCanvas(0);
                                    factory.drawLastPage(pageCanvas);
                                    if(factory.adDrawn){
                                        bannerVisible = true;
                                    }else{
                                        bannerVisible = false;
                                    }
                                }
                                else {
                                    //需要上一章
                                    Logger.logError(TAG, "Read2 load pre");
                                    exitAdPage();
                                    if(bannerVisible){
                                        bannerWasVisible = true;
                                    }else{
                                        bannerWasVisible = false;
                                    }
                                    setBackBitmap(pageBitmap);
                                    factory.backToLastPage();
                                    factory.drawLastPage(pageCanvas);
                                    if(factory.adDrawn){
                                        bannerVisible = true;
                                    }else{
                                        bannerVisible = false;
                                    }
                                    preLoading = true;
                                }
                                // Slides the prepared previous page in from -pageWidth to 0.
                                scrollPage(2);
                            }
                        }
                        // Swipe and long-press state is reset here for single-finger releases
                        // outside copy mode.
                        swipeStarted = false;
                        longPressArmed = false;
                        lastX = 0;
                    }
                }
                // Pointer and swipe state is reset on every release that reaches here, so the next
                // gesture starts with one pointer.
                pointerCount = 1;
                multiTouch = false;
                swiping = false;
                break;

            case MotionEvent.ACTION_DOWN:
                downTime = SystemClock.currentThreadTimeMillis();
                pointerCount = 1;
                // A copy is kept because the framework reuses the event object; the release reads
                // the down point from it for ad and banner clicks.
                downEvent = MotionEvent.obtain(event);
                downX = event.getX();
                lastX = event.getX();
                downY = event.getY();
                touchX = event.getX();
                touchY = event.getY();

                // Arms a long press that fires after 1500 ms unless a swipe, second finger or
                // release disarms it first.
                if (!copying) {
                    touchHeld = true;
                    longPressArmed = true;
                    postDelayed(longPressRunnable, 1500);
                    pressCount++;
                } else {
                    factory.setSelectDirection(event.getX(), event.getY());
                }

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger disarms the long press; it becomes a pinch only if the first
                // finger had not started a swipe, and the starting spacing is recorded.
                if (multiTouchEnabled) {
                    pointerCount++;
                    if (longPressArmed) {
                        multiTouch = true;
                    }
                    longPressArmed = false;
                    lastPinchSpacing = getPinchSpacing(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Dropping below two pointers sends later moves back to the swipe path while
                // multiTouch stays set until release.
                pointerCount--;
                break;
            case MotionEvent.ACTION_MOVE:
                touchHeld = false;
                if (!multiTouch || pointerCount < 2) {
                    touchX = event.getX();
                    touchY = event.getY();
                    if(!copying){
                        // Nothing moves until the finger is more than 60 px from the down point on
                        // either axis; for example 50 px right and 70 px down already counts as a
                        // swipe.
                        if (Math.abs(downX - event.getX()) > 60 || Math.abs(downY - event.getY()) > 60) {
                            longPressArmed = false;
                            touchHeld = false;
                            swiping = true;

                            // The top page follows the finger by the change since the previous
                            // move event.
                            xoffset += event.getX() - lastX;

                            turnPrev = false;
                            turnNext = false;
                            // 向右滑动，翻到上一页
                            if (event.getX() - lastX > 0) {
                                // Set-up runs only on the first rightward move of a swipe; the
                                // previous page is drawn on top and parked just off-screen so it
                                // slides in with the finger.
                                if (!swipeStarted) {
                                    swipeStarted = true;

                                    // On the book's first page the swipe is refused with a toast,
                                    // and lastX is updated so later deltas stay relative.
                                    if (factory.isFirstPageOfBook()){
                                        DialogUIUtils.showBottomToast("当前已是第一页");
                                        lastX = event.getX();
                                        postInvalidate();
                                        break;
                                    }

                                    factory.setProgress(batteryLevel);
                                    if(!adPage && !chapterSwitching){
                                        Logger.logInfo(TAG, "transform4 --prePage");
                                        factory.prePage();
                                    }
                                    // Overrides the offset added above: the top page starts 10 px
                                    // inside the left edge, for example at -1070 for width 1080.
                                    xoffset = -(pageWidth) + 10;
                                    // Same four cases as the tap-driven backward turn on release.
                                    if (!factory.isFirstPage()) {
                                        if (bannerVisible) {
                                            bannerWasVisible = true;
                                        } else {
                                            bannerWasVisible = false;
                                        }
                                        setBackBitmap(pageBitmap);
                                        if (!adPage && !chapterSwitching) {
                                            chapterTurn = false;
                                        }
                                        clearCanvas(0);
                                        exitAdPage();
                                        factory.drawCurrentPage(pageCanvas);
                                        if (factory.adDrawn) {
                                            bannerVisible = true;
                                        } else {
                                            bannerVisible = false;
                                        }
                                    } else {
                                        // 提示已是第一页
                                        if (factory.isFirstPageOfBook()){
                                            DialogUIUtils.showBottomToast("当前已是第一页");
                                            break;
                                        }

                                        if (!adLastShown && factory.hasAdBeforePrev() && !isAdShowing()) {
                                            enterAdPage();
                                            Logger.logError(TAG, "Read2 draw ad Last");
                                            if (bannerVisible) {
                                                bannerWasVisible = true;
                                            } else {
                                                bannerWasVisible = false;
                                            }
                                            setBackBitmap(pageBitmap);
                                            clearCanvas(0);
                                            factory.drawAdPage(pageCanvas, true);
                                            bannerVisible = false;
                                        }
                                        else if (!chapterEndShown && !factory.isFirstPageOfBook()) {
                                            Logger.logError(TAG, "Read2 draw chapter last");
                                            chapterEndShown = true;
                                            if (adPage) {
                                                adLastShown = true;
                                            }
                                            exitAdPage();
                                            if (bannerVisible) {
                                                bannerWasVisible = true;
                                            } else {
                                                bannerWasVisible = false;
                                            }
                                            setBackBitmap(pageBitmap);
                                            clearCanvas(0);
                                            factory.drawLastPage(pageCanvas);
                                            if (factory.adDrawn) {
                                                bannerVisible = true;
                                            } else {
                                                bannerVisible = false;
                                            }
                                        } else {
                                            Logger.logError(TAG, "Read2 load pre");
                                            exitAdPage();
                                            if (bannerVisible) {
                                                bannerWasVisible = true;
                                            } else {
                                                bannerWasVisible = false;
                                            }
                                            setBackBitmap(pageBitmap);
                                            factory.backToLastPage();
                                            factory.drawLastPage(pageCanvas);
                                            if (factory.adDrawn) {
                                                bannerVisible = true;
                                            } else {
                                                bannerVisible = false;
                                            }
                                            preLoading = true;
                                        }
                                    }
                                }
                            } else if (event.getX() - lastX < 0 && !swipeStarted) {
                                swipeStarted = true;
                                if (factory.isBookEnd()){
                                    DialogUIUtils.showBottomToast("当前已是最后一页");
                                    break;
                                }
                            }
                        }

                        // Updated on every move, including those below the threshold, so deltas
                        // always refer to the previous event.
                        lastX = event.getX();
                        // 重绘
                        postInvalidate();
                    }

                } else {
                    // A positive or zero change (fingers closer or unchanged) asks for smaller
                    // text and a negative one for larger, one callback per move; for example
                    // spacing 300 then 280 gives 20 and a smaller font.
                    float dis = lastPinchSpacing - getPinchSpacing(event);
                    if (dis >= 0) {
                        System.out.println("缩小");
                        if (fontChangeListener != null) {//缩小
                            fontChangeListener.onFontChanged(false);
                        }
                    } else {
                        if (fontChangeListener != null) {//放大
                            fontChangeListener.onFontChanged(true);
                        }
                    }
                    // The stored spacing is refreshed so each move compares only with the previous
                    // sample.
                    lastPinchSpacing = getPinchSpacing(event);
                }
                break;
        }

        return true;
    }


    public void setBatterylevel(float batterylevel) {
        this.batteryLevel = batterylevel;
    }

    /**
     * The first bitmap becomes the top page and the second the buffer; each is wrapped in its own
     * canvas, and release later recycles both.
     */
    public void setBitmap(Bitmap bitmap, Bitmap b) {
        pageBitmap = bitmap;
        bufferBitmap = b;
        pageCanvas = new Canvas(pageBitmap);
        backCanvas = new Canvas(bufferBitmap);
    }


    public void setCopying(boolean canCopy) {
        this.copying = canCopy;
    }


    /**
     * Ad and chapter flags are reset so state tied to an earlier factory does not carry into the
     * new one.
     */
    public void setFactory(NovelPage factory) {
        this.factory = factory;
        exitAdPage();
        this.chapterTurn = false;
        chapterSwitching = false;
        chapterEndShown = false;
        adLastShown = false;
    }

    public void setFontChange(FontChangeListener fontChangeListener) {
        this.fontChangeListener = fontChangeListener;
    }

    public void setMovecComplete(MoveCompleteListener moveCompleteListener) {
        this.moveCompleteListener = moveCompleteListener;
    }

    public synchronized void setPaging(boolean isPaging) {
        paging = isPaging;
    }

    public void setXoffset(float xoffset) {
        this.xoffset = xoffset;
    }

    /**
     * Copies pixels into the top page; passing bufferBitmap promotes the revealed page after a
     * forward turn.
     */
    public void setPageBitmap(Bitmap bitmap) {
        clearCanvas(0);
        pageCanvas.drawBitmap(bitmap, 0, 0, null);
    }

    /**
     * Copies pixels into the buffer; passing pageBitmap saves the current top page under the page
     * about to slide over it.
     */
    public void setBackBitmap(Bitmap bitmap) {
        clearCanvas(1);
        backCanvas.drawBitmap(bitmap, 0, 0, null);
    }

    /**
     * Called from mHandle after every completed forward turn, with the factory's isLastPage
     * result.
     */
    public interface MoveCompleteListener {
        void onMoveComplete(boolean isLastPage);
    }

    /**
     * Called on each pinch move; true means the fingers moved apart.
     */
    public interface FontChangeListener {
        void onFontChanged(boolean isLarger);
    }
}
