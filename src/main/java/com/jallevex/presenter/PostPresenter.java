/*
 * Turns forum view requests into asynchronous Retrofit calls and routes each outcome back to the
 * view passed to the constructor. Most methods first ask NetUtils whether the activity is online.
 * If it is not, they report the network_error string without making a call. Otherwise they build a
 * parameter map or multipart body and enqueue the call; on completion an unsuccessful HTTP status
 * becomes json_error and a thrown failure becomes http_longtime. Several requests show a loading
 * indicator first and dismiss it in both callbacks, while like, collect and view-count updates run
 * without one. Some calls attach the logged-in user's token from the application singleton and the
 * rest use the token-free API.
 */
package com.jallevex.presenter;

import android.app.Activity;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.api.APIUtil;
import com.jallevex.contracl.PostSelectContract;
import com.jallevex.entity.CommentEntity;
import com.jallevex.entity.PostEntity;
import com.jallevex.model.PostLikeModel;
import com.jallevex.response.DeletePostResponse;
import com.jallevex.response.PostResponse;
import com.jallevex.util.NetUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostPresenter implements PostSelectContract.PostPresenter {
    /**
     * Used both for the connectivity check and for resolving error strings, including inside
     * callbacks that complete after the method has returned.
     */
    private Activity mActivity;
    /**
     * Receives every result, loading toggle and error message produced by the callbacks below.
     */
    private PostSelectContract.PostView mView;

    public PostPresenter(Activity activity, PostSelectContract.PostView view) {
        this.mActivity = activity;
        this.mView = view;
    }

    @Override
    public void getPostSelect(int uId, final int startPage, final boolean isProg, int ssType) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        } else {
            if (isProg) {
                mView.showLoading();
            }
            Map<String, Object> params = new HashMap();
            params.put("uId", uId);
            params.put("pageStart", startPage);
            // sType is added only for 1 or 2; any other value, for example 0, leaves the key out
            // so the request carries just uId and pageStart.
            if (ssType==1||ssType==2){
                params.put("sType", ssType);
            }
            // Uses the token-free API, unlike the search, delete and publish calls.
            Call<PostEntity> call = APIUtil.getApi().getPostSelect(params);
            call.enqueue(new Callback<PostEntity>() {
                @Override
                public void onResponse(Call<PostEntity> call, Response<PostEntity> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        // Only the data part of the PostEntity is forwarded to the view.
                        mView.PostSelect(response.body().getData());
                    } else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<PostEntity> call, Throwable t) {
                    mView.dismissLoading();
                    // Any thrown failure, whatever its cause, is reported with the same
                    // http_longtime message.
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    @Override
    public void bfBbsPostSelectByTitle(int uId, int pageStart, String problemStr) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            // The session token is read from the application's user info before the call is built,
            // so a logged-in user must be present.
            Call<PostEntity> call = APIUtil.getApi(DWApplication.getInstance().getUserInfo().getToken()).bfBbsPostSelectByTitle(uId, pageStart, problemStr);
            call.enqueue(new Callback<PostEntity>() {
                @Override
                public void onResponse(Call<PostEntity> call, Response<PostEntity> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfBbsPostSelectByTitleResult(response.body().getData());
                    } else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<PostEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));

                }
            });
        }
    }

    @Override
    public void deletePost(int pId) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            Call<DeletePostResponse> call = APIUtil.getApi(DWApplication.getInstance().getUserInfo().getToken()).bfUserPostDeleteByPId(pId);
            call.enqueue(new Callback<DeletePostResponse>() {
                @Override
                public void onResponse(Call<DeletePostResponse> call, Response<DeletePostResponse> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.deletePostResult(response.body());
                    } else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<DeletePostResponse> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }


    }

    @Override
    public void getCommentSelectByPId(int pId, int uId, int startPage) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            Map<String, Object> params = new HashMap<>();
            params.put("pId", pId);
            params.put("uId", uId);
            // The page key here is startPage, unlike the pageStart key sent by getPostSelect.
            params.put("startPage", startPage);
            Call<CommentEntity> call = APIUtil.getApi().getCommentSelectByPId(params);
            call.enqueue(new Callback<CommentEntity>() {
                @Override
                public void onResponse(Call<CommentEntity> call, Response<CommentEntity> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        // One response feeds two view callbacks in a fixed order: the wComment
                        // part first, then the data list.
                        mView.WCommentSelectResult(response.body().getwComment());
                        mView.CommentSelectResult(response.body().getData());
                    } else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<CommentEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    @Override
    public void PostLikeUpdate(int pId, int uId, int liked) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("pId", pId);
            params.put("uId", uId);
            params.put("liked", liked);
            Call<PostLikeModel> call = APIUtil.getApi().PostLikeUpdate(params);
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    if (response.isSuccess()) {
                        // The status is concatenated with an empty string so the view gets it as
                        // text, while the collect and comment-like callbacks pass the raw status.
                        mView.PostLikeUpdateResult(response.body().getStatus() + "");
                    } else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<PostLikeModel> call, Throwable t) {
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    @Override
    public void PostCollectUpdate(int pId, int uId, int collected) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("pId", pId);
            params.put("uId", uId);
            params.put("collected", collected);
            Call<PostLikeModel> call = APIUtil.getApi().PostCollectUpdate(params);
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    if (response.isSuccess()) {
                        mView.PostCollectUpdateResult(response.body().getStatus());
                    } else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<PostLikeModel> call, Throwable t) {
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }


    }

    @Override
    public void PostPNumInsert(int pId) {
        Map<String, Object> params = new HashMap<>();
        params.put("pId", pId);
        Call<ResponseBody> call = APIUtil.getApi().PostPNumInsert(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    @Override
    public void PostCommentLickUpdate(int pId, int uId, int liked) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        } else {
            Map<String, Object> params = new HashMap<>();
            // The pId argument is sent under the pCId key to the PostCommentLike endpoint.
            params.put("pCId", pId);
            params.put("uId", uId);
            params.put("liked", liked);
            Call<PostLikeModel> call = APIUtil.getApi().PostCommentLike(params);
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    if (response.isSuccess()) {
                        mView.PostCommentLickUpdateResult(response.body().getStatus());
                    } else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<PostLikeModel> call, Throwable t) {
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }

    }

    //发送评论或回复
    @Override
    public void sendPostContCommentOrReply(int uId, int pId, int pCState, final String PCComment) {
        // Posts a comment or reply and shows loading until the server answers.
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            Map<String, Object> params = new HashMap<>();
            params.put("pId", pId);
            params.put("uId", uId);
            params.put("pCState", pCState);
            // The ids and pCState travel in the map, while the comment text is passed as its own
            // argument; the full CommentEntity from the response goes back to the view.
            Call<CommentEntity> call = APIUtil.getApi().PostContCommentOrReply(params, PCComment);
            call.enqueue(new Callback<CommentEntity>() {
                @Override
                public void onResponse(Call<CommentEntity> call, Response<CommentEntity> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.PostContCommentOrReplyResult(response.body());
                    } else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<CommentEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));

                }
            });
        }
    }

    //帖子发布
    @Override
    public void PostReleaseInsertResult(final int uId, int pState, String pTitle, String pCcont, String[] phot, String[] pPCont, String pVId) {
        // Publishes a post through the authenticated API, showing loading until the response
        // arrives.
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            Map<String, Object> params = new HashMap<>();
            params.put("uId", uId);
            params.put("pState", pState);
            // pVId is sent under the pVideo key, next to uId and pState. The title, body text,
            // phot array and pPCont array are passed as separate arguments.
            params.put("pVideo", pVId);
            Call<PostLikeModel> call = APIUtil.getApi(DWApplication.getInstance().getUserInfo().getToken()).bfBbsPostReleaseInsertAndroid(params, pTitle, pCcont, phot, pPCont);
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.PostReleaseInsertResult(response.body().getStatus());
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

    //用于帖子发布传送File参数
    @Override
    public void bfBbsPostInsertThree(int uId, int pState, String pTitle, String pCcont, File[] photoFiles, String pVId) {
        // Publishes a post with photos as real file uploads, building the multipart form by hand
        // instead of passing string arrays.
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        } else {
            // The numeric fields are turned into strings with + "" because these form parts take
            // text values.
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("uId", uId + "")
                    .addFormDataPart("pState", pState + "")
                    .addFormDataPart("pVideo", pVId)
                    .addFormDataPart("pTitle", pTitle)
                    .addFormDataPart("pCcont", pCcont);

            //图片转成二进制
            for (File f : photoFiles) {
                builder.addFormDataPart("photoFiles", f.getAbsolutePath(), RequestBody.create(MediaType.parse("image/*"), f));
            }

            RequestBody body = builder.build();
            // The finished body is sent through the authenticated API using the current user's
            // token.
            Call<PostLikeModel> call = APIUtil.getApi(DWApplication.getInstance().getUserInfo().getToken()).bfBbsPostInsertThree(body);
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfBbsPostInsertThreeResult(response.body().getStatus());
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

    @Override
    public void bfUserPostUpdateByPIdAND(int pId, int pState, String pTitle, String pCcont, String[] photoFiles, String[] pPCont, String pVId) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            Map<String, Object> params = new HashMap<>();
            params.put("uId", pId);
            params.put("pState", pState);
            params.put("pVideo", pVId);
            // The map carries pState and pVideo, while the title, text and the two string arrays
            // are passed as separate arguments.
            Call<PostLikeModel> call = APIUtil.getApi().bfUserPostUpdateByPIdAND(params, pTitle, pCcont, photoFiles, pPCont);
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfUserPostUpdateByPIdANDResult(response.body().getStatus());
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


    @Override
    public void bfBbsPostSelectByPIds(int pId, int uId) {
        if (NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showLoading();
            Call<PostResponse> call = APIUtil.getApi().bfBbsPostSelectByPIds(pId, uId);
            call.enqueue(new Callback<PostResponse>() {
                @Override
                public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfBbsPostSelectByPIdsResult(response.body().getData());
                    } else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<PostResponse> call, Throwable t) {
                    // Here the failure message is sent before the indicator is dismissed, the
                    // reverse of the order in the other callbacks.
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                    mView.dismissLoading();
                }
            });
        }
    }
}
