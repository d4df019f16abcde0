/*
 * Renders a list of mixed row types by asking delegates, in the order they were added, which one
 * takes each item. getItemViewType returns the index of the first delegate that claims the item,
 * onCreateViewHolder inflates that delegate's layout, and onBindViewHolder looks the delegate up
 * again and lets it fill the row. Delegates must be registered before the list is first drawn, and
 * mDatas is the caller's own list, so addNovels changes it in place.
 */
package com.lorderen.adapter.base.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorderen.adapter.recyclerview.base.ItemViewDelegate;
import com.lorderen.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type adapter: each item is drawn by the first added delegate that claims it, and the
 * delegate's index is the view type. Also holds the item click listener type shared by all the
 * list adapters.
 */
public class AdapterListeners<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Shared click contract; CommonAdapter returns the result of onItemLongClick to the view, so
     * true consumes the long press.
     */
    public interface ItemEventListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    protected Context mContext;
    protected List<T> mDatas;
    protected List<ItemViewDelegate<T>> delegates = new ArrayList<>();

    public AdapterListeners(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public void addItemViewDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
    }

    /**
     * Appends to the current list and redraws.
     */
    public void addNovels(List<T> items) {
        mDatas.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        // First match wins: with delegates [A, B] and both claiming an item, the type is 0 and A
        // draws it.
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate matches position " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = delegates.get(viewType).getItemViewLayoutId();
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        delegates.get(getItemViewType(position)).convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
