/*
 * Lists every course of one category in a two-column grid. onViewCreated reads the category id and
 * title from the intent and sets the heading. It then asks NewCrousPresenter for courses with the
 * id, 1 and 1000. The presenter delivers a raw JSON string to chooseCrouseResult, which parses it
 * into ChooseCrous items and hands them to a new ChooseCrouseAdapter. The other view callbacks are
 * empty.
 */
package com.jallevex.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.adapter.ChooseCrouseAdapter;
import com.jallevex.base.dwlive.BaseActivity;
import com.jallevex.contracl.NewCrousContract;
import com.jallevex.model.AllCourseBean;
import com.jallevex.model.ChooseCrouseTypeBean;
import com.jallevex.model.CourseTypeBean;
import com.jallevex.presenter.NewCrousPresenter;
import com.jallevex.view.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//全部专辑界面
public class MoreCrouseActivity extends BaseActivity implements NewCrousContract.NewCrousView{


    private ImageView back;
    private TextView tv_title;
    private NewCrousPresenter newCrousPresenter;
    private int cid;
    private List<ChooseCrouseTypeBean.ChooseCrous> moreList;
    private ChooseCrouseTypeBean.ChooseCrous chooseCrous;
    private ChooseCrouseAdapter chooseCrouseAdapter;
    private String title;
    private MaxRecyclerView more_course_rv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_morecrouse;
    }

    @Override
    protected void onViewCreated() {
        // Defaults to 0 when the "id" extra is absent.
        cid = getIntent().getIntExtra("id", 0);
        Log.e("sjl", "id:" + cid);
        title = getIntent().getStringExtra("title");
        back = findViewById(R.id.back);
        tv_title = findViewById(R.id.tv_title);
        // String concatenation turns a missing title extra into "null" before the suffix.
        tv_title.setText(title + "全部课程");

        more_course_rv = findViewById(R.id.more_crouse_rv);

        // The activity is passed both as context and as the view that receives the results.
        newCrousPresenter = new NewCrousPresenter(MoreCrouseActivity.this, this);

        // The presenter answers through chooseCrouseResult.
        newCrousPresenter.chooseCrousePresenter(cid, 1, 1000);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showFail(String fail) {

    }

    @Override
    public void bannerResult(String json) {

    }

    @Override
    public void courseTypeResult(CourseTypeBean courseTypeBean) {

    }

    @Override
    public void allCourseResult(AllCourseBean allCourseBean) {

    }

    @Override
    public void chooseCrouseResult(String json) {
        try {
            // A fresh list is built for each response, so earlier results are not merged.
            moreList = new ArrayList<>();
            JSONObject jo = new JSONObject(json);
            // Expects an object shaped like {"data":{"list":[...]}}. A missing key throws
            // JSONException, which is caught below, so no grid is shown.
            JSONObject data = jo.getJSONObject("data");
            Log.e("sjl", "data:" + data);
            JSONArray list = data.getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                chooseCrous = new ChooseCrouseTypeBean.ChooseCrous();
                // Each element must carry ctitle, ccover, cid, hotnum and roomid. getInt also
                // accepts numeric strings. Any missing key ends parsing of the whole response.
                JSONObject jsonObject = list.optJSONObject(i);
                chooseCrous.setCtitle(jsonObject.getString("ctitle"));
                chooseCrous.setCcover(jsonObject.getString("ccover"));
                chooseCrous.setCid(jsonObject.getInt("cid"));
                chooseCrous.setHotnum(jsonObject.getInt("hotnum"));
                chooseCrous.setRoomid(jsonObject.getString("roomid"));
                moreList.add(chooseCrous);
            }
            Log.e("sjl", "全部 课程：" + moreList.size());
            chooseCrouseAdapter = new ChooseCrouseAdapter(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // The grid manager is the one installed, giving two items per row.
            more_course_rv.setLayoutManager(new GridLayoutManager(this, 2));
            more_course_rv.setAdapter(chooseCrouseAdapter);
            // Items are added only after the adapter is attached. The notify call then redraws the
            // grid with the parsed list.
            chooseCrouseAdapter.addAll(moreList);
            chooseCrouseAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
