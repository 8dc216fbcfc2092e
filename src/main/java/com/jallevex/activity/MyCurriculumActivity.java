/*
 * Lists the lecturer's live courses through LiveCrouseListPresenter, copying each reply's rows
 * into CrouseDataBean objects in mList and repainting the adapter. startPage and isLoading tie
 * each reply to the page that was asked for: page 1 replaces the list, later pages append, and
 * lastPage from the reply limits scroll-triggered loading. Delete and playback requests go out
 * through presenters; a status-1 reply reloads from page 1, and pendingChanges lets showFail tell
 * a failed change from a failed page load.
 */
package com.jallevex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.adapter.AlreadyReleaseAdapter;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.GenerationPlaybackContract;
import com.jallevex.contracl.LiveCrouseListContract;
import com.jallevex.model.CrouseDataBean;
import com.jallevex.model.LiveCrouseBean;
import com.jallevex.presenter.GenerationPlaybackPresenter;
import com.jallevex.presenter.LiveCrouseListPresenter;
import com.jallevex.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程 of a lecturer: the live courses, page by page, reloaded whenever the screen shows again
 * (after creating or editing one). "创建" opens CreateLiveActivity; a long press on an ended course
 * offers its playback, on any course its deletion.
 */
public class MyCurriculumActivity extends BaseFragmentActivity implements LiveCrouseListContract.LiveCrouseListView,
        GenerationPlaybackContract.GenerationPlaybackView {

    private LiveCrouseListPresenter liveCrouseListPresenter;
    private GenerationPlaybackPresenter generationPlaybackPresenter;
    private AlreadyReleaseAdapter mAdapter;
    private final List<CrouseDataBean> mList = new ArrayList<>();
    /**
     * This is the page of the request sent most recently. liveCrouseListResult reads it to decide
     * whether to replace or append.
     */
    private int startPage;
    /**
     * This is the last page number the server reported. It is 0 until the first reply, which keeps
     * scrolling from loading anything.
     */
    private int lastPage;
    private boolean isLoading;
    /**
     * Counts the delete and playback requests still waiting for a reply or a failure.
     */
    private int pendingChanges;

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
        TextView create = findViewById(R.id.tv_screen_action);
        create.setVisibility(View.VISIBLE);
        create.setText("创建");
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyCurriculumActivity.this, CreateLiveActivity.class));
            }
        });
        liveCrouseListPresenter = new LiveCrouseListPresenter(this, this);
        generationPlaybackPresenter = new GenerationPlaybackPresenter(this, this);
        mAdapter = new AlreadyReleaseAdapter(this, mList) {
            @Override
            public void onBindViewHolder(AlreadyReleaseViewHolder viewHolder, final int position) {
                super.onBindViewHolder(viewHolder, position);
                viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // The long press reads mList at the bound position, so mList must stay in
                        // the adapter's row order.
                        showCourseDialog(mList.get(position));
                        return true;
                    }
                });
            }
        };
        RecyclerView list = findViewById(R.id.rv_screen_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The next page loads only when the list is scrolled down to its end, no page is
                // in flight and pages remain. For example, with lastPage 3, page 3 is the last one
                // asked for.
                if (dy > 0 && !isLoading && startPage < lastPage && !recyclerView.canScrollVertically(1)) {
                    loadPage(startPage + 1);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first display, so it performs the first load, and coming back from
        // CreateLiveActivity refreshes from page 1.
        loadPage(1);
    }

    private void loadPage(int page) {
        // These are set before sending so the reply and showFail know which page was requested.
        isLoading = true;
        startPage = page;
        liveCrouseListPresenter.sendLiveCrouseData(DWApplication.getInstance().getUserInfo().getuId(), page);
    }

    private void showCourseDialog(final CrouseDataBean course) {
        final boolean ended = course.getState() == 3;
        // State 3 marks an ended course here, and only then is the playback item offered, ahead of
        // delete.
        String[] items = ended ? new String[]{"生成回放", "删除"} : new String[]{"删除"};
        new AlertDialog.Builder(this).setTitle(course.getCtitle()).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                int uId = DWApplication.getInstance().getUserInfo().getuId();
                // The count goes up before sending so that a failure reported through showFail can
                // be matched to a change.
                pendingChanges++;
                // which == 0 means playback only in the two-item list. Every other choice,
                // including 0 in the one-item list, is delete.
                if (ended && which == 0) {
                    generationPlaybackPresenter.GenerationPlayback(uId, course.getCid());
                } else {
                    liveCrouseListPresenter.delCrouse(uId, course.getCid());
                }
            }
        }).show();
    }

    @Override
    public void liveCrouseListResult(LiveCrouseBean bean) {
        isLoading = false;
        lastPage = bean.getLastPage();
        // Page 1 replaces the rows, which is how a reload after a change or in onResume drops
        // stale entries.
        if (startPage == 1) {
            mList.clear();
        }
        if (bean.getData() != null) {
            for (LiveCrouseBean.CrouseData data : bean.getData()) {
                CrouseDataBean course = new CrouseDataBean();
                course.setRoomid(data.getRoomid());
                course.setCcover(data.getCcover());
                course.setCkey(data.getCkey());
                course.setState(data.getState());
                course.setCtitle(data.getCtitle());
                course.setCstarttime(data.getCstarttime());
                course.setCendtime(data.getCendtime());
                course.setCid(data.getCid());
                course.setTags(data.getTags() == null ? new String[0] : data.getTags());
                mList.add(course);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Replies of the delete and playback requests: {status:1} reloads the list.
     */
    private void onChangeResult(String json, String failText) {
        // The check keeps the counter from going below zero.
        if (pendingChanges > 0) {
            pendingChanges--;
        }
        try {
            if (new JSONObject(json).getInt("status") == 1) {
                loadPage(1);
                return;
            }
        } catch (JSONException e) {
        }
        // This is reached for any status other than 1, and for a reply that is not valid JSON or
        // has no status.
        ToastUtil.show(getApplicationContext(), failText);
    }

    @Override
    public void delCrouseResult(String result) {
        onChangeResult(result, "删除失败");
    }

    @Override
    public void generationPlaybackResult(String result) {
        onChangeResult(result, "生成回放失败");
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showFail(String message) {
        // A pending change takes the failure first. Otherwise a page load in flight is rolled
        // back: a failed page 3 leaves startPage at 2, so the next scroll asks for 3 again.
        if (pendingChanges > 0) {
            pendingChanges--;
        } else if (isLoading) {
            isLoading = false;
            startPage--;
        }
        ToastUtil.show(getApplicationContext(), message);
    }
}
