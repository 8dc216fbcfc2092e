/*
 * Requests replay data over Retrofit and reports results to the view; every failure path ends in a
 * single view.error() call. getFindBack looks up replays by room id and hands the raw response
 * text to the view. getPlayBack fetches one replay by id and relies on the converter to produce a
 * PlayModel. Neither method checks connectivity first.
 */
package com.jallevex.presenter;

import com.jallevex.api.APIUtil;
import com.jallevex.contracl.ReplayContract;
import com.jallevex.model.PlayModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReplayPresenter implements ReplayContract.ReplayPresenter {
    private ReplayContract.ReplayView view;


    public ReplayPresenter(ReplayContract.ReplayView view) {
        this.view = view;
    }

    @Override
    public void getFindBack(String roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        // Without a connectivity check, an offline device ends up in onFailure and so in
        // view.error().
        Call<ResponseBody> call = APIUtil.getApi().findBack(map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccess()) {
                    try {
                        // string() reads the whole body into memory; an IOException while reading
                        // is treated the same as an HTTP error.
                        view.FindBackList(response.body().string());
                    } catch (IOException e) {
                        view.error();
                    }
                }else {
                    view.error();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                    view.error();
            }
        });
    }

    @Override
    public void getPlayBack(String backId) {
        Map<String, Object> map = new HashMap<>();
        map.put("backId", backId);
        Call<PlayModel> call = APIUtil.getApi().playBack(map);
        call.enqueue(new Callback<PlayModel>() {
            @Override
            public void onResponse(Call<PlayModel> call, Response<PlayModel> response) {
                if (response.isSuccess()) {
                    view.playBack(response.body());
                }else {
                    view.error();
                }

            }

            @Override
            public void onFailure(Call<PlayModel> call, Throwable t) {
                view.error();
            }
        });
    }
}
