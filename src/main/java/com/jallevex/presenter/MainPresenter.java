/*
 * Fetches the full live-room list, the rooms one student has watched, and the details of one room,
 * and passes each result to the view. The two list calls read the body as text and forward it
 * unparsed. The room lookup receives a LookRoomModel already parsed by the API layer. The
 * presenter has no release step, so it keeps the view for its whole life and every callback calls
 * the view directly.
 */
package com.jallevex.presenter;

import com.jallevex.api.APIUtil;
import com.jallevex.contracl.MainContracl;
import com.jallevex.model.LookRoomModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter of the live-room lists. Room lists reach the view as the raw reply text; non-2xx
 * statuses and transport failures both end in view.error().
 */
public class MainPresenter implements MainContracl.Presenter {

    private MainContracl.View mView;

    public MainPresenter(MainContracl.View view) {
        this.mView = view;
    }

    @Override
    public void getRoomList() {
        // An empty map means the whole list is requested with no filters.
        Call<ResponseBody> call = APIUtil.getApi().getFindRoomList(new HashMap<String, Object>());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccess()) {
                    try {
                        // string() reads the whole body. An IOException while reading is handled
                        // the same way as a failed request.
                        mView.initFindRoomList(response.body().string());
                    } catch (IOException e) {
                        mView.error();
                    }
                } else {
                    mView.error();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mView.error();
            }
        });
    }

    @Override
    public void getRoomLookList(String stuId) {
        // The watched-room list is selected by stuId alone.
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", stuId);
        Call<ResponseBody> call = APIUtil.getApi().getFindRoomLookListStu(map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccess()) {
                    try {
                        // Same reading and error path as getRoomList.
                        mView.initFindRoomLookList(response.body().string());
                    } catch (IOException e) {
                        mView.error();
                    }
                } else {
                    mView.error();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mView.error();
            }
        });
    }

    @Override
    public void getLookRoom(String roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        Call<LookRoomModel> call = APIUtil.getApi().lookRoom(map);
        call.enqueue(new Callback<LookRoomModel>() {
            @Override
            public void onResponse(Call<LookRoomModel> call, Response<LookRoomModel> response) {
                if (response.isSuccess()) {
                    // The parsed body is handed over as is, without a null check.
                    mView.initLookRoom(response.body());
                } else {
                    mView.error();
                }
            }

            @Override
            public void onFailure(Call<LookRoomModel> call, Throwable t) {
                mView.error();
            }
        });
    }
}
