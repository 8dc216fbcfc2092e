/*
 * Drives the resume screens' network work. Each public method first checks connectivity through
 * NetUtils, then shows a loading state on the bound view, sends one Retrofit request built by
 * APIUtil, and hands the outcome back to that same view. Work-experience and education entries can
 * be inserted, updated and deleted, the whole experience record can be fetched, and a resume file
 * can be uploaded as multipart form data or removed. The only state is the context and view given
 * to the constructor, shared by every request. Every write path, whatever it changes, reports its
 * status through the view's bfJobExperienceInsertResult callback, while the fetch path uses
 * bfJobResumeExperienceSelectResult.
 */
package com.jallevex.presenter;

import android.content.Context;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.api.APIUtil;
import com.jallevex.contracl.ResumeContracl;
import com.jallevex.entity.JobResumeExperienceEntity;
import com.jallevex.model.PostLikeModel;
import com.jallevex.util.NetUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 简历的Presenter
 */

public class ResumePresenter implements ResumeContracl.Presenter{
    /**
     * Used for the connectivity check and to resolve the error message strings, and held for the
     * presenter's whole life.
     */
    private Context mContext;
    /**
     * Receives the loading, failure and result callbacks; every request made by this presenter
     * reports to this one view.
     */
    private ResumeContracl.View mView;
    /**
     * Only stores its arguments; nothing is sent until one of the methods below is called.
     */
    public ResumePresenter(Context context, ResumeContracl.View view){
        this.mContext = context;
        this.mView = view;
    }
    /**
     * Adds one work-experience entry for the given user. Control runs in order: connectivity
     * check, loading shown, request enqueued, then exactly one of onResponse or onFailure closes
     * the loading state and reports.
     */
    @Override
    public void bfJobExperienceInsert(int uId, String JECompany, String JEJob, String JEStartTime, String JEEndTime, String JEContent) {
        // With no connection the method shows network_error and returns without showing loading or
        // sending anything, so this path needs no dismissLoading.
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            // Loading is shown before enqueue so that every path reaching a callback has a
            // matching dismissLoading.
            mView.showLoading();
            // Arguments go to the API method in the order they arrive; the start and end dates are
            // plain strings and are not checked or formatted here.
            Call<PostLikeModel> call = APIUtil.getApi().bfJobExperienceInsert(uId,JECompany,JEJob,JEStartTime,JEEndTime,JEContent);
            // enqueue runs the request asynchronously, and Retrofit on Android delivers the
            // callbacks on the main thread, which is why they can touch the view directly.
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    // Dismissed first in both callbacks so the loading state closes whether the
                    // outcome is a result or an error.
                    mView.dismissLoading();
                    // isSuccess is true only for a 2xx HTTP code; a 4xx or 5xx reply lands in the
                    // else branch even though the server answered.
                    if (response.isSuccess()) {
                        // Only the status field of the reply is forwarded, and the view decides
                        // what that status means.
                        mView.bfJobExperienceInsertResult(response.body().getStatus());
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<PostLikeModel> call, Throwable t) {
                    // Reached when no HTTP reply arrives at all, such as on a timeout or I/O
                    // error, and shown with the http_longtime message.
                    mView.dismissLoading();
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    /**
     * Adds one education entry with the same flow as bfJobExperienceInsert. Its status also goes
     * to bfJobExperienceInsertResult, so the view has to remember which request it sent to
     * interpret the status.
     */
    @Override
    public void bfJobLearnInsert(int uId, String JLSchool, String JLLearn, String JLStarTime, String JLEndTime) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            Call<PostLikeModel> call = APIUtil.getApi().bfJobLearnInsert(uId,JLSchool,JLLearn,JLStarTime,JLEndTime);
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfJobExperienceInsertResult(response.body().getStatus());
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

    /**
     * Fetches the user's whole resume experience record; unlike the write methods, the full
     * JobResumeExperienceEntity body reaches the view instead of only a status.
     */
    @Override
    public void bfJobResumeExperienceSelect(int uId) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            Call<JobResumeExperienceEntity> call = APIUtil.getApi().bfJobResumeExperienceSelect(uId);
            call.enqueue(new Callback<JobResumeExperienceEntity>() {
                @Override
                public void onResponse(Call<JobResumeExperienceEntity> call, Response<JobResumeExperienceEntity> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        // The parsed body is handed over as it is, with no unpacking here.
                        mView.bfJobResumeExperienceSelectResult(response.body());
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<JobResumeExperienceEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    /**
     * Changes the work-experience entry chosen by JEId; the user id and the new field values are
     * sent with it, and the status goes to the shared write callback.
     */
    @Override
    public void bfJobExperienceUpdate(int uId, int JEId, String JECompany, String JEJob, String JEStartTime, String JEEndTime, String JEContent) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            Call<PostLikeModel> call = APIUtil.getApi().bfJobExperienceUpdate(uId,JEId,JECompany,JEJob,JEStartTime,JEEndTime,JEContent);
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfJobExperienceInsertResult(response.body().getStatus());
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

    /**
     * Changes the education entry chosen by JLId, with the same flow and the same result callback
     * as the other writes.
     */
    @Override
    public void bfJobLearnUpdate(int uId, int JLId, String JLSchool, String JLLearn, String JLStarTime, String JLEndTime) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            Call<PostLikeModel> call = APIUtil.getApi().bfJobLearnUpdate(uId,JLId,JLSchool,JLLearn,JLStarTime,JLEndTime);
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfJobExperienceInsertResult(response.body().getStatus());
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

    /**
     * Deletes a work-experience entry by its id alone; no user id is sent with this request.
     */
    @Override
    public void bfJobExperienceDelete(int JEId) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            Call<PostLikeModel> call = APIUtil.getApi().bfJobExperienceDelete(JEId);
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfJobExperienceInsertResult(response.body().getStatus());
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

    /**
     * Deletes an education entry by its id alone, reporting through the shared write callback.
     */
    @Override
    public void bfJobLearnDelete(int JLId) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            Call<PostLikeModel> call = APIUtil.getApi().bfJobLearnDelete(JLId);
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfJobExperienceInsertResult(response.body().getStatus());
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

    /**
     * Uploads a resume file as one multipart/form-data body rather than as separate call
     * parameters.
     */
    @Override
    public void bfJobResumeJRreUrlInsert(int uId, File file) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            // The form gets two parts, uId and jrreFile; the uId value is read from
            // DWApplication's stored user info and turned into text.
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)//底层的实现是form的多表单模式
                    .addFormDataPart("uId", DWApplication.getInstance().getUserInfo().getuId() + "");
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("jrreFile", file.getName(), requestFile);
            // The finished body is passed as a single argument, so the part names above must match
            // the names the server reads.
            RequestBody requestBody = builder.build();
            Call<PostLikeModel> call = APIUtil.getApi().bfJobResumeJRreUrlInsert(requestBody);
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfJobExperienceInsertResult(response.body().getStatus());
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

    /**
     * Removes the user's uploaded resume file; the status again goes to
     * bfJobExperienceInsertResult.
     */
    @Override
    public void bfJobResumeJRreUrlDelete(int uId) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            Call<PostLikeModel> call = APIUtil.getApi().bfJobResumeJRreUrlDelete(uId);
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfJobExperienceInsertResult(response.body().getStatus());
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
