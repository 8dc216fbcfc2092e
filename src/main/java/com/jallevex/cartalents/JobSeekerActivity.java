/*
 * Shows a titled list of the records returned by the presenter's intention query for one posting
 * id. initViews wires the back button, builds a vertical RecyclerView around JobSeekerAdapter,
 * then starts the query. The presenter answers through bfJobIntentionSelectListResult, which fills
 * the adapter. Every other CarTalentsContract.View callback is left empty, and failures appear
 * only as a toast.
 */
package com.jallevex.cartalents;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.adapter.JobSeekerAdapter;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.CarTalentsContract;
import com.jallevex.entity.CarEntTalentEntitiy;
import com.jallevex.entity.JobIntentionEntity;
import com.jallevex.entity.JobWorkEntity;
import com.jallevex.entity.PositionEntity;
import com.jallevex.model.JobTypeModel;
import com.jallevex.model.PostLikeModel;
import com.jallevex.presenter.CarTalentsPresenter;
import com.jallevex.util.ToastUtil;

import java.util.List;

/**
 * The applicants who sent a resume to the posting given by the "jwid" extra.
 */
public class JobSeekerActivity extends BaseFragmentActivity implements CarTalentsContract.View {

    private JobSeekerAdapter mAdapter;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_screen_list);
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.tv_screen_title);
        title.setText("投递人");
        findViewById(R.id.tv_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter must exist before the query starts, because the result callback writes
        // straight into mAdapter.
        mAdapter = new JobSeekerAdapter(this);
        RecyclerView list = findViewById(R.id.rv_screen_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        // A missing "jwid" extra falls back to 0, which is still sent as the posting id. The
        // presenter is not kept in a field; this activity only hears from it through the contract
        // callbacks.
        new CarTalentsPresenter(this, this).bfJobIntentionSelectList(getIntent().getIntExtra("jwid", 0));
    }

    @Override
    public void bfJobIntentionSelectListResult(JobIntentionEntity entity) {
        // Appends the reply's list to whatever the adapter already holds rather than replacing it.
        mAdapter.addAll(entity.getData());
    }

    /**
     * These callbacks are required by the shared contract but not used by this screen's single
     * query, so they do nothing.
     */
    @Override
    public void bfJobWorkSelectListByComResult(CarEntTalentEntitiy entity) {
    }

    @Override
    public void bfJobTypeSelectListResult(List<JobTypeModel> models) {
    }

    @Override
    public void bfJobWorkInfoSelectResult(PositionEntity entity) {
    }

    @Override
    public void bfJobWorkJWKeyUpdateResult(int jwId, int jwState) {
    }

    @Override
    public void bfJobIntentionInsertResult(PostLikeModel model) {
    }

    @Override
    public void bfJobWorkSelectListResult(JobWorkEntity entity) {
    }

    /**
     * Both loading hooks are empty, so no progress indicator shows while the query runs.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showFail(String message) {
        // Uses the application context, so the toast does not depend on this activity still being
        // alive.
        ToastUtil.show(getApplicationContext(), message);
    }
}
