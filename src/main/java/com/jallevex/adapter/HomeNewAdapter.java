/*
 * Shows a news list in which element 0 of the supplied list is never displayed: row n binds list
 * element n+1, so a list of size s yields s-1 rows. Rows 0 and 1 use the right-style layout and
 * RightViewHolder, and later rows use the left-style layout and LeftViewHolder. getItemViewType
 * chooses the type and getViewHolderByViewType builds the matching holder. A tap on a row's outer
 * layout reaches the listener as the list index (row+1), so a caller can index the same list it
 * passed to setData.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.NewsSelectModel;
import com.jallevex.util.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NewsSelectModel> mList;
    private Context mContext;
    /**
     * getItemViewType returns only these two values, so they are the only types onCreateViewHolder
     * receives.
     */
    private static final int LEFT_VIEWTYPE = 1;
    private static final int RIGHT_VIEWTYPE = LEFT_VIEWTYPE + 1;//2


    private OnItemClickListener mOnItemClickListener;

    public HomeNewAdapter(Context context) {

        this.mContext = context;
    }

    /**
     * Replaces the reference and redraws every row; a list of zero or one element gives no rows.
     */
    public void setData(List<NewsSelectModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = getViewHolderByViewType(viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // This threshold must match the split at 2 in getItemViewType, because the cast below
        // depends on which holder class was created; if the two thresholds differed, the cast
        // would throw ClassCastException.
        if (position < 2) {
            // Offset by one. For example, with 5 elements row 0 binds element 1 and row 1 binds
            // element 2, and the last row (3) binds element 4.
            Glide.with(mContext).load(mList.get(position + 1).getnCImg()).transform(new GlideRoundTransform(mContext, 5)).into(((RightViewHolder) holder).iv_item_home_new);
            ((RightViewHolder) holder).tv_item_home_new_title.setText(mList.get(position + 1).getpDesc());
            ((RightViewHolder) holder).tv_item_home_new_desc.setText(mList.get(position + 1).getpTitle());
            ((RightViewHolder) holder).item_home_new_right_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        //条目点击了
                        mOnItemClickListener.onItemClick(position + 1);
                    }
                }
            });
        } else {
            Glide.with(mContext).load(mList.get(position + 1).getnCImg()).transform(new GlideRoundTransform(mContext, 5)).into(((LeftViewHolder) holder).iv_item_home_new);
            ((LeftViewHolder) holder).tv_item_home_new_title.setText(mList.get(position + 1).getpDesc());
            ((LeftViewHolder) holder).tv_item_home_new_desc.setText(mList.get(position + 1).getpTitle());
            // mList.size()-2 is the index of the last row, because there are size-1 rows, so the
            // divider is hidden only under the final row. With 6 elements, rows 0 to 4 exist and
            // row 4 hides it. Both branches set visibility because holders are reused.
            if (position == mList.size() - 2) {
                ((LeftViewHolder) holder).tv_item_home_new_view.setVisibility(View.GONE);
            } else {
                ((LeftViewHolder) holder).tv_item_home_new_view.setVisibility(View.VISIBLE);
            }
            ((LeftViewHolder) holder).item_home_new_left_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        //条目点击了
                        mOnItemClickListener.onItemClick(position + 1);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Math.max keeps an empty list at zero rows instead of -1, and a one-element list also
        // gives zero.
        return mList != null ? Math.max(mList.size() - 1, 0) : 0;
    }

    /**
     * 根据类型加载不同的布局
     */
    private RecyclerView.ViewHolder getViewHolderByViewType(int viewType) {
        // Stays null only for a viewType other than 1 or 2, which getItemViewType never returns.
        RecyclerView.ViewHolder holder = null;
        View right_viewholder = View.inflate(mContext, R.layout.item_home_new_right, null);
        View left_viewholder = View.inflate(mContext, R.layout.item_home_new_left, null);
        switch (viewType) {
            case RIGHT_VIEWTYPE:
                holder = new RightViewHolder(right_viewholder);
                break;
            case LEFT_VIEWTYPE:
                holder = new LeftViewHolder(left_viewholder);
                break;
            default:
                break;
        }
        return holder;
    }

    public int getItemViewType(int position) {
        // For example, rows 0 and 1 get RIGHT_VIEWTYPE (2) and rows 2 and up get LEFT_VIEWTYPE
        // (1).
        return position >= 2 ? LEFT_VIEWTYPE : RIGHT_VIEWTYPE;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    class RightViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_item_home_new;
        private TextView tv_item_home_new_desc;
        private TextView tv_item_home_new_title;
        private RelativeLayout item_home_new_right_layout;

        public RightViewHolder(View view) {
            super(view);
            iv_item_home_new = (ImageView) view.findViewById(R.id.iv_item_home_new);
            tv_item_home_new_desc = (TextView) view.findViewById(R.id.tv_item_home_new_desc);
            tv_item_home_new_title = (TextView) view.findViewById(R.id.tv_item_home_new_title);
            item_home_new_right_layout = (RelativeLayout) view.findViewById(R.id.item_home_new_right_layout);

        }
    }


    class LeftViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_item_home_new;
        private TextView tv_item_home_new_desc;
        private TextView tv_item_home_new_title;
        private View tv_item_home_new_view;
        private RelativeLayout item_home_new_left_layout;

        public LeftViewHolder(View view) {
            super(view);
            iv_item_home_new = (ImageView) view.findViewById(R.id.iv_item_home_new);
            tv_item_home_new_desc = (TextView) view.findViewById(R.id.tv_item_home_new_desc);
            tv_item_home_new_title = (TextView) view.findViewById(R.id.tv_item_home_new_title);
            item_home_new_left_layout = (RelativeLayout) view.findViewById(R.id.item_home_new_left_layout);
            tv_item_home_new_view = view.findViewById(R.id.tv_item_home_new_view);

        }
    }
}
