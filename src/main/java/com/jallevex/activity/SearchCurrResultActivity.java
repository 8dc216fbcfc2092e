/*
 * Shows the search results passed in the intent extra "list". setData converts each
 * SearchCourseModel into a CourseModel, fills a CurriculumAdapter laid out as a vertical list, and
 * shows an empty-state image when there are no results. Tapping a row opens
 * CurriculumDetailsActivity with that course's fields in a nested bundle.
 */
package com.jallevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jallevex.R;
import com.jallevex.adapter.CurriculumAdapter;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.model.CourseModel;
import com.jallevex.model.SearchCourseModel;
import com.jallevex.util.ToastUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SearchCurrResultActivity extends BaseFragmentActivity {
    @BindView(R.id.rv_search_curriculum)
    EasyRecyclerView rv_search_curriculum;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title_content)
    TextView tv_title_content;
    @BindView(R.id.iv_no_curr)
    ImageView iv_no_curr;
    private CurriculumAdapter adapter;
    private List<CourseModel> list;
    private NetLoadDialog netLoadDialog;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_searchcurr);
    }

    @Override
    public void initViews() {
        setData();
        tv_title_content.setText("课程列表");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setData() {
        // Unchecked cast of the list written by SearchActivity.searchCurrResult.
        List<SearchCourseModel> list_sear = (List<SearchCourseModel>) getIntent().getSerializableExtra("list");
        // Null or empty input shows the toast and the image, but the adapter is still set up, with
        // zero rows.
        if (list_sear == null || list_sear.size() == 0) {
            ToastUtil.show(getApplicationContext(), "没有搜索结果");
            iv_no_curr.setVisibility(View.VISIBLE);
        } else {
            iv_no_curr.setVisibility(View.GONE);
        }
        adapter = new CurriculumAdapter(this);
        rv_search_curriculum.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_search_curriculum.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(SearchCurrResultActivity.this, CurriculumDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The list is read at click time, so positions index the converted CourseModel
                // list built below, in the same order as the adapter rows.
                bundle.putString("title", list.get(position).getCtitle());
                bundle.putString("Ccover", list.get(position).getCcover());
                bundle.putInt("cSId", list.get(position).getCid());
                // isCkey returns an int, which is passed on as cKey.
                bundle.putInt("cKey", list.get(position).isCkey());
                bundle.putInt("CNum", list.get(position).getCnum());
                intent.putExtra("bundle", bundle);
                // A negative request code makes this behave like startActivity, so no result comes
                // back.
                SearchCurrResultActivity.this.startActivityForResult(intent, -1);
            }
        });
        list = new ArrayList<>();
        // The null check in the loop condition leaves list empty when the extra is missing.
        for (int i = 0; list_sear != null && i < list_sear.size(); i++) {
            SearchCourseModel bean = list_sear.get(i);
            CourseModel course = new CourseModel();
            course.setCstarttime(bean.getCstarttime());
            course.setCendtime(bean.getCendtime());
            course.setCcover(bean.getCcover());
            course.setCid(bean.getCid());
            course.setCtitle(bean.getCtitle());
            int key = bean.isCkey();
            // Any value other than 1 is stored as 0, so 2 becomes 0; cstate below follows the same
            // rule.
            if (key == 1) {
                course.setCkey(1);
            } else {
                course.setCkey(0);
            }
            int state = bean.isCstate();
            if (state == 1) {
                course.setCstate(1);
            } else {
                course.setCstate(0);
            }
            course.setCnum(bean.getCnum());
            course.setCvideo(bean.getCvideo());
            course.setRcredit(bean.getRcredit());
            course.setRoomid(bean.getRoomid());
            list.add(course);
        }
        // The adapter receives the same objects that the click handler reads by position.
        adapter.addAll(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("课程搜索结果页");
        MobclickAgent.onResume(this);//统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("课程搜索结果页");
        MobclickAgent.onPause(this);
    }


}
