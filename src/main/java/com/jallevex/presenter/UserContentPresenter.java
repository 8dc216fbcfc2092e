/*
 * Loads the current user's personal content lists: collected forum posts, own posts, course
 * records, collected courses and collected news. Each method follows one pattern: if NetUtils
 * reports no connection the view gets network_error at once; otherwise loading is shown, one
 * Retrofit request is enqueued, and its callback closes the loading state and passes either the
 * reply or an error message to the bound view. Two of the five methods take the user id as a
 * parameter, while the other three read it from DWApplication's stored user info, so that info has
 * to be present when they are called.
 */
package com.jallevex.presenter;

import android.content.Context;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.api.APIUtil;
import com.jallevex.contracl.UserContentContract;
import com.jallevex.entity.MyCollCurrEntity;
import com.jallevex.entity.MyCurrEntity;
import com.jallevex.entity.NewsSelectEntity;
import com.jallevex.entity.PostEntity;
import com.jallevex.util.NetUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only the context and view from the constructor; no page number or request state is kept
 * between calls, so the caller tracks which page it asked for.
 */
public class UserContentPresenter implements UserContentContract.CollectionPresenter{
    private Context mContext;
    private UserContentContract.CollectionView mView;

    public UserContentPresenter(Context context,UserContentContract.CollectionView view){
        this.mContext = context;
        this.mView = view;
    }

    /**
     * Fetches one page of the posts the user collected; the page is passed as text, and the whole
     * PostEntity reply goes to the view.
     */
    @Override
    public void getBbsPostSelectCollectByUId(int uId, String page) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            Call<PostEntity> call = APIUtil.getApi().BbsPostSelectCollectByUId(uId, page);
            call.enqueue(new Callback<PostEntity>() {
                @Override
                public void onResponse(Call<PostEntity> call, Response<PostEntity> response) {
                    mView.dismissLoading();
                    // isSuccess holds only for 2xx codes, and any other code shows json_error.
                    if (response.isSuccess()) {
                        mView.BbsPostSelectCollectByUIdResult(response.body());
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<PostEntity> call, Throwable t) {
                    // Transport failures such as a timeout show http_longtime after the loading
                    // state closes.
                    mView.dismissLoading();
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    /**
     * Same flow for the user's own posts. Both post methods return PostEntity, but each has its
     * own view callback, so the view can tell the two lists apart.
     */
    @Override
    public void getUserPostSelectByUId(int uId, String page) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            Call<PostEntity> call = APIUtil.getApi().UserPostSelectByUId(uId, page);
            call.enqueue(new Callback<PostEntity>() {
                @Override
                public void onResponse(Call<PostEntity> call, Response<PostEntity> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.UserPostSelectByUIdResult(response.body());
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<PostEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    /**
     * Takes no arguments: the user id is read from DWApplication at call time, and no page value
     * is sent with this request.
     */
    @Override
    public void CourseRecgSelectByUId() {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            Call<MyCurrEntity> call = APIUtil.getApi().CourseRecgSelectByUId(DWApplication.getInstance().getUserInfo().getuId() );
            call.enqueue(new Callback<MyCurrEntity>() {
                @Override
                public void onResponse(Call<MyCurrEntity> call, Response<MyCurrEntity> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        // Only getData of the reply is forwarded, unlike the collection methods,
                        // which pass the full body.
                        mView.CourseRecgSelectByUIdResult(response.body().getData());
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<MyCurrEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    /**
     * Fetches one page of the current user's collected courses, with the user id from
     * DWApplication and the page from the caller.
     */
    @Override
    public void getbfCourseCollectSelectByUId(String page) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            Call<MyCollCurrEntity> call = APIUtil.getApi().bfCourseCollectSelectByUId(DWApplication.getInstance().getUserInfo().getuId(),page);
            call.enqueue(new Callback<MyCollCurrEntity>() {
                @Override
                public void onResponse(Call<MyCollCurrEntity> call, Response<MyCollCurrEntity> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfCourseCollectSelectByUIdResult(response.body());
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<MyCollCurrEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    /**
     * Fetches one page of the current user's collected news, built the same way as the course
     * collection request.
     */
    @Override
    public void getbfNewsCollectSelectByUId(String page) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            Call<NewsSelectEntity> call = APIUtil.getApi().bfNewsCollectSelectByUId(DWApplication.getInstance().getUserInfo().getuId(),page);
            call.enqueue(new Callback<NewsSelectEntity>() {
                @Override
                public void onResponse(Call<NewsSelectEntity> call, Response<NewsSelectEntity> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        // The full NewsSelectEntity reply is passed on for the view to unpack.
                        mView.bfNewsCollectSelectByUIdResult(response.body());
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<NewsSelectEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }
}
