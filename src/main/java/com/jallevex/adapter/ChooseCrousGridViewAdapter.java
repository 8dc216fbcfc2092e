/*
 * Binds each child course type to one tappable label in a RecyclerView. Tapping a label while the
 * application reports a logged-in user opens the curriculum details screen with that item's title
 * and id. The list given to the constructor is stored as a reference and read again on every bind
 * and every click.
 */
package com.jallevex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.activity.CurriculumDetailsActivity;
import com.jallevex.model.CourseTypeBean;

import java.util.List;

public class ChooseCrousGridViewAdapter extends RecyclerView.Adapter<ChooseCrousGridViewAdapter.ChooseCrousGridViewHolder> {

    Activity activity;

    List<CourseTypeBean.CouseType.ChildType> list;

    public ChooseCrousGridViewAdapter(Activity activity, List<CourseTypeBean.CouseType.ChildType> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ChooseCrousGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means this call does not apply the layout root's own
        // layout_ width and height parameters.
        View view = View.inflate(activity, R.layout.item_child_crous, null);
        ChooseCrousGridViewHolder chooseCrousGridViewHolder = new ChooseCrousGridViewHolder(view);
        return chooseCrousGridViewHolder;
    }

    @Override
    public void onBindViewHolder(ChooseCrousGridViewHolder holder, final int position) {
        holder.tv_flag.setText(list.get(position).cstitle);
        // A new listener is attached on every bind and captures the position at that moment. If
        // the list changes without a rebind, the click reads whatever entry now sits at that
        // index.
        holder.tv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no user is logged in the tap does nothing here. The other course adapters
                // open the login screen instead.
                if(DWApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(activity, CurriculumDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", list.get(position).cstitle);
                    // Only the title and cSId come from the item. The cover is sent empty and the
                    // remaining numbers are fixed at 0.
                    bundle.putString("Ccover","");
                    bundle.putInt("cSId", list.get(position).csid);
                    bundle.putInt("cKey",0);
                    bundle.putInt("CNum",0);
                    // selectIndex is put on the intent itself, while every other value travels
                    // inside the "bundle" extra, so the receiver has to read from both places.
                    intent.putExtra("selectIndex",0);
                    intent.putExtra("bundle", bundle);
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size is the item count.
        return list.size();
    }


    public class ChooseCrousGridViewHolder extends RecyclerView.ViewHolder {
        TextView tv_flag;

        public ChooseCrousGridViewHolder(View itemView) {
            super(itemView);
            tv_flag = (TextView) itemView.findViewById(R.id.tv_flag);
        }
    }
}
