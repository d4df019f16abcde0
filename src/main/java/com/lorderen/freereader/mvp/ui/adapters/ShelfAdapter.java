/*
 * Draws shelf books with their name, cover and a chosen mark. Depending on a flag fixed at
 * construction, the same text view shows either read progress or the author. Progress is the
 * current chapter over the chapter count as a percentage, rounded to one decimal.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorderen.adapter.base.list.CommonAdapter;
import com.lorderen.adapter.base.list.CommonViewHolder;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.ShelfBook;

import java.math.BigDecimal;
import java.util.List;

public class ShelfAdapter extends CommonAdapter<ShelfBook> {

    /**
     * When true, tv_yidu shows read progress; when false, it shows the author.
     */
    private boolean readProgressEnabled;

    public ShelfAdapter(Context context, List<ShelfBook> list, boolean readProgressEnabled) {
        super(context, R.layout.item_shelf, list);
        this.readProgressEnabled = readProgressEnabled;
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, ShelfBook item, int i) {
        viewHolder.setText(R.id.tv_bookName, item.getBookName());
        // A book id containing a hyphen loads the image address as given; any other id has it
        // joined to the host prefix.
        if (item.getBookId().contains("-")) {
            Glide.with(context).load(item.getImg()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg).into((ImageView) viewHolder.getView(R.id.iv_book));
        } else {
            Glide.with(context).load("http://statics.zhuishushenqi.com" + item.getImg()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg).into((ImageView) viewHolder.getView(R.id.iv_book));
        }
        ImageView ivChoosen = (ImageView) viewHolder.getView(R.id.iv_choosen);
        // Visibility is set both ways on each bind because rows are reused.
        if (item.isChoosen()) {
            ivChoosen.setVisibility(View.VISIBLE);
        } else {
            ivChoosen.setVisibility(View.GONE);
        }
        if (readProgressEnabled) {
            int chapter = item.getChapter();
            int chapterSum = item.getChapterSum();
            TextView tvReadProgress = (TextView) viewHolder.getView(R.id.tv_yidu);
            // A chapter of 0, or -1 (the mark of a new shelf entry), shows the unread label instead
            // of a percentage.
            if (chapter == 0 || chapter == -1) {
                tvReadProgress.setText("未读");
            } else {
                // For example, chapter 3 of 7 gives 42.857..., which is rounded half up at one
                // decimal to 42.9.
                float f = chapter * 100f / chapterSum;
                // The float is converted exactly, so the rounding works on its binary value rather
                // than on a decimal literal.
                BigDecimal b = new BigDecimal(f);
                float f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                // A nonzero chapter that rounds to 0.0, such as 1 of 3000 (0.033...), shows 0.1 so
                // that a started book does not read as 0%.
                tvReadProgress.setText("已读" + (f1 == 0 ? 0.1f : f1) + "%");
            }
        } else {
            viewHolder.setText(R.id.tv_yidu, item.getAuthor());
        }
    }
}
