/*
 * Shows two grids of choices, enterprise size and nature, in a drop-down popup and reports one
 * index per grid to a submit listener. Each list from InitData gets "全部" inserted at position 0,
 * so a grid position is the data index plus one. Tapping a cell moves that grid's highlight and
 * stores position minus one, and "全部" yields -1. Reset selects "全部" in both grids, and submit
 * sends the current pair.
 */
package com.jallevex.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.util.InitData;

import java.util.ArrayList;

/**
 * 企业规模/性质筛选窗口
 */
public class SelectEntPopup implements View.OnClickListener{
    public PopDismissListener mPopDismissListener;// 消失监听接口
    public PopClickListener mPopItemClickListener;// 提交监听接口

    private Context mContext;
    private PopupWindow mPopupWindow;
    private View mPopContentView;

    private GridView gd_ent_size;
    private GridView gd_ent_nature;
    /**
     * -1 means "全部"; any other value is an index into the InitData list as it was before "全部" was
     * inserted.
     */
    private int sizeIndex = -1;
    private int typeIndex = -1;
    private TextView tv_reset;
    private TextView tv_submit;

    private SelectEntAdapter selectEntAdapter;
    private SelectEntAdapter selectTypeAdapter;

    private ArrayList<String> list_size = new ArrayList<>();
    private ArrayList<String> list_nature = new ArrayList<>();
    private View mView;


    public SelectEntPopup(Context context,int size,int type){
        mContext = context;
        sizeIndex = size;
        typeIndex = type;
        mPopContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_selectent, null);

        gd_ent_size = (GridView) mPopContentView.findViewById(R.id.gd_ent_size);
        gd_ent_nature = (GridView) mPopContentView.findViewById(R.id.gd_ent_nature);

        tv_reset = (TextView) mPopContentView.findViewById(R.id.tv_reset);
        tv_submit = (TextView) mPopContentView.findViewById(R.id.tv_submit);
        tv_reset.setOnClickListener(this);
        tv_submit.setOnClickListener(this);

        // "全部" goes in at index 0 of the returned list, which shifts every real option by one grid
        // position.
        list_size = InitData.getJCSize();
        list_size.add(0,"全部");
        list_nature = InitData.getNature();
        list_nature.add(0,"全部");

        // Adds one to convert a data index into a grid position, for example size 2 highlights
        // cell 3 and size -1 highlights cell 0, "全部".
        selectEntAdapter = new SelectEntAdapter(size+1,list_size);
        selectTypeAdapter = new SelectEntAdapter(type+1,list_nature);
        gd_ent_size.setAdapter(selectEntAdapter);
        gd_ent_nature.setAdapter(selectTypeAdapter);

        gd_ent_size.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectEntAdapter.setPosition(position);
                selectEntAdapter.notifyDataSetChanged();
                // Undoes the shift from "全部": tapping cell 3 stores 2, and tapping cell 0 stores
                // -1.
                sizeIndex = position-1;
            }
        });

        gd_ent_nature.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectTypeAdapter.setPosition(position);
                selectTypeAdapter.notifyDataSetChanged();
                typeIndex = position-1;
            }
        });

        // Full width and content height; focus and outside touch let a tap outside or the back key
        // close it.
        mPopupWindow = new PopupWindow(mPopContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);// 设置允许获取焦点
        mPopupWindow.setOutsideTouchable(true);// 设置允许在外点击消失

        // Fires on every dismissal, whether from dismiss() or a touch outside, and forwards only
        // when a listener is set.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mPopDismissListener != null) {
                    mPopDismissListener.popDismiss();
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_reset:
                // Puts both grids back on "全部" and stores -1 for each, matching what a tap on cell
                // 0 would give.
                selectTypeAdapter.setPosition(0);
                selectTypeAdapter.notifyDataSetChanged();
                typeIndex=-1;

                selectEntAdapter.setPosition(0);
                selectEntAdapter.notifyDataSetChanged();
                sizeIndex=-1;
                break;

            case R.id.tv_submit:
                if (mPopItemClickListener != null) {
                    // Sends the indices as stored, each -1 or a data index; nothing is sent when
                    // no listener is set.
                    mPopItemClickListener.submitOnClick(sizeIndex,typeIndex);
                }
                break;
        }
    }


    // 显示PopupWindow
    public void show(View view) {
        // Anchors the popup directly below the given view with no offset.
        mPopupWindow.showAsDropDown(view, 0, 0);
    }

    public void dismiss(){
        if (mPopupWindow != null){
            mPopupWindow.dismiss();
        }
    }

    public boolean isShowing(){
        return mPopupWindow.isShowing();
    }

    // 关闭监听接口
    public interface PopDismissListener {
        void popDismiss();
    }
    public void setPopDismissListener(PopDismissListener popDismissListener){
        mPopDismissListener = popDismissListener;
    }


    // 提交点击监听接口
    public interface PopClickListener {
        void submitOnClick(int sizeIndex,int typeIndex);
    }

    public void setPopItemClickListener(PopClickListener popItemClickListener){
        mPopItemClickListener = popItemClickListener;
    }


    // 设置背景透明度
    public void setBackgroundAlpha(float bgAlpha) {
        mView.setAlpha(bgAlpha);
    }


    /**
     * Grid adapter with a single highlighted cell; both grids share this class but each has its
     * own instance.
     */
    public class SelectEntAdapter extends BaseAdapter{


        /**
         * The highlighted grid position, set first from the constructor argument and later by
         * setPosition.
         */
        private int mPosition;
        private ArrayList<String> mList;

        public SelectEntAdapter(int position,ArrayList<String> list){
            mPosition = position;
            mList = list;
        }
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the cell index, not the option text.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SelectEntViewHolder selectEntViewHolder = null;
            if(convertView == null){
                selectEntViewHolder = new SelectEntViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_selectent, null);

                selectEntViewHolder.tv_item_selectent = (TextView) convertView.findViewById(R.id.tv_item_selectent);
                convertView.setTag(selectEntViewHolder);
            }else{
                selectEntViewHolder = (SelectEntViewHolder) convertView.getTag();
            }
            // The selected cell uses the checked drawable with white text; all others use the
            // unchecked drawable and colorTopTip text.
            if (mPosition == position) {
                selectEntViewHolder.tv_item_selectent.setBackgroundResource(R.drawable.carpersonal_selectbc_checked);
                selectEntViewHolder.tv_item_selectent.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                selectEntViewHolder.tv_item_selectent.setBackgroundResource(R.drawable.carpersonal_selectbc_check);
                selectEntViewHolder.tv_item_selectent.setTextColor(mContext.getResources().getColor(R.color.colorTopTip));
            }
            selectEntViewHolder.tv_item_selectent.setText(mList.get(position));
            return convertView;
        }


        /**
         * Only changes state; callers must call notifyDataSetChanged so the grid redraws.
         */
        private void setPosition(int position) {
            mPosition = position;
        }

        class SelectEntViewHolder{
            TextView tv_item_selectent;
        }
    }
}
