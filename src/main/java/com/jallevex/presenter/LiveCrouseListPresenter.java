/*
 * Loads one page of a user's live-course list and deletes a course, sending results to a
 * LiveCrouseListView. Both methods first check connectivity through NetUtils using the held
 * Activity. When offline, they report the network_error string without sending a request.
 * Otherwise they enqueue an asynchronous Retrofit call: a non-2xx reply maps to the json_error
 * string and a transport failure to http_longtime, both shown through showFail. The Activity is
 * used only for the connectivity check and for resolving those strings.
 */
package com.jallevex.presenter;

import android.app.Activity;
import android.util.Log;

import com.jallevex.R;
import com.jallevex.api.APIUtil;
import com.jallevex.contracl.LiveCrouseListContract;
import com.jallevex.model.LiveCrouseBean;
import com.jallevex.util.NetUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveCrouseListPresenter implements LiveCrouseListContract.LiveCrouseListPresenter {
    /**
     * Both references are held for the presenter's lifetime and are read again from the request
     * callbacks, which run after the call completes.
     */
    LiveCrouseListContract.LiveCrouseListView mView;
    Activity activity;
    public LiveCrouseListPresenter(LiveCrouseListContract.LiveCrouseListView view, Activity activity){
        this.mView=view;
        this.activity=activity;
    }

    @Override
    public void sendLiveCrouseData(int uId, int startPage) {
        if(!NetUtils.getNetUtilsIntance().isConnected(activity)){
            mView.showFail(activity.getResources().getString(R.string.network_error));
        }else {
            // The reply is already converted to a LiveCrouseBean, so success hands the parsed
            // object straight to the view; uId and startPage are forwarded unchanged.
            Call<LiveCrouseBean> call= APIUtil.getApi().getCrouseList(uId,startPage);
            call.enqueue(new Callback<LiveCrouseBean>() {
                @Override
                public void onResponse(Call<LiveCrouseBean> call, Response<LiveCrouseBean> response) {
                    if(response.isSuccess()){
                        try{
                            Log.e("sjl","获取直播课程解析成功");
                            // If the view's handler throws, the exception is only printed, so no
                            // failure message reaches the view on this path, unlike in delCrouse.
                            mView.liveCrouseListResult(response.body());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        mView.showFail(activity.getResources().getString(R.string.json_error));
                        Log.e("sjl","获取直播课程解析失败"+response.message());
                    }
                }

                @Override
                public void onFailure(Call<LiveCrouseBean> call, Throwable t) {
                    // Reached when no HTTP reply arrived at all, such as on a timeout or a dropped
                    // connection, as opposed to a reply with a non-2xx status.
                    mView.showFail(activity.getResources().getString(R.string.http_longtime));
                    Log.e("sjl","获取直播课程请求失败"+t.toString());
                }
            });
        }
    }

    @Override
    public void delCrouse(int uId, int cId) {
        if(!NetUtils.getNetUtilsIntance().isConnected(activity)){
            mView.showFail(activity.getResources().getString(R.string.network_error));
        }else {
            // Unlike the list call, the delete request returns a raw body, and its string is
            // passed to delCrouseResult for the view to interpret.
            Call<ResponseBody> call= APIUtil.getApi().delCrouse(uId,cId);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.isSuccess()){
                        try{
                            Log.e("sjl","删除课程解析成功");
                            mView.delCrouseResult(response.body().string());
                        }catch (Exception e){
                            e.printStackTrace();
                            // A failure while reading the body or inside the view callback is
                            // reported with the http_longtime text, not json_error.
                            mView.showFail(activity.getResources().getString(R.string.http_longtime));
                        }
                    }else {
                        mView.showFail(activity.getResources().getString(R.string.json_error));
                        Log.e("sjl","删除课程解析失败"+response.message());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    mView.showFail(activity.getResources().getString(R.string.http_longtime));
                    Log.e("sjl","删除课程请求失败"+t.toString());
                }
            });
        }
    }
}
