/*
 * Turns three user actions into asynchronous Retrofit requests and routes each outcome back to the
 * bound view: a lookup of third-party bindings, a removal of a binding chosen by a state number,
 * and a live-broadcast status check for an id. Each method first asks NetUtils whether the
 * activity is connected and, if not, reports failure without sending anything. Otherwise the call
 * is enqueued. Its callback hands the parsed body to a view result method on success, or a failure
 * message on a non-2xx reply or a transport error.
 */
package com.jallevex.presenter;

import android.app.Activity;

import com.jallevex.R;
import com.jallevex.api.APIUtil;
import com.jallevex.contracl.BindingContract;
import com.jallevex.model.HomeLiveModel;
import com.jallevex.response.BindingResponse;
import com.jallevex.util.NetUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindingPresenter implements BindingContract.Presenter {
    /**
     * Receives every result and failure; set once in the constructor and used by all callbacks.
     */
    private BindingContract.View mView;
    /**
     * Serves as the Context for the connectivity check and for looking up failure message strings.
     */
    private Activity mActivity;

    public BindingPresenter(Activity activity, BindingContract.View view) {
        this.mActivity = activity;
        this.mView = view;
    }

    @Override
    public void bfThirdPartBindSelectByUId() {
        // The offline check comes first, so no request is built without a connection; this lookup
        // shows no loading indicator, so neither callback has one to dismiss.
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        } else {
            Call<BindingResponse> call = APIUtil.getApi().bfThirdPartBindSelectByUId();
            call.enqueue(new Callback<BindingResponse>() {
                @Override
                public void onResponse(Call<BindingResponse> call, Response<BindingResponse> response) {
                    // isSuccess is true only for a 2xx reply; any other status code is reported
                    // with the json_error text instead of a body.
                    if (response.isSuccess()) {
                        mView.bfThirdPartBindSelectByUIdResult(response.body());
                    } else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<BindingResponse> call, Throwable t) {
                    // Reached for connection or timeout errors and for bodies the converter cannot
                    // parse, all shown with the http_longtime text.
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    @Override
    public void bfThirdPartBindDeleteByBState(int state) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        } else {
            // The indicator is raised only after the offline check passes, and both callbacks
            // dismiss it before reporting, so it clears on every outcome.
            mView.showLoading();
            Call<BindingResponse> call = APIUtil.getApi().bfThirdPartBindDeleteByBState(state);
            call.enqueue(new Callback<BindingResponse>() {
                @Override
                public void onResponse(Call<BindingResponse> call, Response<BindingResponse> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfThirdPartBindDeleteByBState(response.body());
                    } else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<BindingResponse> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    //判断直播的状态
    @Override
    public void isLivebroadcast(int cId) {
        // No string resource is looked up on this method's failure paths; offline, non-2xx and
        // transport failures all pass the same literal, so the view cannot tell them apart.
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail("");
        } else {
            Call<HomeLiveModel> call = APIUtil.getApi().isLivebroadcast(cId);
            call.enqueue(new Callback<HomeLiveModel>() {
                @Override
                public void onResponse(Call<HomeLiveModel> call, Response<HomeLiveModel> response) {
                    if (response.isSuccess()) {
                        mView.isLivebroadcastResule(response.body());
                    } else {
                        mView.showFail("");
                    }
                }

                @Override
                public void onFailure(Call<HomeLiveModel> call, Throwable t) {
                    mView.showFail("");
                }
            });
        }
    }
}
