/*
 * Checks connectivity, then enqueues either the add-video call with the caller's map or the list
 * call, which takes no parameters. Both methods map errors the same way: offline gives
 * network_error at once, a non-2xx status or an unreadable body gives json_error, and a transport
 * failure gives http_longtime. On success, the body string goes to addVideoResult or
 * getfindVideoList, and the view does the parsing. No loading indicator is shown or dismissed
 * here.
 */
package com.jallevex.presenter;

import android.app.Activity;

import com.jallevex.R;
import com.jallevex.api.APIUtil;
import com.jallevex.contracl.VideoContract;
import com.jallevex.util.NetUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter of the uploaded videos: registers a finished upload with the server and fetches the
 * video list. Replies reach the view as raw text.
 */
public class VideoPresenter implements VideoContract.VideoPresenter {

    /**
     * An Activity, used for the connectivity check and to read the error strings.
     */
    private Activity mContext;
    private VideoContract.VideoContractView mView;

    public VideoPresenter(Activity context, VideoContract.VideoContractView view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void addVideo(Map<String, Object> params) {
        // When offline, nothing is sent; the view gets only showFail and no result callback.
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            // The map is passed through unchanged, so the caller supplies every key, such as
            // videoTitle and videoData.
            Call<ResponseBody> call = APIUtil.getApi().addVideo(params);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccess()) {
                        try {
                            // string() consumes the body, which can be read only once.
                            mView.addVideoResult(response.body().string());
                        } catch (IOException e) {
                            mView.showFail(mContext.getResources().getString(R.string.json_error));
                        }
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    @Override
    public void findVideo() {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            // No parameters are sent, so the full list is requested.
            Call<ResponseBody> call = APIUtil.getApi().findVideo();
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccess()) {
                        try {
                            // The view receives the raw text and handles both the array form and
                            // the object form.
                            mView.getfindVideoList(response.body().string());
                        } catch (IOException e) {
                            mView.showFail(mContext.getResources().getString(R.string.json_error));
                        }
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }
}
