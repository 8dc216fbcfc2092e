/*
 * Sends a device push token with a user id and a type, and treats the call as fire-and-forget. The
 * presenter keeps only a context for the connectivity check, and both callbacks are empty, so the
 * caller sees no difference between success and failure.
 */
package com.jallevex.presenter;

import android.content.Context;

import com.jallevex.api.APIUtil;
import com.jallevex.contracl.TokenContract;
import com.jallevex.util.NetUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the push token of the logged-in user to the server. The reply is not used, and offline
 * nothing is sent.
 */
public class TokenPresenter implements TokenContract.Presenter {

    private Context mContext;

    public TokenPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void bfJobPhoneTokenInsert(int ID, int type, String token) {
        // When offline, the method returns with no retry and no message, so a later call must send
        // the token again.
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            return;
        }
        Call<ResponseBody> call = APIUtil.getApi().bfJobPhoneTokenInsert(ID, type, token);
        // The callbacks are empty, but enqueue still runs the request; nothing is reported either
        // way.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
