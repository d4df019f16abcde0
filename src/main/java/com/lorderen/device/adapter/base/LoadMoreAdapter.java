package com.lorderen.device.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps an adapter and adds a loading row (setLoadingLayout) below its rows. Each time the loading
 * row is bound, i.e. scrolled into view, the listener is asked for more, until stopLoadMore.
 * Changes of the wrapped adapter are not forwarded: callers notify this wrapper.
 */
public class LoadMoreAdapter<A extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LOADING = 300000;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final A inner;
    private int loadingLayoutId;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled = true;

    public LoadMoreAdapter(A inner) {
        this.inner = inner;
    }

    public void setLoadingLayout(int layoutId) {
        this.loadingLayoutId = layoutId;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /**
     * No more pages: the loading row goes away for good.
     */
    public void stopLoadMore() {
        loadMoreEnabled = false;
        notifyDataSetChanged();
    }

    /**
     * A page has arrived (or none): the list is redrawn, and the loading row asks again if it is
     * still in view.
     */
    public void loadingComplete() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (loadMoreEnabled ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == inner.getItemCount()) {
            return TYPE_LOADING;
        }
        return inner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(loadingLayoutId, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == inner.getItemCount()) {
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
            return;
        }
        inner.onBindViewHolder(holder, position);
    }
}
