/*
 * ListView adapter that draws each CarEntTalentModel as an item_carpersonal row showing salary,
 * job title, a combined info line, date, company name and company logo. The salary, years and
 * diploma values in the model are turned into display text by looking them up in InitData's
 * tables. Rows use the view-holder pattern: they are inflated once and their child views are
 * cached in the tag. A null list simply shows no rows.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.CarEntTalentModel;
import com.jallevex.util.GlideOptions;
import com.jallevex.util.InitData;

import java.util.List;

public class PositionAdapter extends BaseAdapter {
    private Context mContext;
    private List<CarEntTalentModel> mList;


    public PositionAdapter(Context mContext, List<CarEntTalentModel> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the position, not the model.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view keeps its ViewHolder in the tag, so the findViewById calls run only when
        // a row is first inflated.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_carpersonal, null);
            viewHolder.tv_item_carpersonal_salary = (TextView) convertView.findViewById(R.id.tv_item_carpersonal_salary);
            viewHolder.tv_item_carpersonal_title = (TextView) convertView.findViewById(R.id.tv_item_carpersonal_title);
            viewHolder.tv_item_carpersonal_info = (TextView) convertView.findViewById(R.id.tv_item_carpersonal_info);
            viewHolder.tv_item_carpersonal_date = (TextView) convertView.findViewById(R.id.tv_item_carpersonal_date);
            viewHolder.iv_delivery_yes = (ImageView) convertView.findViewById(R.id.iv_delivery_yes);
            viewHolder.iv_ent_icon = (ImageView) convertView.findViewById(R.id.iv_ent_icon);
            viewHolder.iv_comp_name = (TextView) convertView.findViewById(R.id.iv_comp_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final CarEntTalentModel mModel =  mList.get(position);
        // The salary text is whatever InitData's salary table holds for the model's value, not the
        // raw value.
        viewHolder.tv_item_carpersonal_salary.setText(InitData.getjWMoney().get(mModel.getjWMoney()));
        viewHolder.tv_item_carpersonal_title.setText(mModel.getjWName());
        // The delivery marker is hidden on every row this adapter draws.
        viewHolder.iv_delivery_yes.setVisibility(View.GONE);
        // Three parts joined by single spaces, looked up the same way as the salary, for example
        // "<bRName> <years text> <diploma text>".
        viewHolder.tv_item_carpersonal_info.setText( mModel.getbRName()+" "+InitData.getjWYear().get(mModel.getjWYear())+" "+InitData.getjWDiploma().get(mModel.getjWDiploma()));
        viewHolder.tv_item_carpersonal_date.setText(mModel.getjWTimeStr());
        viewHolder.iv_comp_name.setText(mModel.getjCName());
        // The company logo is loaded into the image view by GlideOptions.
        GlideOptions.initCarImagePhoto(mContext,mModel.getjCLogo(),viewHolder.iv_ent_icon);

        return convertView;
    }

    /**
     * Caches the seven child views of one row so they are looked up only once.
     */
    class ViewHolder {
        TextView tv_item_carpersonal_salary;
        TextView tv_item_carpersonal_title;
        TextView tv_item_carpersonal_info;
        TextView tv_item_carpersonal_date;
        ImageView iv_delivery_yes;
        ImageView iv_ent_icon;
        TextView iv_comp_name;
    }
}
