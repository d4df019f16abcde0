/*
 * Adapter base where one layout serves every row: onCreateViewHolder inflates layoutId and passes
 * the view to createHolder, and onBindViewHolder hands the item to the subclass's convert, then
 * attaches click and long-click listeners to the row. The listener field is read at click time, so
 * a listener set after binding still gets the events. The several getters, data setters and
 * listener setters are aliases that share the same list and the same listener field.
 */
package com.lorderen.adapter.base.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * One-layout list adapter: every row is inflated from layoutId and bound through convert. Item
 * clicks report the position in this adapter's own data, also when a wrapper adds headers.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    protected Context context;
    protected int layoutId;
    protected List<T> datas;
    protected AdapterListeners.ItemEventListener itemEventListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    protected abstract void convert(CommonViewHolder holder, T item, int position);

    /**
     * Hook for subclasses that need their own holder type; their convert casts the holder back to
     * it.
     */
    protected CommonViewHolder createHolder(View itemView) {
        return new CommonViewHolder(itemView);
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, final int position) {
        convert(holder, datas.get(position), position);
        // Listeners are reattached on every bind, so a recycled row reports the position it was
        // last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemEventListener != null) {
                    itemEventListener.onItemClick(v, holder, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a listener this returns false, leaving the long press unconsumed.
                return itemEventListener != null && itemEventListener.onItemLongClick(v, holder, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public List<T> getData() {
        return datas;
    }

    public List<T> getItems() {
        return datas;
    }

    /**
     * Takes the given list itself (no copy) and redraws.
     */
    public void setData(List<T> data) {
        // Later addData calls then append to this same list.
        this.datas = data;
        notifyDataSetChanged();
    }

    public void refreshData(List<T> data) {
        setData(data);
    }

    public void replaceData(List<T> data) {
        setData(data);
    }

    /**
     * Appends to the current list and redraws.
     */
    public void addData(List<T> data) {
        // Appends in place to the list last set, so a caller that passed that list sees the new
        // items too.
        datas.addAll(data);
        notifyDataSetChanged();
    }

    public void addItems(List<T> data) {
        addData(data);
    }

    public void setItemEventListener(AdapterListeners.ItemEventListener listener) {
        this.itemEventListener = listener;
    }

    public void setItemListener(AdapterListeners.ItemEventListener listener) {
        this.itemEventListener = listener;
    }

    public void setOnItemClickListener(AdapterListeners.ItemEventListener listener) {
        this.itemEventListener = listener;
    }
}
