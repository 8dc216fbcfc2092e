package com.jallevex.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.jallevex.R;
import com.jallevex.base.BasePopupWindow;
import com.jallevex.base.adapter.SingleViewHolder;

/**
 * Bottom list with one selected row. A row tap makes it the selected one and reports the previous
 * and the new row to the listener.
 */
public class SingleChoosePopup extends BasePopupWindow {

    private RecyclerView mList;
    private int mSelectedPosition;
    private OnItemClickListener mOnItemClickListener;

    public SingleChoosePopup(Context context) {
        super(context);
        mList = (RecyclerView) findViewById(R.id.single_choose_list);
        mList.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * @param listHeight height of the list in dp, for lists longer than the screen can hold
     */
    public SingleChoosePopup(Context context, int listHeight) {
        this(context);
        mList.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                listHeight, context.getResources().getDisplayMetrics());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_single_choose;
    }

    public void setAdapter(RecyclerView.Adapter<? extends SingleViewHolder> adapter) {
        mList.setAdapter(adapter);
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        if (mList.getAdapter() != null) {
            mList.getAdapter().notifyDataSetChanged();
        }
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Called by the adapters when a row is tapped.
     */
    public void onItemClick(SingleViewHolder curHolder) {
        int prePosition = mSelectedPosition;
        int curPosition = curHolder.getAdapterPosition();
        // null when the previous row is out of sight; then all rows are rebound with the new state.
        SingleViewHolder preHolder = (SingleViewHolder) mList.findViewHolderForAdapterPosition(prePosition);
        mSelectedPosition = curPosition;
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(curHolder.itemView, prePosition, curPosition, preHolder, curHolder);
        }
        if (preHolder == null) {
            mList.getAdapter().notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int prePosition, int curPosition,
                         SingleViewHolder preHolder, SingleViewHolder curHolder);
    }
}
