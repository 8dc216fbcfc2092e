/*
 * Sends news-article requests for one view: loading comments, posting comments or replies,
 * toggling an article's like and collect states, liking a comment, recording a view and fetching
 * article details. Each method checks connectivity, builds an asynchronous Retrofit call through
 * the shared API, and routes the outcome back through a matching view result method or showFail.
 * Most calls take the user id from the application's stored user info rather than from an
 * argument. Only comment loading and comment posting show and dismiss a loading indicator, and the
 * other requests report without one.
 */
package com.jallevex.presenter;

import android.content.Context;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.api.APIUtil;
import com.jallevex.contracl.NewsSelectContract;
import com.jallevex.entity.NewsCommentEntity;
import com.jallevex.model.PostLikeModel;
import com.jallevex.response.NewsDetailsResponse;
import com.jallevex.util.NetUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsSelectPresenter implements NewsSelectContract.NewsSelectPresenter {

    private Context mContext;
    private NewsSelectContract.NewsSelectContractView mView;

    public NewsSelectPresenter(Context mContext, NewsSelectContract.NewsSelectContractView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void getNewsCommentSelect(int nId, String startPage) {
        // When offline, the view gets network_error and nothing is queued; the same guard opens
        // every method that reports failures.
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            // startPage is forwarded unchanged as a string, and the user id is read from
            // DWApplication's stored user info at call time.
            Call<NewsCommentEntity> call = APIUtil.getApi().NewsCommentSelect(DWApplication.getInstance().getUserInfo().getuId(), nId, startPage);
            call.enqueue(new Callback<NewsCommentEntity>() {
                @Override
                public void onResponse(Call<NewsCommentEntity> call, Response<NewsCommentEntity> response) {
                    mView.dismissLoading();
                    // A non-success status is reported as json_error, while a successful body
                    // reaches the view as the whole entity.
                    if (response.isSuccess()) {
                        mView.NewsCommentSelectResult(response.body());
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<NewsCommentEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    @Override
    public void bfNewsLikedState(int nId, int liked) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            // No loading indicator is shown here, so the view gets no dismissLoading call on
            // either outcome; liked is forwarded as given and the whole PostLikeModel returns to
            // the view.
            Call<PostLikeModel> call = APIUtil.getApi().bfNewsLikedState(DWApplication.getInstance().getUserInfo().getuId(), nId, liked);
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    if (response.isSuccess()) {
                        mView.NewsLikedStateResult(response.body());
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<PostLikeModel> call, Throwable t) {
                    // Any transport failure, such as a timeout or refused connection, maps to the
                    // http_longtime message.
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }

    }

    @Override
    public void bfNewsCollectState(int nId, int colled) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            Call<PostLikeModel> call = APIUtil.getApi().bfNewsCollectState(DWApplication.getInstance().getUserInfo().getuId(), nId, colled);
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    if (response.isSuccess()) {
                        // Unlike the like toggle, only the status field reaches the view, turned
                        // into a string by concatenation, so a status of 1 arrives as "1".
                        mView.NewsCollectStateResult(response.body().getStatus()+"");
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<PostLikeModel> call, Throwable t) {
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });

        }
    }

    @Override
    public void NewsCommentOrReply(int nId, int nCState, String nCComment) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            // The ids and the state travel in a map, while the comment text goes as a separate
            // argument to the API call.
            Map<String, Object> params = new HashMap<>();
            params.put("nId", nId);
            params.put("uId", DWApplication.getInstance().getUserInfo().getuId());
            params.put("nCState", nCState);
            Call<NewsCommentEntity> call = APIUtil.getApi().NewsCommentOrReply(params, nCComment);
            call.enqueue(new Callback<NewsCommentEntity>() {
                @Override
                public void onResponse(Call<NewsCommentEntity> call, Response<NewsCommentEntity> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.NewsCommentOrReplyResult(response.body());
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<NewsCommentEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }

    }

    @Override
    public void NewsCommentLikedState(int nCid, int colled) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            // The map keys nCId, uId and liked are the names the API call receives, so the colled
            // argument is sent under liked.
            Map<String, Object> params = new HashMap<>();
            params.put("nCId", nCid);
            params.put("uId", DWApplication.getInstance().getUserInfo().getuId());
            params.put("liked", colled);
            Call<PostLikeModel> call = APIUtil.getApi().NewsCommentLikedState(params);
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    if (response.isSuccess()) {
                        // As with the collect toggle, the status is reduced to its string form
                        // before it reaches the view.
                        mView.NewsCommentLikedState(response.body().getStatus() + "");
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<PostLikeModel> call, Throwable t) {
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    @Override
    public void bfNewsViewsInsert(int nId) {
        // When offline, this method does nothing at all: it shows no message and queues no call.
        if (NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            Call<ResponseBody> call = APIUtil.getApi().bfNewsViewsInsert(nId);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The outcome is ignored on both paths, so recording a view never changes what
                    // the view shows.
                    if (response.isSuccess()) {

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }
    }

    @Override
    public void bfNewsSelectByNId(int nId, int uId) {
        // Unlike the other methods, this one uses the uId argument rather than the stored user and
        // shows no message when offline.
        if (NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            Call<NewsDetailsResponse> call = APIUtil.getApi().bfNewsSelectByNId(nId, uId);
            call.enqueue(new Callback<NewsDetailsResponse>() {
                @Override
                public void onResponse(Call<NewsDetailsResponse> call, Response<NewsDetailsResponse> response) {
                    if (response.isSuccess()) {
                        // Only the data part of the response goes to the view, not its wrapper.
                        mView.bfNewsSelectByNIdResult(response.body().getData());
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<NewsDetailsResponse> call, Throwable t) {
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }


}
