/*
 * Shows, page by page, the job postings the signed-in user has sent a resume to. Pages are fetched
 * through CarPersonalPresenter with the user id from DWApplication; each result arrives in
 * bfJobIntentionSelectUIdResult, which appends it to the adapter and to a parallel list used to
 * find the tapped posting's jWId. Scrolling to the end asks for the next page, and an empty or
 * failed page stops further loading. The two resume callbacks of the contract do nothing here.
 */
package com.jallevex.cartalents;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.adapter.viewholder.DeliveryBoxViewHolder;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.CarPersonalContracl;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.entity.JobResumeEntity;
import com.jallevex.entity.JobWorkEntity;
import com.jallevex.model.JobWorkModel;
import com.jallevex.presenter.CarPersonalPresenter;
import com.jallevex.util.ToastUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 投递箱: the postings the user has sent a resume to, page by page. A row opens the posting.
 */
public class DeliveryBoxActivity extends BaseFragmentActivity implements CarPersonalContracl.View {

    private CarPersonalPresenter carPersonalPresenter;
    private RecyclerArrayAdapter<JobWorkModel> mAdapter;
    private NetLoadDialog netLoadDialog;
    /**
     * Page number of the latest request, counted from 1; the first request in initViews asks for
     * page 1.
     */
    private int startPage = 1;
    /**
     * Mirrors the adapter's items in the same order, because both get the same data in one step;
     * the click handler reads the posting id from here.
     */
    private final List<JobWorkModel> mList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_screen_list);
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.tv_screen_title);
        title.setText("投递箱");
        findViewById(R.id.tv_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        netLoadDialog = new NetLoadDialog(this, "正在获取数据");
        carPersonalPresenter = new CarPersonalPresenter(this, this);
        mAdapter = new RecyclerArrayAdapter<JobWorkModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new DeliveryBoxViewHolder(DeliveryBoxActivity.this, parent);
            }
        };
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(DeliveryBoxActivity.this, PositionDetailsActivity.class);
                // The position indexes mList, which matches the adapter's items because every page
                // is added to both.
                intent.putExtra("jwid", mList.get(position).getjWId());
                startActivity(intent);
            }
        });
        // When the list reaches the view_more footer, the next page is requested; startPage is
        // raised first, so the second load asks for page 2.
        mAdapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                startPage++;
                carPersonalPresenter.bfJobIntentionSelectUId(DWApplication.getInstance().getUserInfo().getuId(), startPage);
            }
        });
        RecyclerView list = findViewById(R.id.rv_screen_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        carPersonalPresenter.bfJobIntentionSelectUId(DWApplication.getInstance().getUserInfo().getuId(), startPage);
    }

    @Override
    public void bfJobIntentionSelectUIdResult(JobWorkEntity entity) {
        // Only status 1 with a non-empty data list counts as a page; anything else, including
        // status 1 with no rows, ends paging so the footer stops asking for more.
        if (entity.getStatus() == 1 && entity.getData() != null && !entity.getData().isEmpty()) {
            mList.addAll(entity.getData());
            mAdapter.addAll(entity.getData());
        } else {
            mAdapter.stopMore();
        }
    }

    @Override
    public void bfJobResumeSelectResult(JobResumeEntity entity) {
    }

    @Override
    public void bfJobResumeInsertResult(int result) {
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
        // Stops paging on an error so the footer does not retry by itself, then shows the message.
        mAdapter.stopMore();
        ToastUtil.show(getApplicationContext(), message);
    }
}
