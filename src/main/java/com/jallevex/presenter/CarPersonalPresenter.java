/*
 * Handles the job seeker's resume and job list screens: it creates, edits, loads and deletes a
 * resume and fetches one page of the user's job intentions. Each method checks connectivity first
 * and reports the network_error text when offline; otherwise it raises the loading indicator and
 * enqueues a Retrofit call. Callbacks always dismiss the indicator, then pass the view the body or
 * its status on a 2xx reply, the json_error text on other codes, or the http_longtime text on
 * transport failure. Create, edit and delete all report only the reply's status through
 * bfJobResumeInsertResult, so the view must know which action it started.
 */
package com.jallevex.presenter;

import android.content.Context;

import com.jallevex.R;
import com.jallevex.api.APIUtil;
import com.jallevex.contracl.CarPersonalContracl;
import com.jallevex.entity.JobResumeEntity;
import com.jallevex.entity.JobWorkEntity;
import com.jallevex.model.PostLikeModel;
import com.jallevex.util.NetUtils;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarPersonalPresenter implements CarPersonalContracl.Presenter {
    /**
     * Receives every result and failure; set once in the constructor.
     */
    private CarPersonalContracl.View mView;
    /**
     * Accepts any Context, not only an activity; used for the connectivity check and for looking
     * up message strings.
     */
    private Context mContext;

    public CarPersonalPresenter(Context context, CarPersonalContracl.View view) {
        this.mContext = context;
        this.mView = view;
    }

    //添加个人简历
    @Override
    public void bfJobResumeInsert(RequestBody requestBody) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            // The indicator goes up only after the offline check passes, and both callbacks
            // dismiss it before reporting.
            mView.showLoading();
            Call<PostLikeModel> call = APIUtil.getApi().bfJobResumeInsert(requestBody);
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfJobResumeInsertResult(response.body().getStatus());
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<PostLikeModel> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    //修改个人简历
    @Override
    public void bfJobResumeInfoUpdate(RequestBody requestBody) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            // Takes the same path as creation but hits the update endpoint; the body is again
            // prepared by the caller.
            Call<PostLikeModel> call = APIUtil.getApi().bfJobResumeInfoUpdate(requestBody);
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        // The edit outcome goes through the same status callback as creation.
                        mView.bfJobResumeInsertResult(response.body().getStatus());
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<PostLikeModel> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    //获取个人岗位列表
    @Override
    public void bfJobIntentionSelectUId(int uid, int startPage) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            // uid and startPage are passed straight to the API, so each call fetches one page and
            // nothing is cached here.
            Call<JobWorkEntity> call = APIUtil.getApi().bfJobIntentionSelectUId(uid, startPage);
            call.enqueue(new Callback<JobWorkEntity>() {
                @Override
                public void onResponse(Call<JobWorkEntity> call, Response<JobWorkEntity> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfJobIntentionSelectUIdResult(response.body());
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<JobWorkEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    //获取个人创建的简历
    @Override
    public void bfJobResumeSelect(int uId) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            // The whole resume entity is handed to the view on success, not just a status.
            Call<JobResumeEntity> call = APIUtil.getApi().bfJobResumeSelect(uId);
            call.enqueue(new Callback<JobResumeEntity>() {
                @Override
                public void onResponse(Call<JobResumeEntity> call, Response<JobResumeEntity> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfJobResumeSelectResult(response.body());
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<JobResumeEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    //删除个人简历
    @Override
    public void bfJobResumeDelete(int uId) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            // The resume is deleted by user id rather than by a resume id.
            Call<PostLikeModel> call = APIUtil.getApi().bfJobResumeDelete(uId);
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        // The delete outcome is reported as a status through the same callback as
                        // creation and editing.
                        mView.bfJobResumeInsertResult(response.body().getStatus());
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<PostLikeModel> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

}
