/*
 * Presenter that turns job and talent requests from a screen into asynchronous Retrofit calls and
 * hands the results back to the view. Each public method first checks connectivity through
 * NetUtils; when offline it reports the network_error string and returns without sending anything.
 * Otherwise it enqueues a call from APIUtil.getApi(). A 2xx body goes to the matching view result
 * method, a non-2xx response reports json_error, and a transport failure reports http_longtime.
 * The Context and view given to the constructor are the only state, and every callback shares
 * them.
 */
package com.jallevex.presenter;

import android.content.Context;

import com.jallevex.R;
import com.jallevex.api.APIUtil;
import com.jallevex.contracl.CarTalentsContract;
import com.jallevex.entity.CarEntTalentEntitiy;
import com.jallevex.entity.JobIntentionEntity;
import com.jallevex.entity.JobWorkEntity;
import com.jallevex.entity.PositionEntity;
import com.jallevex.model.JobTypeModel;
import com.jallevex.model.PostLikeModel;
import com.jallevex.util.NetUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no per-request state, so overlapping calls may finish in any order and each callback
 * reports to the view on its own.
 */
public class CarTalentsPresenter implements CarTalentsContract.Presenter {
    /**
     * Used for both the connectivity check and the error string lookups, so it must stay usable
     * until every enqueued callback has run.
     */
    private Context mActivity;
    /**
     * Receives every result and error from inside the Retrofit callbacks, which may run after the
     * requesting screen has moved on.
     */
    private CarTalentsContract.View mView;

    public CarTalentsPresenter(Context activity, CarTalentsContract.View view) {
        this.mActivity = activity;
        this.mView = view;
    }

    /**
     * Loads the talent list for a user id and delivers the body to bfJobWorkSelectListByComResult.
     */
    @Override
    public void bfJobWorkSelectListByCom(int uid) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
            // On this path no call is enqueued and dismissLoading is never called, so only
            // showFail reaches the view.
            return;
        }
        Call<CarEntTalentEntitiy> call = APIUtil.getApi().bfJobWorkSelectListByCom(uid);
        call.enqueue(new Callback<CarEntTalentEntitiy>() {
            @Override
            public void onResponse(Call<CarEntTalentEntitiy> call, Response<CarEntTalentEntitiy> response) {
                mView.dismissLoading();
                // isSuccess is true only for HTTP 2xx codes, so any other status is reported as
                // json_error even if the server sent a body.
                if (response.isSuccess()) {
                    mView.bfJobWorkSelectListByComResult(response.body());
                } else {
                    mView.showFail(mActivity.getResources().getString(R.string.json_error));
                }
            }

            @Override
            public void onFailure(Call<CarEntTalentEntitiy> call, Throwable t) {
                mView.dismissLoading();
                // Reached when no HTTP response exists at all, for example on a timeout or a
                // dropped connection, as opposed to an error status code.
                mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
            }
        });
    }

    /**
     * Sends an update for one job work id. The caller's status is final so the anonymous callback
     * can capture it, and it is never sent to the server.
     */
    @Override
    public void bfJobWorkJWKeyUpdate(int JWId, final int status) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
            return;
        }
        Call<PostLikeModel> call = APIUtil.getApi().bfJobWorkJWKeyUpdate(JWId);
        call.enqueue(new Callback<PostLikeModel>() {
            @Override
            public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                mView.dismissLoading();
                if (response.isSuccess()) {
                    // Passes the server's status first and the caller's status second. For
                    // example, a call made with status 1 that the server answers with 0 yields (0,
                    // 1), so the view can tell which action the answer belongs to.
                    mView.bfJobWorkJWKeyUpdateResult(response.body().getStatus(), status);
                } else {
                    mView.showFail(mActivity.getResources().getString(R.string.json_error));
                }
            }

            @Override
            public void onFailure(Call<PostLikeModel> call, Throwable t) {
                mView.dismissLoading();
                mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
            }
        });
    }

    /**
     * Fetches the details of one job work entry for a user and hands the PositionEntity to
     * bfJobWorkInfoSelectResult.
     */
    @Override
    public void bfJobWorkInfoSelect(int uid, int jWId) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
            return;
        }
        Call<PositionEntity> call = APIUtil.getApi().bfJobWorkInfoSelect(uid, jWId);
        call.enqueue(new Callback<PositionEntity>() {
            @Override
            public void onResponse(Call<PositionEntity> call, Response<PositionEntity> response) {
                mView.dismissLoading();

                if (response.isSuccess()) {
                    mView.bfJobWorkInfoSelectResult(response.body());
                } else {
                    mView.showFail(mActivity.getResources().getString(R.string.json_error));
                }
            }

            @Override
            public void onFailure(Call<PositionEntity> call, Throwable t) {
                mView.dismissLoading();
                mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
            }
        });
    }

    /**
     * Filters by job work id and job type id, but reports through bfJobWorkSelectListByComResult,
     * the same view method the company list uses, so the view cannot tell the two results apart.
     */
    @Override
    public void bfJobWorkJTIdSelectList(int jWId, int jTId) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
            return;
        }
        Call<CarEntTalentEntitiy> call = APIUtil.getApi().bfJobWorkJTIdSelectList(jWId, jTId);
        call.enqueue(new Callback<CarEntTalentEntitiy>() {
            @Override
            public void onResponse(Call<CarEntTalentEntitiy> call, Response<CarEntTalentEntitiy> response) {
                mView.dismissLoading();
                if (response.isSuccess()) {
                    mView.bfJobWorkSelectListByComResult(response.body());
                } else {
                    mView.showFail(mActivity.getResources().getString(R.string.json_error));
                }
            }

            @Override
            public void onFailure(Call<CarEntTalentEntitiy> call, Throwable t) {
                mView.dismissLoading();
                mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
            }
        });
    }

    /**
     * Loads the intentions for a job work id. Unlike the loading methods above, neither callback
     * here calls dismissLoading.
     */
    @Override
    public void bfJobIntentionSelectList(int jWid) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
            return;
        }

        Call<JobIntentionEntity> call = APIUtil.getApi().bfJobIntentionSelectList(jWid);
        call.enqueue(new Callback<JobIntentionEntity>() {
            @Override
            public void onResponse(Call<JobIntentionEntity> call, Response<JobIntentionEntity> response) {
                if (response.isSuccess()) {
                    mView.bfJobIntentionSelectListResult(response.body());
                } else {
                    mView.showFail(mActivity.getResources().getString(R.string.json_error));
                }
            }

            @Override
            public void onFailure(Call<JobIntentionEntity> call, Throwable t) {
                mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
            }
        });
    }

    /**
     * Takes no parameters and returns a plain list of job types rather than a wrapper entity. Like
     * the intention list, it leaves the loading indicator untouched.
     */
    @Override
    public void bfJobTypeSelectList() {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
            return;
        }
        Call<List<JobTypeModel>> call = APIUtil.getApi().bfJobTypeSelectList();
        call.enqueue(new Callback<List<JobTypeModel>>() {
            @Override
            public void onResponse(Call<List<JobTypeModel>> call, Response<List<JobTypeModel>> response) {
                if (response.isSuccess()) {
                    mView.bfJobTypeSelectListResult(response.body());
                } else {
                    mView.showFail(mActivity.getResources().getString(R.string.json_error));
                }
            }

            @Override
            public void onFailure(Call<List<JobTypeModel>> call, Throwable t) {
                mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
            }
        });
    }

    /**
     * Forwards all eight filter values unchanged and in the same order to the API, so each
     * argument's position must match the API method's signature. currentPage selects the page of
     * results.
     */
    @Override
    public void bfJobWorkSelectList(int type, int currentPage, int jCPosition, int jCDiploma, int jCTime, int jCAmount, int jCSize, int jMState) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
            return;
        }
        Call<JobWorkEntity> call = APIUtil.getApi().bfJobWorkSelectList(type, currentPage, jCPosition, jCDiploma, jCTime, jCAmount, jCSize, jMState);
        call.enqueue(new Callback<JobWorkEntity>() {
            @Override
            public void onResponse(Call<JobWorkEntity> call, Response<JobWorkEntity> response) {
                mView.dismissLoading();
                if (response.isSuccess()) {
                    mView.bfJobWorkSelectListResult(response.body());
                } else {
                    mView.showFail(mActivity.getResources().getString(R.string.json_error));
                }
            }

            @Override
            public void onFailure(Call<JobWorkEntity> call, Throwable t) {
                mView.dismissLoading();
                mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
            }
        });
    }

    /**
     * Records an intention for a user on a job work id and passes the whole PostLikeModel body to
     * the view, rather than only its status as bfJobWorkJWKeyUpdate does.
     */
    @Override
    public void bfJobIntentionInsert(int uid, int jWId) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
            return;
        }
        Call<PostLikeModel> call = APIUtil.getApi().bfJobIntentionInsert(uid, jWId);
        call.enqueue(new Callback<PostLikeModel>() {
            @Override
            public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                mView.dismissLoading();
                if (response.isSuccess()) {
                    mView.bfJobIntentionInsertResult(response.body());
                } else {
                    mView.showFail(mActivity.getResources().getString(R.string.json_error));
                }
            }

            @Override
            public void onFailure(Call<PostLikeModel> call, Throwable t) {
                mView.dismissLoading();
                mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
            }
        });
    }
}
