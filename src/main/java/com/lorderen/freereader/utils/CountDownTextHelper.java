/*
 * Runs a resend-style countdown on a TextView. start posts a message to a Handler; each handled
 * message shows the remaining seconds, lowers the count by one tick and reposts itself until the
 * count reaches zero, then makes the view clickable again with the resend text. The view is held
 * weakly, so once it is collected the countdown stops rescheduling. setTotalMillis must be called
 * before start to take effect, and the chained setters return this.
 */
package com.lorderen.freereader.utils;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class CountDownTextHelper {
    private final int messageWhat = 10010;
    private long totalMillis = 60000L;
    private String resendText = "重新发送";
    private long tickMillis = 1000L;
    @ColorRes
    private int normalTextColor = android.R.color.holo_blue_light;
    @ColorRes
    private int disabledTextColor = android.R.color.darker_gray;

    private WeakReference<TextView> textViewRef;
    /**
     * Created without a Looper, so the Handler runs on the looper of the thread that builds the
     * helper. Because it updates views, that thread has to be the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 10010:
                    // Trace with 60000 total and a 1000 tick: the first message shows "60秒". The
                    // sixtieth shows "1秒" and drops the count to 0. The next message, about 60
                    // seconds after start, restores the resend text.
                    if (remainingMillis > 0L) {
                        updateText(false);
                        remainingMillis -= tickMillis;
                        if (textViewRef.get() != null) {
                            handler.sendEmptyMessageDelayed(messageWhat, tickMillis);
                        }
                    } else {
                        updateText(true);
                    }
            }
        }
    };
    private long remainingMillis;

    public CountDownTextHelper(TextView textView) {
        this.textViewRef = new WeakReference<>(textView);
    }

    /**
     * 更新倒计时文本及可点击状态
     *
     * @param enabled 倒计时是否结束
     */
    private void updateText(boolean enabled) {
        TextView textView = textViewRef.get();
        if (textView != null) {
            if (enabled) {
                // The clickable check makes the finish step run once; later calls leave the view
                // as it is.
                if (!textView.isClickable()) {
                    textView.setClickable(enabled);
                    textView.setText(resendText);
                }
            } else {
                if (textView.isClickable()) {
                    textView.setClickable(enabled);
                }
                // Integer division, so 59500 ms remaining shows "59秒".
                textView.setText(remainingMillis / 1000L + "秒");
            }
        }
    }

    public CountDownTextHelper setClickListener(@Nullable View.OnClickListener listener) {
        TextView textView = textViewRef.get();
        if (textView != null) {
            textView.setOnClickListener(listener);
        }
        return this;
    }

    public CountDownTextHelper start() {
        // Resets the count and posts the first tick at once, so the first text appears right after
        // the call.
        this.remainingMillis = this.totalMillis;
        handler.sendEmptyMessage(messageWhat);
        return this;
    }

    public CountDownTextHelper setTextColors(@ColorRes int normalTextColor, @ColorRes int disabledTextColor) {
        this.normalTextColor = normalTextColor;
        this.disabledTextColor = disabledTextColor;
        return this;
    }

    public CountDownTextHelper setTotalMillis(long totalMillis) {
        this.totalMillis = totalMillis;
        return this;
    }
}
