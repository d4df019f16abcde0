/*
 * One cell of the prize wheel: it shows a prize's title and icon and signals focus by showing or
 * hiding an overlay view. setImage binds the prize, and getCode and getTitle read from it, so they
 * may only be called after setImage.
 */
package com.lorderen.freereader.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.LotteryPrize;

/**
 * 幸运猴面板小格子
 */
public class PanelItemView extends FrameLayout implements PrizeItem {

    private View overlay;

    private ImageView icon;

    private TextView titleText;

    private LotteryPrize prize;

    public PanelItemView(Context context) {
        this(context, null);
    }

    public PanelItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_panel_item, this);
        overlay = findViewById(R.id.overlay);
        icon = (ImageView) findViewById(R.id.iv_gfit);
        titleText = (TextView) findViewById(R.id.tv);
    }

    @Override
    public String getCode() {
        return prize.getCode();
    }

    @Override
    public String getTitle() {
        return prize.getTitle();
    }

    @Override
    public void setFocus(boolean focus) {
        if (overlay != null) {
            // INVISIBLE rather than GONE keeps the overlay's layout space, so the cell does not
            // shift when focus changes.
            overlay.setVisibility(focus ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public void setImage(Context context, LotteryPrize prize) {
        titleText.setText(prize.getTitle());
        this.prize = prize;
        // Without a URL, a bundled icon is picked from the title. The checks run in order, so a
        // title containing both keywords gets the first icon.
        if (TextUtils.isEmpty(prize.getUrl())) {
            if (prize.getTitle().contains("书币")) {
                icon.setImageResource(R.drawable.img_gold);
            } else if (prize.getTitle().contains("VIP")) {
                icon.setImageResource(R.drawable.ic_vip);
            } else {
                icon.setImageResource(R.drawable.icon_questionmark);
            }
        } else {
            // With a URL, Glide loads the image and shows the question-mark icon while loading and
            // on failure.
            Glide.with(context)
                    .load(prize.getUrl())
                    .placeholder(R.drawable.icon_questionmark)
                    .error(R.drawable.icon_questionmark)
                    .into(icon);
        }

    }
}
