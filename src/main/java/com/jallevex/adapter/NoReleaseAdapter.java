/*
 * RecyclerView adapter that shows one item_norelease row for each string in the list.
 * onBindViewHolder leaves the row unchanged, so every row shows only the layout's own content, and
 * the list supplies just the row count.
 */
package com.jallevex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jallevex.R;

import java.util.List;

public class NoReleaseAdapter extends RecyclerView.Adapter<NoReleaseAdapter.NoReleaseViewHolder> {
    private Activity activity;
    /**
     * Must be non-null, because getItemCount calls size() on it directly.
     */
    private List<String> list;

    public NoReleaseAdapter(Activity activity, List<String> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public NoReleaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout parameters from the row XML are not
        // applied against the RecyclerView.
        View inflate = View.inflate(activity, R.layout.item_norelease, null);
        NoReleaseViewHolder noReleaseViewHolder = new NoReleaseViewHolder(inflate);
        return noReleaseViewHolder;
    }

    @Override
    public void onBindViewHolder(NoReleaseViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The row count follows the list size; the strings themselves are never read.
        return list.size();
    }

    public class NoReleaseViewHolder extends RecyclerView.ViewHolder {

        public NoReleaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
