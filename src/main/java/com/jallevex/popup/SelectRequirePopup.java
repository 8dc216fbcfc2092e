/*
 * Shows three grids of choices, diploma, years of experience and salary, in a drop-down popup and
 * reports one index per grid to a submit listener. Each InitData list gets "全部" inserted at
 * position 0, so a grid position is the data index plus one. Each grid's click listener moves its
 * own highlight and stores position minus one in its own field, and "全部" yields -1. Reset returns
 * all three grids to "全部", and submit sends the three stored indices together.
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
 * 学历/年限/薪资要求筛选窗口
 */
public class SelectRequirePopup implements View.OnClickListener {
    public PopDismissListener mPopDismissListener;// 消失监听接口
    public PopClickListener mPopItemClickListener;// 提交监听接口

    private Context mContext;
    private PopupWindow mPopupWindow;
    private View mPopContentView;

    private GridView gd_ent_size;
    private GridView gd_ent_nature;
    private GridView gd_ent_money;
    /**
     * Each of these is -1 for "全部" or an index into its InitData list as it was before "全部" was
     * inserted.
     */
    private int diplomaIndex = -1;
    private int yearIndex = -1;
    private int moneyIndex = -1;
    private TextView tv_reset;
    private TextView tv_submit;

    /**
     * Despite the names, these adapters serve the diploma, year and salary grids, which are also
     * held in the gd_ent_size, gd_ent_nature and gd_ent_money fields.
     */
    private SelectEntAdapter selectEntAdapter;
    private SelectEntAdapter selectTypeAdapter;
    private SelectEntAdapter selectMoneyAdapter;

    private ArrayList<String> list_diploma = new ArrayList<>();
    private ArrayList<String> list_year = new ArrayList<>();
    private ArrayList<String> list_money = new ArrayList<>();
    private View mView;


    public SelectRequirePopup(Context context, int diploma, int year, int money) {
        mContext = context;
        diplomaIndex = diploma;
        yearIndex = year;
        moneyIndex = money;
        mPopContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_selectrequire, null);

        gd_ent_size = (GridView) mPopContentView.findViewById(R.id.gd_ent_size);
        gd_ent_nature = (GridView) mPopContentView.findViewById(R.id.gd_ent_nature);
        gd_ent_money = (GridView) mPopContentView.findViewById(R.id.gd_ent_money);

        tv_reset = (TextView) mPopContentView.findViewById(R.id.tv_reset);
        tv_submit = (TextView) mPopContentView.findViewById(R.id.tv_submit);
        tv_reset.setOnClickListener(this);
        tv_submit.setOnClickListener(this);

        // "全部" goes in at index 0 of each returned list, which shifts every real option by one
        // grid position.
        list_diploma = InitData.getjWDiploma();
        list_diploma.add(0, "全部");
        list_year = InitData.getjWYear();
        list_year.add(0, "全部");
        list_money = InitData.getjWMoney2();
        list_money.add(0, "全部");

        // Adds one to turn each data index into a grid position, for example diploma 0 highlights
        // cell 1 and -1 highlights cell 0, "全部".
        selectEntAdapter = new SelectEntAdapter(diploma + 1, list_diploma);
        selectTypeAdapter = new SelectEntAdapter(year + 1, list_year);
        selectMoneyAdapter = new SelectEntAdapter(money + 1, list_money);

        gd_ent_size.setAdapter(selectEntAdapter);
        gd_ent_nature.setAdapter(selectTypeAdapter);
        gd_ent_money.setAdapter(selectMoneyAdapter);

        gd_ent_size.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectEntAdapter.setPosition(position);
                selectEntAdapter.notifyDataSetChanged();
                // Reverses the shift: tapping cell 1 stores diploma index 0, and tapping cell 0
                // stores -1.
                diplomaIndex = position - 1;
            }
        });

        gd_ent_nature.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectTypeAdapter.setPosition(position);
                selectTypeAdapter.notifyDataSetChanged();
                // Same shift for the years grid: cell n stores n - 1.
                yearIndex = position - 1;
            }
        });

        gd_ent_money.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectMoneyAdapter.setPosition(position);
                selectMoneyAdapter.notifyDataSetChanged();
                // Same shift for the salary grid: cell n stores n - 1.
                moneyIndex = position - 1;
            }
        });

        // Full width and content height; focus and outside touch let a tap outside or the back key
        // close it.
        mPopupWindow = new PopupWindow(mPopContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);// 设置允许获取焦点
        mPopupWindow.setOutsideTouchable(true);// 设置允许在外点击消失

        // Fires on every dismissal and forwards only when a listener is set.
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
        // Reset moves all three highlights to cell 0 and stores -1 in each field, the same state
        // as tapping "全部" in every grid.
        switch (v.getId()) {
            case R.id.tv_reset:
                selectTypeAdapter.setPosition(0);
                selectTypeAdapter.notifyDataSetChanged();
                yearIndex = -1;

                selectEntAdapter.setPosition(0);
                selectEntAdapter.notifyDataSetChanged();
                diplomaIndex = -1;

                selectMoneyAdapter.setPosition(0);
                selectMoneyAdapter.notifyDataSetChanged();
                moneyIndex = -1;
                break;

            case R.id.tv_submit:
                if (mPopItemClickListener != null) {
                    // The argument order is diploma, year, salary, matching PopClickListener;
                    // nothing is sent when no listener is set.
                    mPopItemClickListener.submitOnClick(diplomaIndex, yearIndex,moneyIndex);
                }
                break;
        }
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    // 显示PopupWindow
    public void show(View view) {
        // Anchors the popup directly below the given view with no offset.
        mPopupWindow.showAsDropDown(view, 0, 0);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    // 关闭监听接口
    public interface PopDismissListener {
        void popDismiss();
    }

    public void setPopDismissListener(PopDismissListener popDismissListener) {
        mPopDismissListener = popDismissListener;
    }


    // 提交点击监听接口
    public interface PopClickListener {
        void submitOnClick(int diplomaIndex, int yearIndex,int moneyIndex);
    }

    public void setPopItemClickListener(PopClickListener popItemClickListener) {
        mPopItemClickListener = popItemClickListener;
    }


    // 设置背景透明度
    public void setBackgroundAlpha(float bgAlpha) {
        mView.setAlpha(bgAlpha);
    }


    /**
     * Grid adapter shared by all three grids, each with its own instance and highlight.
     */
    public class SelectEntAdapter extends BaseAdapter {


        /**
         * The highlighted grid position, set first from the constructor argument and later by
         * setPosition.
         */
        private int mPosition;
        private ArrayList<String> mList;

        public SelectEntAdapter(int position, ArrayList<String> list) {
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
            if (convertView == null) {
                selectEntViewHolder = new SelectEntViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_selectent, null);

                selectEntViewHolder.tv_item_selectent = (TextView) convertView.findViewById(R.id.tv_item_selectent);
                convertView.setTag(selectEntViewHolder);
            } else {
                selectEntViewHolder = (SelectEntViewHolder) convertView.getTag();
            }
            // The selected cell uses the checked drawable with white text; the rest use the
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

        class SelectEntViewHolder {
            TextView tv_item_selectent;
        }
    }
}
