/*
 * Asks the server for app version information and hands the raw response text to the main screen's
 * view. The presenter keeps the activity for connectivity checks and string lookups. It drives the
 * view in a fixed order: show a loading indicator, dismiss it when the call ends, then deliver
 * either the result or a failure message.
 */
package com.jallevex.presenter;

import android.app.Activity;

import com.jallevex.R;
import com.jallevex.api.APIUtil;
import com.jallevex.contracl.NewMainContracl;
import com.jallevex.util.NetUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewMainPresenter implements NewMainContracl.Presenter {

    private Activity mContext;
    private NewMainContracl.view mView;

    public NewMainPresenter(Activity mContext, NewMainContracl.view mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void bfAppVersionCheck() {
        // When offline, no request is queued and no loading indicator appears, so the view
        // receives only the network_error message.
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            Call<ResponseBody> call = APIUtil.getApi().bfAppVersionCheck();
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        try {
                            // The body is read whole as a string here, and an IOException while
                            // reading gets the same json_error message as a non-success status.
                            mView.bfAppVersionCheckResult(response.body().string());
                        } catch (IOException e) {
                            mView.showFail(mContext.getResources().getString(R.string.json_error));
                        }
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Loading is dismissed in both callbacks so the indicator never stays up after
                    // the call ends, and any transport failure maps to the http_longtime message.
                    mView.dismissLoading();
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

}
