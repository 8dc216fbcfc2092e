/*
 * Binds a MyCurrModel course into an item_mycurr row: the credits, the title, a date range, and
 * the cover image loaded with GlideOptions.initImagePhoto.
 */
package com.jallevex.adapter.viewholder;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.MyCurrModel;
import com.jallevex.util.GlideOptions;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class MyCurrViewHolder extends BaseViewHolder<MyCurrModel> {
    private Activity mContext;
    TextView item_curr_title;
    TextView item_curr_date;
    TextView item_curr_price;
    ImageView item_curr_photo;

    public MyCurrViewHolder(Activity activity, ViewGroup parent) {
        super(parent, R.layout.item_mycurr);
        mContext = activity;
        item_curr_title = $(R.id.item_curr_title);
        item_curr_date = $(R.id.item_curr_date);
        item_curr_price = $(R.id.item_curr_price);
        item_curr_photo = $(R.id.item_curr_photo);
    }

    @Override
    public void setData(MyCurrModel data) {
        super.setData(data);
        // The credit value gets the suffix 学分 with no space, so 3 shows as 3学分.
        item_curr_price.setText(data.getrCRedit() + "学分");
        item_curr_title.setText(data.getcTitle());
        // The start and end values are shown as the model returns them, joined by " - ", with no
        // formatting done here.
        item_curr_date.setText(data.getcStartDateTime() + " - " + data.getcEndDateTime());
        GlideOptions.initImagePhoto(mContext,data.getcCover(),item_curr_photo);
    }
}
