/*
 * Shows a two-column city and region picker in a drop-down popup and reports the chosen region's
 * brid and name to a submit listener. The constructor puts a "全国" entry at the front of the
 * caller's city list, then fills the left ListView with cities and the right ListView with the
 * areas of the tapped city. Both click listeners write the shared fields selectCity, brid and
 * regionName, which the submit button reads. Reset and choosing "全国" set brid to -1, and submit
 * then sends -1 with "全国". Dismissal of any kind is passed on to the optional dismiss listener.
 */
package com.jallevex.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.CityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市/区域筛选窗口
 */
public class SelectCityPopup implements View.OnClickListener {
    public PopDismissListener mPopDismissListener;// 消失监听接口
    public PopClickListener mPopItemClickListener;// 提交监听接口

    private Context mContext;
    private PopupWindow mPopupWindow;
    private View mPopContentView;

    private ListView listview_citiy;
    private ListView listview_region;

    /**
     * -1 stands for "全国" or a reset; otherwise it is the brid of the region highlighted in the
     * right list.
     */
    private int brid;// 区域id
    private String regionName;// 区域名称
    /**
     * Indexes moptions1Items, so 0 is the prepended "全国" entry and 1 and up are real cities.
     */
    private int selectCity = 0;// 选择城市的索引

    private TextView tv_reset;
    private TextView tv_submit;

    /**
     * Holds the same list object the caller passed in, so the insert in the constructor is also
     * seen by the caller and shifts every original city up by one.
     */
    private ArrayList<CityModel> moptions1Items;
    private SelectCityAdapter selectCityAdapter;
    private SelectRegionAdapter selectRegionAdapter;

    public SelectCityPopup(Context context, ArrayList<CityModel> options1Items) {
        mContext = context;
        moptions1Items = options1Items;
        mPopContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_selectcity, null);

        listview_citiy = (ListView) mPopContentView.findViewById(R.id.listview_citiy);
        listview_region = (ListView) mPopContentView.findViewById(R.id.listview_region);
        tv_reset = (TextView) mPopContentView.findViewById(R.id.tv_reset);
        tv_submit = (TextView) mPopContentView.findViewById(R.id.tv_submit);

        tv_reset.setOnClickListener(this);
        tv_submit.setOnClickListener(this);

        // A bare CityModel that has only a name, placed at index 0 so the first row reads "全国".
        CityModel cityModel = new CityModel();
        cityModel.setName("全国");
        moptions1Items.add(0, cityModel);
        selectCityAdapter = new SelectCityAdapter(moptions1Items);
        listview_citiy.setAdapter(selectCityAdapter);

        // Index 0 is now the "全国" entry just inserted, so the region list starts with that entry's
        // area list; getCount returns 0 if that list is null.
        selectRegionAdapter = new SelectRegionAdapter(options1Items.get(0).getArea_list());
        listview_region.setAdapter(selectRegionAdapter);

        // Requires at least one real city after the insert, with a non-empty area list, or this
        // throws; submit still sends -1 until a real city is tapped, because selectCity is 0.
        brid = moptions1Items.get(1).getArea_list().get(0).getBrid();
        regionName = moptions1Items.get(1).getArea_list().get(0).getName();

        listview_citiy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Moves the highlight to the tapped city and redraws the city list.
                selectCityAdapter.setPosition(position);
                selectCityAdapter.notifyDataSetChanged();
                selectCity = position;
                // "全国" has no regions, so the right list is emptied by giving it a null-backed
                // adapter.
                if(selectCity==0) {
                    selectRegionAdapter = new SelectRegionAdapter(null);
                    brid = -1;
                } else {
                    // A new region adapter highlights position 0, so brid and regionName are set
                    // to that first region to match what the user sees.
                    brid = options1Items.get(selectCity).getArea_list().get(0).getBrid();
                    regionName = options1Items.get(selectCity).getArea_list().get(0).getName();
                    selectRegionAdapter = new SelectRegionAdapter(options1Items.get(selectCity).getArea_list());
                }
                listview_region.setAdapter(selectRegionAdapter);
            }
        });

        listview_region.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectRegionAdapter.setPosition(position);
                selectRegionAdapter.notifyDataSetChanged();
                // options1Items and the city adapter share one list, so selectCity lines up with
                // the row shown; for "全国" the region list is empty and this never runs.
                brid = options1Items.get(selectCity).getArea_list().get(position).getBrid();
                regionName = options1Items.get(selectCity).getArea_list().get(position).getName();
            }
        });

        // Full width and content height; focusable plus outside-touchable lets a tap outside or
        // the back key close it.
        mPopupWindow = new PopupWindow(mPopContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);// 设置允许获取焦点
        mPopupWindow.setOutsideTouchable(true);// 设置允许在外点击消失

        // Runs on every dismissal, whether from dismiss() or a touch outside, and forwards only if
        // a listener is set.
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
        switch (v.getId()) {
            case R.id.tv_reset:
                // Clears back to the "全国" state: highlights city 0, empties the region list, and
                // stores the same -1 and "全国" that submit would send.
                brid = -1;
                regionName = "全国";
                selectCityAdapter.setPosition(0);
                selectCityAdapter.notifyDataSetChanged();
                selectCity=0;
                selectRegionAdapter = new SelectRegionAdapter(null);
                listview_region.setAdapter(selectRegionAdapter);

                break;
            case R.id.tv_submit:
                if (mPopItemClickListener != null) {
                    // Choosing "全国" leaves regionName at its last value, so submit replaces both
                    // fields here; without a listener the click does nothing.
                    if(selectCity==0) {
                        brid = -1;
                        regionName = "全国";
                    }
                    mPopItemClickListener.submitOnClick(brid,regionName);
                }
                break;
        }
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

    public boolean isShowing() {
        return mPopupWindow.isShowing();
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
        void submitOnClick(int brid,String name);
    }

    public void setPopItemClickListener(PopClickListener popItemClickListener) {
        mPopItemClickListener = popItemClickListener;
    }

    /**
     * Left-column adapter; mPosition is the only highlighted row and starts at 0, the "全国" entry.
     */
    public class SelectCityAdapter extends BaseAdapter {

        private int mPosition = 0;
        private ArrayList<CityModel> mList;

        public SelectCityAdapter(ArrayList<CityModel> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the row index, not the CityModel.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SelectCityViewHolder selectEntViewHolder = null;
            if (convertView == null) {
                selectEntViewHolder = new SelectCityViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_selectcity, null);

                selectEntViewHolder.tv_item_selectcity = (TextView) convertView
                        .findViewById(R.id.tv_item_selectcity);
                convertView.setTag(selectEntViewHolder);
            } else {
                selectEntViewHolder = (SelectCityViewHolder) convertView.getTag();
            }
            // The selected city uses the order_view_bc colour, which is also the background of
            // unselected regions, so the chosen city looks joined to the region column.
            if (mPosition == position) {
                selectEntViewHolder.tv_item_selectcity
                        .setBackgroundColor(mContext.getResources().getColor(R.color.order_view_bc));
            } else {
                selectEntViewHolder.tv_item_selectcity
                        .setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            selectEntViewHolder.tv_item_selectcity.setText(mList.get(position).getName());
            return convertView;
        }

        private void setPosition(int position) {
            mPosition = position;
        }

        class SelectCityViewHolder {
            TextView tv_item_selectcity;
        }
    }





    /**
     * Right-column adapter; a new one is built each time the city changes, so its highlight resets
     * to row 0.
     */
    public class SelectRegionAdapter extends BaseAdapter {

        private int mPosition = 0;
        private List<CityModel.AreaBean> mList;

        public SelectRegionAdapter(List<CityModel.AreaBean> area_list) {
            mList = area_list;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, which is how "全国" and reset show no regions.
            return mList==null? 0:mList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SelectCityViewHolder selectEntViewHolder = null;
            if (convertView == null) {
                selectEntViewHolder = new SelectCityViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_selectcity, null);

                selectEntViewHolder.tv_item_selectcity = (TextView) convertView
                        .findViewById(R.id.tv_item_selectcity);
                convertView.setTag(selectEntViewHolder);
            } else {
                selectEntViewHolder = (SelectCityViewHolder) convertView.getTag();
            }
            // The selected region gets select_city; the others use order_view_bc.
            if (mPosition == position) {
                selectEntViewHolder.tv_item_selectcity
                        .setBackgroundColor(mContext.getResources().getColor(R.color.select_city));
            } else {
                selectEntViewHolder.tv_item_selectcity
                        .setBackgroundColor(mContext.getResources().getColor(R.color.order_view_bc));
            }
            selectEntViewHolder.tv_item_selectcity.setText(mList.get(position).getName());
            return convertView;
        }

        private void setPosition(int position) {
            mPosition = position;
        }

        class SelectCityViewHolder {
            TextView tv_item_selectcity;
        }
    }

}
