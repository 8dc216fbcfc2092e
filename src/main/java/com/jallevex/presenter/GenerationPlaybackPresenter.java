/*
 * Sends a user id and a course id to the playback-generation endpoint and passes the server's raw
 * response text to a GenerationPlaybackContract view. After a connectivity check, the request is
 * enqueued through Retrofit. The callbacks log under the tag "sjl_" and report either the body
 * string or a failure message, and no loading indicator is used.
 */
package com.jallevex.presenter;

import android.app.Activity;
import android.util.Log;

import com.jallevex.R;
import com.jallevex.api.APIUtil;
import com.jallevex.contracl.GenerationPlaybackContract;
import com.jallevex.util.NetUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenerationPlaybackPresenter implements GenerationPlaybackContract.GenerationPlaybackPresenter {
    GenerationPlaybackContract.GenerationPlaybackView mView;
    Activity activity;

    public GenerationPlaybackPresenter(GenerationPlaybackContract.GenerationPlaybackView mView, Activity activity) {
        this.mView = mView;
        this.activity = activity;
    }

    /**
     * 发送课程id和用户id
     */
    @Override
    public void GenerationPlayback(int uId, int cId) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            mView.showFail(activity.getResources().getString(R.string.network_error));
        } else {

            // The request is asynchronous. A non-2xx status leads to json_error, and a transport
            // failure leads to http_longtime.
            Call<ResponseBody> call = APIUtil.getApi().getGenerationPlayback(uId, cId);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccess()) {
                        // The log call runs before the body is read, and string() below then
                        // consumes the body, which can be read only once.
                        Log.e("sjl_", "发送视频结束成功" + response.body());
                        try {
                            // string() consumes the body. If it throws IOException, the error is
                            // printed and the view gets a failure.
                            mView.generationPlaybackResult(response.body().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                            mView.showFail(activity.getResources().getString(R.string.json_error));
                        }
                    } else {
                        // The HTTP reason phrase is logged, and the view receives the fixed
                        // json_error text.
                        Log.e("sjl_", "发送视频结束失败" + response.message());
                        mView.showFail(activity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network errors and timeouts arrive here and are logged with the throwable's
                    // description.
                    Log.e("sjl_", "发送视频结束失败方法" + t.toString());
                    mView.showFail(activity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }
}
