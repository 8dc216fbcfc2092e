/*
 * Turns single taps into item clicks for a horizontal RecyclerView. A GestureDetector is fed each
 * touch through an item touch listener, and on a single tap it finds the child under the finger
 * and looks up its adapter position.
 */
package com.jallevex.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Horizontally scrolling strip of cells that reports taps on a cell by position. Cells past the
 * data of a PagingAdapter (its empty fillers) are not reported.
 */
public class PageGridView extends RecyclerView {
    private OnItemClickListener mOnItemClickListener;

    public PageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout manager is set here, so the strip scrolls horizontally without any layout XML
        // setting.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = findChildViewUnder(e.getX(), e.getY());
                if (child != null && mOnItemClickListener != null) {
                    int position = getChildAdapterPosition(child);
                    Adapter adapter = getAdapter();
                    // With 5 data items, positions 5 and up are fillers; a null data list marks
                    // none as filler.
                    boolean filler = adapter instanceof PagingAdapter && ((PagingAdapter) adapter).getData() != null
                            && position >= ((PagingAdapter) adapter).getData().size();
                    // NO_POSITION comes back when the child's adapter position is not known, such
                    // as during an adapter update.
                    if (position != NO_POSITION && !filler) {
                        mOnItemClickListener.onItemClick(PageGridView.this, position);
                    }
                }
                // Returning false leaves the tap unconsumed by the detector.
                return false;
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                // Never intercepting lets scrolling and child views handle the same events the
                // detector saw.
                return false;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Base adapter for this view: getData gives the real items, and any item count beyond its size
     * is treated as empty cells.
     */
    public abstract static class PagingAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract List getData();

        /**
         * The item that stands in an empty cell.
         */
        public abstract Object getEmpty();
    }

    public interface OnItemClickListener {
        void onItemClick(PageGridView pageGridView, int position);
    }
}
