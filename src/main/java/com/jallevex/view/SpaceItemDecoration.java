/*
 * Computes each item's offsets from its adapter position, the span count (1 for non-grid managers)
 * and the orientation. Each gap between neighbouring lanes is split across the two items beside
 * it, and the outer edges get nothing.
 */
package com.jallevex.view;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space px between the items of a linear or grid list, not around its edges.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spans = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        // Any layout manager that is not a linear one is treated as vertical; grids read their own
        // orientation because GridLayoutManager is a LinearLayoutManager.
        boolean vertical = !(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.VERTICAL;
        int lane = position % spans;
        // With space 10 and 3 spans: lane 0 gets 0 and 7, lane 1 gets 3 and 4, lane 2 gets 6 and
        // 0, so each inner gap sums to 10.
        int start = lane * space / spans;
        int end = space - (lane + 1) * space / spans;
        // Only items after the first row get the leading gap.
        int before = position >= spans ? space : 0;
        if (vertical) {
            outRect.set(start, before, end, 0);
        } else {
            outRect.set(before, start, 0, end);
        }
    }
}
