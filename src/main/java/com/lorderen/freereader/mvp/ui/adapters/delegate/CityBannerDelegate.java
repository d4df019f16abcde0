/*
 * Item view delegate for the home list that claims only items of type 2 and draws them as a banner
 * in item_big_2. It shows the item's title and its image, crossfaded in by Glide. Tapping the
 * banner logs a TCAgent event and opens a screen. CityNovelDelegate claims every type except 2, so
 * the two checks split the items between them.
 */
package com.lorderen.freereader.mvp.ui.adapters.delegate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorderen.adapter.recyclerview.base.ItemViewDelegate;
import com.lorderen.adapter.recyclerview.base.ViewHolder;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.CityModels;
import com.lorderen.freereader.mvp.ui.activities.BookActivity;
import com.lorderen.freereader.mvp.ui.activities.WebActivity;
import com.tendcloud.tenddata.TCAgent;

public class CityBannerDelegate implements ItemViewDelegate<CityModels.ResultBean.NovelsBean> {

    Context context;

    public CityBannerDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_big_2;
    }

    @Override
    public void convert(ViewHolder helper, final CityModels.ResultBean.NovelsBean novel, int position) {
        Glide.with(context).load(novel.getImageUrl()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg)
                .crossFade().into((ImageView) helper.getView(R.id.ivBanner));
        helper.setText(R.id.tvTitle, novel.getTitle());
        helper.getView(R.id.ivBanner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For type 2, the first entry of the item's model list supplies the book id,
                // author and cover for BookActivity, so that list must not be empty. The type 1
                // branch opens the item's url in WebActivity under its title.
                if (2 == novel.getType()) {
                    TCAgent.onEvent(context, "首页横幅", novel.getModel().get(0).getTitle());
                    BookActivity.start(context, novel.getModel().get(0).getBook_id(), novel.getModel().get(0).getAuthor(), novel.getModel().get(0).getCover());
                } else if (1 == novel.getType()) {
                    TCAgent.onEvent(context, "首页横幅", novel.getTitle());
                    WebActivity.start(context, novel.getTitle(), novel.getUrl());
                }
            }
        });
    }

    @Override
    public boolean isForViewType(CityModels.ResultBean.NovelsBean item, int position) {
        return 2 == item.getType();// Type 2  横幅
    }
}
