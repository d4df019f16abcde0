/*
 * Drives an eight-cell prize wheel: a highlight steps from cell to cell, speeding up and then
 * slowing, and stops either on the cell whose code matches a target or on an abort, reporting
 * through the callback. Two background threads do the timing. A flashing thread swaps the two
 * background images every 250 ms, and a rolling thread sleeps for getInterruptTime and then posts
 * each step to the UI thread. The flags they share are cleared on detach, which ends both loops on
 * their next check. Call setCallback and setImages before startRolling, then setTargetCode or
 * requestAbort to end the run.
 */
package com.lorderen.freereader.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.LotteryPrize;

import java.util.List;

/**
 * 幸运猴面板View
 */
public class LuckyMonkeyPanelView extends FrameLayout {

    /**
     * The result is delivered from a runnable queued with post, so it arrives on the UI thread.
     */
    public interface ResultCallback {

        /**
         * 抽奖结果
         *
         * @param result 结果码：0 为抽中，1 为出错
         * @param msg    信息
         */
        void onResult(int result, String msg);
    }

    private ResultCallback callback;

    private PanelItemView panelItem0;

    private PanelItemView panelItem1;

    private PanelItemView panelItem2;

    private PanelItemView panelItem3;

    private PanelItemView panelItem4;

    private PanelItemView panelItem5;

    private PanelItemView panelItem6;

    private PanelItemView panelItem7;

    private ImageView bgImageOne;

    private ImageView bgImageTwo;

    private int currentIndex = 0;//当前正在autofocus的位置   0-7

    private int tickCount = 0;//计数器

    private String targetCode;//最终结果，即最终指向的抽奖编码

    private boolean flashing = false;//背景长灯闪烁

    private boolean rolling = false;//前部灯光滚动中

    private boolean stopping = false;//调用action中准备结束

    private boolean aborting = false;//没中奖

    private int intervalMillis = 150;//border灯光转速

    public LuckyMonkeyPanelView(@NonNull Context context) {
        this(context, null);
    }

    public LuckyMonkeyPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The initializer runs right after the super constructor returns, so the array exists when the
     * constructor body calls bindViews, even though it is declared below the constructors.
     */
    private PanelItemView[] panelItems = new PanelItemView[8];

    public LuckyMonkeyPanelView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_lucky_mokey_panel, this);
        bindViews();
    }

    private void bindViews() {
        bgImageOne = (ImageView) findViewById(R.id.bg_1);
        bgImageTwo = (ImageView) findViewById(R.id.bg_2);
        panelItem0 = (PanelItemView) findViewById(R.id.item0);
        panelItem1 = (PanelItemView) findViewById(R.id.item1);
        panelItem2 = (PanelItemView) findViewById(R.id.item2);
        panelItem3 = (PanelItemView) findViewById(R.id.item3);
        panelItem4 = (PanelItemView) findViewById(R.id.item4);
        panelItem5 = (PanelItemView) findViewById(R.id.item5);
        panelItem6 = (PanelItemView) findViewById(R.id.item6);
        panelItem7 = (PanelItemView) findViewById(R.id.item7);
        // Array order is the path the highlight follows: item0 through item7, then back to item0.
        panelItems[0] = panelItem0;
        panelItems[1] = panelItem1;
        panelItems[2] = panelItem2;
        panelItems[3] = panelItem3;
        panelItems[4] = panelItem4;
        panelItems[5] = panelItem5;
        panelItems[6] = panelItem6;
        panelItems[7] = panelItem7;
    }

    private void resetFlags() {
        flashing = false;
        rolling = false;
        stopping = false;
        aborting = false;
    }

    //背景长灯闪烁
    private void startFlashing() {
        // Each call starts its own thread, which runs until resetFlags clears flashing; the image
        // swap is posted because views may only be touched on the UI thread.
        flashing = true;

        new Thread(new Runnable() {
            @Override
            public void run() {
                while (flashing) {
                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (bgImageOne != null && bgImageTwo != null)
                                if (bgImageOne.getVisibility() == VISIBLE) {
                                    bgImageOne.setVisibility(GONE);
                                    bgImageTwo.setVisibility(VISIBLE);
                                } else {
                                    bgImageOne.setVisibility(VISIBLE);
                                    bgImageTwo.setVisibility(GONE);
                                }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Called on the rolling thread once per step. Before stopping, from tickCount 8 on, each tick
     * takes 10 off: 150 at tick 7, 140 at tick 8, reaching the floor of 50 at tick 17. While
     * stopping or aborting, each tick adds 10, so 50 climbs back to 150 in ten ticks.
     */
    private long getInterruptTime() {
        tickCount++;

        // When slowing down, the interval climbs one step per tick, for example from the floor of
        // 50 up to the cap of 150, which is the speed at which the stop checks in each step take
        // effect.
        if (stopping || aborting) {
            intervalMillis = intervalMillis + 10;

            if (intervalMillis > 150)
                intervalMillis = 150;
        } else {
            if (tickCount / panelItems.length > 0) {
                intervalMillis = intervalMillis - 10;
            }

            if (intervalMillis < 50) {
                intervalMillis = 50;
            }
        }

        return intervalMillis;
    }

    /**
     * Starts slowing toward a stop. The run ends only once the interval is back at 150 and the
     * highlight lands on a cell whose getCode equals code, so code must not be null.
     */
    public void setTargetCode(String code) {
        targetCode = code;
        stopping = true;
        aborting = false;
    }

    public boolean isRolling() {
        return rolling;
    }

    /**
     * Resets the speed to 150 but keeps currentIndex, so a new run starts from the cell where the
     * last one ended.
     */
    public void startRolling() {
        rolling = true;
        stopping = false;
        aborting = false;
        intervalMillis = 150;

        new Thread(new Runnable() {
            @Override
            public void run() {
                while (rolling) {
                    try {
                        Thread.sleep(getInterruptTime());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Moves the highlight one cell forward, wrapping from 7 back to 0.
                            int oldIndex = currentIndex;
                            currentIndex++;
                            if (currentIndex >= panelItems.length)
                                currentIndex = 0;

                            panelItems[oldIndex].setFocus(false);
                            panelItems[currentIndex].setFocus(true);

                            // If rolling was cleared before this step ran, every cell is cleared
                            // and the highlight stays on oldIndex.
                            if (!rolling) {
                                for (int i = 0; i < panelItems.length; i++) {
                                    panelItems[i].setFocus(false);
                                }
                                panelItems[oldIndex].setFocus(true);
                            }

                            // An abort only takes effect once the slowdown has brought the
                            // interval back to 150; then all cells are cleared and the callback
                            // gets code 1. callback must be set by then, as it is called without a
                            // null check.
                            if (aborting && intervalMillis == 150) {
                                rolling = false;
                                aborting = false;
                                for (int i = 0; i < panelItems.length; i++) {
                                    panelItems[i].setFocus(false);
                                }
                                callback.onResult(1, "错误");
                            }

                            // At 150, each further step compares the newly lit cell with
                            // targetCode; on a match it stops there, leaves that cell lit and
                            // reports code 0 with its title.
                            if (stopping && intervalMillis == 150) {
                                if (targetCode.equals(panelItems[currentIndex].getCode())) {
                                    rolling = false;
                                    callback.onResult(0, panelItems[currentIndex].getTitle());
                                }
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Only marks the abort; the wheel keeps stepping while the interval climbs back to 150.
     */
    public void requestAbort() {
        aborting = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Flashing restarts on every attach, paired with the flag reset on detach.
        startFlashing();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the flags lets both background loops exit, so their threads end after the view
        // leaves the window.
        resetFlags();
        super.onDetachedFromWindow();
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Prizes fill cells in array order, so the list may hold at most eight entries; cells left
     * unfilled have no prize behind getCode or getTitle.
     */
    public void setImages(Context context, List<LotteryPrize> prizes) {
        for (int i = 0; i < prizes.size(); i++) {
            panelItems[i].setImage(context, prizes.get(i));
        }
    }
}
