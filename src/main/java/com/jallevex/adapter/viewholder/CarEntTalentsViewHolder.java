/*
 * Binds one job posting, a CarEntTalentModel, into an item_carentpersonal row. The constructor
 * finds each child view once, and setData fills the texts, the company logo and a photo grid, then
 * wires the click handlers. Salary, experience and diploma codes become text through the InitData
 * lookups. Clicks pass the posting's jWId to one static listener, which all holders share, is
 * registered with setOnClickListener and may be absent.
 */
package com.jallevex.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.adapter.CarEntGridViewAdapter;
import com.jallevex.model.CarEntTalentModel;
import com.jallevex.util.GlideOptions;
import com.jallevex.util.InitData;
import com.jallevex.view.NoScrollGridView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class CarEntTalentsViewHolder extends BaseViewHolder<CarEntTalentModel> {

    Context mContext;
    NoScrollGridView carent_gridview;
    TextView tv_item_carpersonal_cname;
    LinearLayout ll_carent_details;
    TextView tv_item_carpersonal_title;
    ImageView iv_ent_icon;
    RelativeLayout ll_carent_job;
    TextView tv_item_carpersonal_date;
    TextView tv_item_carpersonal_salary;
    TextView tv_item_carpersonal_info;

    /**
     * This field is static, so one listener serves every holder. The handlers read it at click
     * time, so a listener set after rows are bound still takes effect.
     */
    public static onClickListener monClickListener;

    /**
     * Each callback gets only the posting's jWId: onclick comes from the job area, and
     * onClickDetails and onLongClick come from the details area.
     */
    public interface onClickListener {

        void onclick(int id);
        void onClickDetails(int id);
        void onLongClick(int id);

    }

    public CarEntTalentsViewHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_carentpersonal);
        mContext = context;
        carent_gridview = $(R.id.carent_gridview);
        tv_item_carpersonal_title = $(R.id.tv_item_carpersonal_title);
        tv_item_carpersonal_salary = $(R.id.tv_item_carpersonal_salary);
        tv_item_carpersonal_info = $(R.id.tv_item_carpersonal_info);
        tv_item_carpersonal_date = $(R.id.tv_item_carpersonal_date);
        tv_item_carpersonal_cname = $(R.id.tv_item_carpersonal_cname);
        ll_carent_job = $(R.id.ll_carent_job);
        ll_carent_details = $(R.id.ll_carent_details);
        iv_ent_icon = $(R.id.iv_ent_icon);
    }

    @Override
    public void setData(CarEntTalentModel data) {
        super.setData(data);

        tv_item_carpersonal_title.setText(data.getjWName());
        // The model's salary code is the key into the InitData salary lookup. The info line below
        // does the same for years and diploma and joins them after bRName with single spaces.
        tv_item_carpersonal_salary.setText(InitData.getjWMoney().get(data.getjWMoney()));
        tv_item_carpersonal_info.setText(data.getbRName()+" "+InitData.getjWYear().get(data.getjWYear())+" "+InitData.getjWDiploma().get(data.getjWDiploma()));
        GlideOptions.initCarImagePhoto(mContext,data.getjCLogo(),iv_ent_icon);
        tv_item_carpersonal_date.setText(data.getjWTimeStr());
        tv_item_carpersonal_cname.setText(data.getjCName());
        // A posting with photos gets an adapter over its list, and an empty list is passed as
        // null. A new adapter is set on every bind, so a recycled row does not keep the previous
        // posting's grid.
        if(data.getInPhotos().size()!=0){
            CarEntGridViewAdapter carEntGridViewAdapter=new CarEntGridViewAdapter(mContext,data.getInPhotos());
            carent_gridview.setAdapter(carEntGridViewAdapter);
        }else{
            CarEntGridViewAdapter carEntGridViewAdapter=new CarEntGridViewAdapter(mContext,null);
            carent_gridview.setAdapter(carEntGridViewAdapter);

        }
        // The handlers are replaced on each bind and capture this call's data, so a click reports
        // the posting now shown.
        ll_carent_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monClickListener != null) {
                    monClickListener.onclick(data.getjWId());
                }
            }
        });
        ll_carent_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monClickListener != null) {
                    monClickListener.onClickDetails(data.getjWId());
                }
            }
        });
        ll_carent_details.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (monClickListener != null) {
                    monClickListener.onLongClick(data.getjWId());
                }
                // Returning true consumes the long press, so the details click does not also fire.
                return true;
            }
        });
    }



    public final static void setOnClickListener(onClickListener clickListener) {
        monClickListener = clickListener;
    }

}
