/*
 * Grid adapter that shows one image per entry of a string list, loaded with Glide, each cell with
 * an optional caption and a delete button. setData replaces the image list and the caption list
 * together and refreshes the grid. getView reuses cells through a holder kept in the view tag. A
 * delete tap passes the cell position to the listener set through setReleaseGridAdapterListener,
 * which has to be set before any delete is tapped.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevex.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class ReleaseGridAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;
    private List<String> list_name;

    public ReleaseGridAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Both lists are read at the same position, so a non-null caption list needs at least as many
     * entries as the image list; a null image list makes getCount return 0.
     */
    public void setData(List<String> list,List<String> list_name_list) {
        this.mList = list;
        this.list_name = list_name_list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the list element.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.grid_item, null);
            viewHolder.item_image = (ImageView) view.findViewById(R.id.item_image);
            viewHolder.grid_item_delete = (ImageView) view.findViewById(R.id.grid_item_delete);
            viewHolder.item_text = ((TextView) view.findViewById(R.id.item_text));
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The position is copied into a local so the click listener below can capture it; the
        // listener is replaced on every bind, so a recycled cell reports its current position.
        int index = i;
        // With exactly 10 entries every cell hides its image view; any other size shows it.
        if (mList.size() == 10) {
            viewHolder.item_image.setVisibility(View.GONE);
        } else {
            viewHolder.item_image.setVisibility(View.VISIBLE);
        }

        viewHolder.grid_item_delete.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(mList.get(i)).into(viewHolder.item_image);
        if (list_name != null){
            // An empty caption hides the text; a non-empty one is shown without its first two
            // characters, so "ab12" displays as "12".
            if (!TextUtils.equals("",list_name.get(i))){
                viewHolder.item_text.setVisibility(View.VISIBLE);
                viewHolder.item_text.setText(list_name.get(i).substring(2,list_name.get(i).length()));
            }else {
                viewHolder.item_text.setVisibility(View.GONE);
            }
        }


        viewHolder.grid_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mReleaseGridAdapterListener.onDeleteClick(index);
            }
        });

        return view;
    }

    public ReleaseGridAdapterListener mReleaseGridAdapterListener;

    public void setReleaseGridAdapterListener(ReleaseGridAdapterListener releaseGridAdapterListener) {
        mReleaseGridAdapterListener = releaseGridAdapterListener;
    }


    public interface ReleaseGridAdapterListener{
        void onDeleteClick(int position);
    }

    /**
     * Caches the three child views so findViewById runs only when a cell is first inflated.
     */
    class ViewHolder{
        ImageView item_image;
        ImageView grid_item_delete;
        TextView item_text;
    }

}
