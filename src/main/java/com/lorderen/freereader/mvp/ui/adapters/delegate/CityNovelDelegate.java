/*
 * Item view delegate that draws every home section whose type is not 2 in item_big_1. That layout
 * holds a title, a more link, a grid (recylerRow), a single-column list (recylerClum) and a
 * divider (vline). Type 1 fills only the grid, type 3 puts the first three books in the grid and
 * the rest in the list, and any other type fills only the list. Each bind builds fresh nested
 * adapters whose taps log a TCAgent event and open the book page. The more link opens
 * ModelActivity with the section title and model id.
 */
package com.lorderen.freereader.mvp.ui.adapters.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorderen.adapter.base.list.AdapterListeners;
import com.lorderen.adapter.recyclerview.base.ItemViewDelegate;
import com.lorderen.adapter.recyclerview.base.ViewHolder;
import com.lorderen.dialog.dialog.InconsistencyGridManager;
import com.lorderen.dialog.dialog.InconsistencyLayoutManager;
import com.lorderen.freereader.R;
import com.lorderen.freereader.bean.CityBookModel;
import com.lorderen.freereader.bean.CityModels;
import com.lorderen.freereader.mvp.ui.activities.BookActivity;
import com.lorderen.freereader.mvp.ui.activities.ModelActivity;
import com.lorderen.freereader.widget.DISRecyclerView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class CityNovelDelegate implements ItemViewDelegate<CityModels.ResultBean.NovelsBean> {

    Context context;

    public CityNovelDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_big_1;
    }

    @Override
    public void convert(ViewHolder helper, CityModels.ResultBean.NovelsBean item, int position) {
        if (1 == item.getType()) {// 一行三列
            bindRowNovel(helper, item);
        } else if (3 == item.getType()) {// 前三本一行三列，其余为列表
            bindMixedNovel(helper, item);
        } else {// 单列列表
            bindColumnNovel(helper, item);
        }
    }

    @Override
    public boolean isForViewType(CityModels.ResultBean.NovelsBean item, int position) {
        // Type 2 is left to CityBannerDelegate. Every other value, including unknown ones, is
        // drawn here by bindColumnNovel.
        if (item.getType() == 2) {// 横幅
            return false;
        } else {
            return true;
        }
    }

    //Type 1 ： 三列网格
    private void bindRowNovel(ViewHolder helper, final CityModels.ResultBean.NovelsBean novel) {
        // Rows are recycled across section types, so each binder sets the visibility of both
        // nested lists and the divider itself. Here the list and divider are hidden, and
        // bindBookRow makes the grid visible.
        helper.getView(R.id.recylerClum).setVisibility(View.GONE);
        helper.getView(R.id.vline).setVisibility(View.GONE);
        helper.setText(R.id.tvTitle, novel.getTitle());
        bindBookRow(helper, novel.getModel());
        // A new listener replaces the one from any earlier bind of this row. Only this binder logs
        // an analytics event before opening ModelActivity; the other two binders open it directly.
        helper.getView(R.id.tvMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TCAgent.onEvent(context, "首页", novel.getTitle());
                ModelActivity.start(context, novel.getTitle(), novel.getModelId() + "");
            }
        });
    }
    //Type 3 ： 前三本三列网格，其余单列列表
    private void bindMixedNovel(ViewHolder helper, final CityModels.ResultBean.NovelsBean novel) {
        helper.setText(R.id.tvTitle, novel.getTitle());
        // Neither nested list is hidden here, because bindBookRow and bindBookColumn each make
        // their own list visible. Only the divider between them is shown.
        helper.getView(R.id.vline).setVisibility(View.VISIBLE);
        List<CityBookModel.ModelBean> upDatas=new ArrayList<>();
        List<CityBookModel.ModelBean> downDatas=new ArrayList<>();
        // With 5 books, subList(0,3) sends the first three to the grid and subList(3,5) sends the
        // last two to the list. With exactly 3 books the list receives an empty list. The tap
        // handlers index the list they were given, so in the list part position 0 is the fourth
        // book.
        if(novel.getModel().size()>=3)
            upDatas.addAll(novel.getModel().subList(0,3));
        bindBookRow(helper,upDatas);

        if(novel.getModel().size()>3)
        downDatas.addAll(novel.getModel().subList(3,novel.getModel().size()));
        bindBookColumn(helper,downDatas);

        helper.getView(R.id.tvMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModelActivity.start(context, novel.getTitle(), novel.getModelId() + "");
            }
        });

    }
    //其他 Type ： 单列列表
    private void bindColumnNovel(ViewHolder helper, final CityModels.ResultBean.NovelsBean novel) {
        helper.setText(R.id.tvTitle, novel.getTitle());
        // The grid and divider are hidden, and bindBookColumn makes the list visible, so the whole
        // section is a single vertical list.
        helper.getView(R.id.vline).setVisibility(View.GONE);
        helper.getView(R.id.recylerRow).setVisibility(View.GONE);
        bindBookColumn(helper, novel.getModel());
        helper.getView(R.id.tvMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModelActivity.start(context, novel.getTitle(), novel.getModelId() + "");
            }
        });
    }

    /**
     * Puts a new SmallBookAdapter over novels into recylerClum with an InconsistencyLayoutManager.
     * A tap at position p logs that book's title and opens BookActivity with the id, author and
     * cover from novels.get(p), so novels must be the same list the adapter shows. The long-click
     * handler returns false and leaves the event unconsumed.
     */
    private void bindBookColumn(ViewHolder helper, final List<CityBookModel.ModelBean> novels) {
        helper.getView(R.id.recylerClum).setVisibility(View.VISIBLE);
        SmallBookAdapter SmallBookAdapter = new SmallBookAdapter(context, novels);
        DISRecyclerView DISRecyclerView = (DISRecyclerView) helper.getView(R.id.recylerClum);
        DISRecyclerView.setLayoutManager(new InconsistencyLayoutManager(context));
        DISRecyclerView.setAdapter(SmallBookAdapter);

        SmallBookAdapter.setOnItemClickListener(new AdapterListeners.ItemEventListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                TCAgent.onEvent(context, "首页", novels.get(position).getTitle());
                BookActivity.start(context, novels.get(position).getBook_id(), novels.get(position).getAuthor(), novels.get(position).getCover());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Same wiring as bindBookColumn, but in recylerRow with GridBookAdapter cells and an
     * InconsistencyGridManager given 3, matching the three-column grid used by types 1 and 3.
     */
    private void bindBookRow(ViewHolder helper, final List<CityBookModel.ModelBean> novels) {
        helper.getView(R.id.recylerRow).setVisibility(View.VISIBLE);
        GridBookAdapter GridBookAdapter = new GridBookAdapter(context, novels);
        DISRecyclerView DISRecyclerView = (DISRecyclerView) helper.getView(R.id.recylerRow);
        DISRecyclerView.setLayoutManager(new InconsistencyGridManager(context, 3));
        DISRecyclerView.setAdapter(GridBookAdapter);
        GridBookAdapter.setOnItemClickListener(new AdapterListeners.ItemEventListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                TCAgent.onEvent(context, "首页", novels.get(position).getTitle());
                BookActivity.start(context, novels.get(position).getBook_id(), novels.get(position).getAuthor(), novels.get(position).getCover());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }


    /**
     * Grid cell adapter over item_small_1 that shows title, author and cover. An id with a hyphen
     * loads the cover as given; any other id has its cover path appended to the fixed static host.
     */
    public static class GridBookAdapter extends com.lorderen.adapter.recyclerview.base.CommonAdapter<CityBookModel.ModelBean> {

        public GridBookAdapter(Context context, List<CityBookModel.ModelBean> list) {
            super(context, R.layout.item_small_1, list);
        }

        @Override
        protected void convert(ViewHolder helper, CityBookModel.ModelBean itemData, int position) {
            helper.setText(R.id.tvTitle, itemData.getTitle());
            helper.setText(R.id.tvAuthor, itemData.getAuthor());
            if (itemData.getBook_id().contains("-")) {
                Glide.with(mContext).load(itemData.getCover()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg).into((ImageView) helper.getView(R.id.ivImg));
            } else {
                Glide.with(mContext).load("http://statics.zhuishushenqi.com" + itemData.getCover()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg).into((ImageView) helper.getView(R.id.ivImg));
            }

        }
    }

    /**
     * List-row adapter over item_small_2 that shows title, intro, author and the major category in
     * txFenlei, using the same cover rule as GridBookAdapter. NewSpecialBookAdapter uses the same
     * layout but hides that category label; this adapter fills it.
     */
    public static class SmallBookAdapter extends com.lorderen.adapter.recyclerview.base.CommonAdapter<CityBookModel.ModelBean> {

        public SmallBookAdapter(Context context, List<CityBookModel.ModelBean> list) {
            super(context, R.layout.item_small_2, list);
        }

        @Override
        protected void convert(ViewHolder helper, CityBookModel.ModelBean itemData, int position) {
            helper.setText(R.id.bookName, itemData.getTitle());
            helper.setText(R.id.bookContent, itemData.getShortIntro());
            helper.setText(R.id.bookAuthor, itemData.getAuthor());
            helper.setText(R.id.txFenlei,itemData.getMajorCate());
            if (itemData.getBook_id().contains("-")) {
                Glide.with(mContext).load(itemData.getCover()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg).into((ImageView) helper.getView(R.id.bookImg));
            } else {
                Glide.with(mContext).load("http://statics.zhuishushenqi.com" + itemData.getCover()).placeholder(R.drawable.jiazaitupian_bg).error(R.drawable.jiazaitupian_bg).into((ImageView) helper.getView(R.id.bookImg));
            }

        }
    }

}
