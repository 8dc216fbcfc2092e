/*
 * Loads the user's courses with a single CourseRecgSelectByUId call at the end of initViews and
 * hands them to MyCurrAdapter for a vertical list. There is no paging and no tap handling. The
 * presenter is not kept in a field, because nothing after initViews calls it.
 */
package com.jallevex.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.adapter.MyCurrAdapter;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.UserContentContract;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.entity.MyCollCurrEntity;
import com.jallevex.entity.NewsSelectEntity;
import com.jallevex.entity.PostEntity;
import com.jallevex.model.MyCurrModel;
import com.jallevex.presenter.UserContentPresenter;
import com.jallevex.util.ToastUtil;

import java.util.List;

/**
 * 我的课程 of an ordinary user: the courses the user takes.
 */
public class UserMyCurriculumActivity extends BaseFragmentActivity implements UserContentContract.CollectionView {

    private MyCurrAdapter mAdapter;
    private NetLoadDialog netLoadDialog;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_screen_list);
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.tv_screen_title);
        title.setText("我的课程");
        findViewById(R.id.tv_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Built before the request below, so the loading dialog exists once showLoading is called.
        netLoadDialog = new NetLoadDialog(this, "正在获取数据");
        mAdapter = new MyCurrAdapter(this);
        RecyclerView list = findViewById(R.id.rv_screen_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        new UserContentPresenter(this, this).CourseRecgSelectByUId();
    }

    @Override
    public void CourseRecgSelectByUIdResult(List<MyCurrModel> models) {
        // Rows are added, not replaced: nothing clears the adapter, so every result delivered here
        // appends to what it already holds.
        mAdapter.addAll(models);
    }

    /**
     * Only the course list is requested, so the other CollectionView results are left empty.
     */
    @Override
    public void bfCourseCollectSelectByUIdResult(MyCollCurrEntity entity) {
    }

    @Override
    public void bfNewsCollectSelectByUIdResult(NewsSelectEntity entity) {
    }

    @Override
    public void UserPostSelectByUIdResult(PostEntity entity) {
    }

    @Override
    public void BbsPostSelectCollectByUIdResult(PostEntity entity) {
    }

    @Override
    public void showLoading() {
        netLoadDialog.showDialog();
    }

    @Override
    public void dismissLoading() {
        netLoadDialog.dismissDialog();
    }

    @Override
    public void showFail(String message) {
        // Shows the message as the presenter gives it; the list keeps whatever it already had, and
        // no retry follows.
        ToastUtil.show(getApplicationContext(), message);
    }
}
