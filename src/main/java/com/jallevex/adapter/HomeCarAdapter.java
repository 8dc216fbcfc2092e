/*
 * Shows up to two job listing cards built from JobWorkModel items. Each card has a date, salary
 * label, title, company name, a line of branch, year and diploma labels, and a company logo.
 * setData swaps the list and redraws, onCreateViewHolder inflates the card layout and
 * onBindViewHolder fills it. A tap on a card passes its position to the listener set through
 * setmOnItemClickListener.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.JobWorkModel;
import com.jallevex.util.GlideOptions;
import com.jallevex.util.InitData;

import java.util.List;

public class HomeCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<JobWorkModel> descs;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public HomeCarAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<JobWorkModel> list) {
        descs = list;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = getViewHolderByViewType(viewType);
        return holder;
    }

    private RecyclerView.ViewHolder getViewHolderByViewType(int viewType) {
        // With a null root, the layout_width and layout_height on the layout's root element are
        // not applied, because there is no parent to build layout params from.
        View tv_ItemView = View.inflate(mContext, R.layout.item_home_car, null);
        RecyclerView.ViewHolder holder = new MyTextView_ViewHolder(tv_ItemView);
        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type. All types inflate the same card, but
        // RecyclerView only reuses holders within a type, so a holder made for position 0 is not
        // rebound at position 1.
        return position;
    }

    /**
     * Salary, year and diploma texts are labels fetched from InitData using the model's raw values
     * as keys. The info line joins the branch name, year label and diploma label with single
     * spaces.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ((MyTextView_ViewHolder) holder).tv_item_carpersonal_date.setText(descs.get(position).getjWTimeStr());
        ((MyTextView_ViewHolder) holder).tv_item_carpersonal_salary.setText(InitData.getjWMoney().get(descs.get(position).getjWMoney()));

        ((MyTextView_ViewHolder) holder).tv_item_carpersonal_title.setText(descs.get(position).getjWName());
        ((MyTextView_ViewHolder) holder).iv_comp_name.setText(descs.get(position).getjCName());
        ((MyTextView_ViewHolder) holder).tv_item_carpersonal_info.setText(descs.get(position).getbRName()+" "+InitData.getjWYear().get(descs.get(position).getjWYear())+" "+InitData.getjWDiploma().get(descs.get(position).getjWDiploma()));
        // The logo is loaded through GlideOptions.initCarImagePhoto into the card's icon view on
        // each bind.
        GlideOptions.initCarImagePhoto(mContext,descs.get(position).getjCLogo(),((MyTextView_ViewHolder) holder).iv_ent_icon);

       ((MyTextView_ViewHolder) holder).ll_home_car.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The listener is read when the tap happens, so one set after binding still gets
               // it. The position is the value captured when this card was bound.
               if (HomeCarAdapter.this.mOnItemClickListener != null)
                   HomeCarAdapter.this.mOnItemClickListener.onItemClick(position);
           }
       });

    }


    // Shows at most two entries
    @Override
    public int getItemCount() {
        // Zero for a null list. One item gives 1 and five items give 2, so onBindViewHolder only
        // indexes positions that exist in the list.
        return descs == null ? 0 : descs.size()<2 ? descs.size() : 2;
    }

    /**
     * Receives the adapter position of the tapped card.
     */
    public interface OnItemClickListener {

        void onItemClick(int position);
    }


    /**
     * Looks up the card's views once at creation. onBindViewHolder casts every holder to this
     * type, which holds because getViewHolderByViewType builds no other kind.
     */
    class MyTextView_ViewHolder extends RecyclerView.ViewHolder {

        public View view;

        TextView tv_item_carpersonal_salary;
        TextView tv_item_carpersonal_title;
        TextView tv_item_carpersonal_info;
        TextView tv_item_carpersonal_date;
        ImageView iv_ent_icon;
        TextView iv_comp_name;
        ImageView iv_delivery_yes;
        LinearLayout ll_home_car;
        TextView home_car_size;

        public MyTextView_ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            tv_item_carpersonal_salary= (TextView) view.findViewById(R.id.tv_item_carpersonal_salary);
            tv_item_carpersonal_title= (TextView) view.findViewById(R.id.tv_item_carpersonal_title);
            tv_item_carpersonal_info= (TextView) view.findViewById(R.id.tv_item_carpersonal_info);
            tv_item_carpersonal_date= (TextView) view.findViewById(R.id.tv_item_carpersonal_date);
            iv_ent_icon=view.findViewById(R.id.iv_ent_icon);
            iv_comp_name=view.findViewById(R.id.iv_comp_name);
            ll_home_car= view.findViewById(R.id.ll_home_car);
        }
    }
}
