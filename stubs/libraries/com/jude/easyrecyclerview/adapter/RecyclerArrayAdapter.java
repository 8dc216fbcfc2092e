// Stand-in for com.jude.easyrecyclerview's array adapter, which no registry serves: a list adapter with item clicks and a load-more footer, written from this app's calls.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final int TYPE_MORE = -1;

    private final List<T> mObjects = new ArrayList<>();
    private OnItemClickListener mItemClick;
    private OnItemLongClickListener mItemLongClick;
    private int mMoreLayout;
    private OnLoadMoreListener mMoreListener;
    private boolean mMoreShown;
    private boolean mLoading;

    /**
     * This stub ignores the context, unlike the library's adapter, which keeps it and returns it
     * from getContext().
     */
    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /** Copies the items; a non-empty page re-arms the load-more footer. */
    public void addAll(Collection<? extends T> collection) {
        if (collection == null || collection.isEmpty()) return;
        mObjects.addAll(collection);
        mLoading = false;
        mMoreShown = mMoreListener != null;
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        notifyDataSetChanged();
    }

    public void removeAll() {
        clear();
    }

    /** Shows {@code layout} after the last row and calls {@code listener} when it comes into view. */
    public void setMore(@LayoutRes int layout, OnLoadMoreListener listener) {
        mMoreLayout = layout;
        mMoreListener = listener;
        mMoreShown = true;
        mLoading = false;
        notifyDataSetChanged();
    }

    public void stopMore() {
        mMoreShown = false;
        mLoading = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClick = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClick = listener;
    }

    private boolean hasFooter() {
        return mMoreShown && mMoreListener != null && !mObjects.isEmpty();
    }

    @Override
    public int getItemCount() {
        return mObjects.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == mObjects.size() ? TYPE_MORE : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE) return new BaseViewHolder<Object>(parent, mMoreLayout);
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mItemClick != null && position >= 0 && position < mObjects.size()) mItemClick.onItemClick(position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                return mItemLongClick != null && position >= 0 && position < mObjects.size()
                        && mItemLongClick.onItemLongClick(position);
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < mObjects.size()) {
            holder.setData(mObjects.get(position));
        } else if (!mLoading) {
            mLoading = true;
            mMoreListener.onLoadMore();
        }
    }
}
