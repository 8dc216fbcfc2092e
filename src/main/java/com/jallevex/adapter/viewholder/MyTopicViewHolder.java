/*
 * Shows an item_community row whose grid gets a new CommGridAdapter on each bind.
 */
package com.jallevex.adapter.viewholder;

import android.app.Activity;
import android.view.ViewGroup;

import com.jallevex.R;
import com.jallevex.adapter.CommGridAdapter;
import com.jallevex.model.PostPhotoModel;
import com.jallevex.view.NoScrollGridView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyTopicViewHolder extends BaseViewHolder<String> {

    private Activity mContext;
    private NoScrollGridView item_comm_gridview;

    public MyTopicViewHolder(Activity context, ViewGroup parent) {
        super(parent, R.layout.item_community);
        mContext = context;
        item_comm_gridview = $(R.id.item_comm_gridview);
    }

    @Override
    public void setData(String data) {
        super.setData(data);

        // The bound string is not read. The grid always gets three new PostPhotoModel entries,
        // each built with the no-argument constructor.
        List<PostPhotoModel> list=new ArrayList<>();

        for (int i = 0; i < 3; i++) {
            PostPhotoModel model=new PostPhotoModel();
            list.add(model);
        }

        CommGridAdapter adapter=new CommGridAdapter(mContext,list);

        item_comm_gridview.setAdapter(adapter);

    }
}
