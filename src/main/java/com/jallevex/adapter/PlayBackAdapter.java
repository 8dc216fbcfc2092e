/*
 * RecyclerView adapter that shows one item_playback row for each string in the list. Nothing is
 * bound in onBindViewHolder, so each row shows only the layout's own content, and the list's size
 * is the only thing read from it.
 */
package com.jallevex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jallevex.R;

import java.util.List;

public class PlayBackAdapter extends RecyclerView.Adapter<PlayBackAdapter.PlayBackViewHolder> {
    private Activity activity;
    /**
     * Must be non-null, because getItemCount calls size() on it directly.
     */
    private List<String> list;

    public PlayBackAdapter(Activity activity, List<String> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public PlayBackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout parameters from the row XML are not resolved
        // against the RecyclerView.
        View inflate = View.inflate(activity, R.layout.item_playback, null);
        PlayBackViewHolder playBackViewHolder = new PlayBackViewHolder(inflate);
        return playBackViewHolder;
    }

    @Override
    public void onBindViewHolder(PlayBackViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The row count is the list size; the string values are never used.
        return list.size();
    }

    public class PlayBackViewHolder extends RecyclerView.ViewHolder {

        public PlayBackViewHolder(View itemView) {
            super(itemView);
        }
    }
}
