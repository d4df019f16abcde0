/*
 * Binds shelf books to item_fragment_shelf rows: name, Glide-loaded cover, and a bottom line
 * showing either reading progress or the author. The constructor flag fixes that choice for the
 * whole adapter. Progress is the saved chapter as a percentage of the chapter total, rounded to
 * one decimal.
 */
package com.lorderen.freereader.mvp.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorderen.adapter.recyclerview.base.ViewHolder;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.ShelfBook;

import java.math.BigDecimal;
import java.util.List;

public class ShelfBookAdapter extends com.lorderen.adapter.recyclerview.base.CommonAdapter<ShelfBook> {
    /**
     * Set only in the constructor: true shows progress in tv_yidu, false shows the author there.
     */
    private boolean showProgress;

    public ShelfBookAdapter(Context context, List<ShelfBook> list, boolean showProgress) {
        super(context, R.layout.item_fragment_shelf, list);
        this.showProgress=showProgress;
    }

    @Override
    protected void convert(ViewHolder helper, ShelfBook item, int position) {
        helper.setText(R.id.tv_bookName, item.getBookName());
        if (item.getBookId().contains("-")) {
            Glide.with(mContext).load(item.getImg()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg).into((ImageView) helper.getView(R.id.iv_book));
        } else {
            Glide.with(mContext).load("http://statics.zhuishushenqi.com"+item.getImg()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg).into((ImageView) helper.getView(R.id.iv_book));
        }
        if(showProgress) {
            int all = item.getChapter();
            int chapterAll = item.getChapterSum();
            TextView progressV = (TextView) helper.getView(R.id.tv_yidu);
            progressV.setVisibility(View.VISIBLE);
            // A saved chapter of 0 and one of -1 both count as not started and show the unread
            // label.
            if (all == 0 || all == -1) {
                progressV.setText("未读");
            } else {
                // Example: chapter 3 of 7 gives 300/7 = 42.857…, which rounds half up to 42.9 and
                // displays as 已读42.9%.
                float progressF = all * 100f / chapterAll;
                //四舍五入 保留小数点后一位
                //BigDecimal原子经常用于精度计算，避免精度损失
                //java.math.RoundingMode.HALF_UP 表示四舍五入
                //java .math.RoundingMode.HALF_DOWN 表示五舍六入
                BigDecimal bigDecimal = new BigDecimal(progressF);
                progressF = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                // Progress that rounds to zero shows as 0.1 so a started book never reads 0%. For
                // example, chapter 1 of 5000 gives 0.02, which rounds to 0.0 and is then raised.
                if (progressF == 0) {
                    progressF = 0.1f;
                }
                progressV.setText("已读" + progressF + "%");
            }
        }else{
            helper.setText(R.id.tv_yidu, item.getAuthor());
        }
    }
}
