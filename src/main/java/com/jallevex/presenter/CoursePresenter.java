/*
 * Fetches course lists, series details, directories, collection state, comments and live room ids
 * from the app's REST API and hands each result to a CourseContract.View. Every request method
 * follows the same path: it checks connectivity through NetUtils, then enqueues an asynchronous
 * Retrofit call, and a callback later reports either the result or a failure message to the view.
 * Most methods call showLoading before enqueueing and dismissLoading in both callbacks. Some
 * return typed entities, while others pass the raw response text to the view to parse. The
 * activity and view given to the constructor are the only state, and every callback uses them
 * after its request method has returned.
 */
package com.jallevex.presenter;

import android.app.Activity;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.api.APIUtil;
import com.jallevex.contracl.CourseContract;
import com.jallevex.entity.CourseDirectorEntity;
import com.jallevex.entity.CourseEntity;
import com.jallevex.entity.CurrEavlEntity;
import com.jallevex.model.CurrDetailsModel;
import com.jallevex.response.CurrResponse;
import com.jallevex.util.NetUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Three failure strings are used throughout: network_error when offline before any request,
 * json_error for a non-2xx status or an unreadable body, and http_longtime when the call itself
 * fails.
 */
public class CoursePresenter implements CourseContract.Presenter {
    /**
     * Serves as the Context for connectivity checks and for resolving failure strings, including
     * inside callbacks that run after the request method has returned.
     */
    private Activity mActivity;
    private CourseContract.View mView;
    
    /**
     * Neither argument is checked, and every request path dereferences both, so they must be
     * non-null before any request method is called.
     */
    public CoursePresenter(Activity activity,CourseContract.View view) {
        mActivity=activity;
        mView=view;
    }
    

    @Override
    public void getCourseList(int coid,int cKey,int startPage) {
       // When offline, no request is made and showLoading is not called, so the view receives only
       // showFail.
       if(!NetUtils.getNetUtilsIntance().isConnected(mActivity)){
           mView.showFail(mActivity.getResources().getString(R.string.network_error));
       }else {
           mView.showLoading();
           Call<CourseEntity> call= APIUtil.getApi().getCourseList(coid,cKey,startPage);
           // enqueue returns at once, and exactly one of onResponse or onFailure runs later. On
           // Android, Retrofit delivers these callbacks on the main thread, so the view methods
           // run there.
           call.enqueue(new Callback<CourseEntity>() {
               @Override
               public void onResponse(Call<CourseEntity> call, Response<CourseEntity> response) {
                   mView.dismissLoading();
                   // isSuccess is true only for HTTP 2xx statuses. Any other status, for example
                   // 500, is reported with the json_error message even though nothing was parsed.
                   if(response.isSuccess()){
                       mView.showCourseList(response.body());
                   }else {
                       mView.showFail(mActivity.getResources().getString(R.string.json_error));
                   }
               }

               @Override
               public void onFailure(Call<CourseEntity> call, Throwable t) {
                   mView.dismissLoading();
                   mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
               }
           });
           
       }
    }

    @Override
    public void getBackCourse() {
        if(!NetUtils.getNetUtilsIntance().isConnected(mActivity)){
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        }else {
            mView.showLoading();
            Call<CourseEntity> call= APIUtil.getApi().getBackCourse();
            call.enqueue(new Callback<CourseEntity>() {
                @Override
                public void onResponse(Call<CourseEntity> call, Response<CourseEntity> response) {
                    mView.dismissLoading();
                    if(response.isSuccess()){
                        mView.showCourseList(response.body());
                    }else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<CourseEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
            
        }
    }

    /**
     * 回播课下的系列课item详情查询
     */
    @Override
    public void bfCourseSeriesSelectByCSId(int csid) {
        if(!NetUtils.getNetUtilsIntance().isConnected(mActivity)){
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        }else {
            // This method does not call showLoading before enqueueing, although both callbacks
            // call dismissLoading.
            Call<CurrResponse> call= APIUtil.getApi().bfCourseSeriesSelectByCSId(csid);
            call.enqueue(new Callback<CurrResponse>() {
                @Override
                public void onResponse(Call<CurrResponse> call, Response<CurrResponse> response) {
                    mView.dismissLoading();
                    if(response.isSuccess()){
                        // Only the data field of the CurrResponse envelope is forwarded, not the
                        // envelope itself.
                        mView.bfCourseSeriesSelectByCSIdResult(response.body().getData());
                    }else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<CurrResponse> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    @Override
    public void getSeriesData(int ciid, int ckey) {
        if(!NetUtils.getNetUtilsIntance().isConnected(mActivity)){
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        }else {
            mView.showLoading();
            // The keys are sent as written and must match the server's field names. Here they are
            // lowercase "ciid" and "uid", unlike the mixed-case keys in the methods below.
            Map<String ,Object> params=new HashMap<>();
            params.put("ciid",ciid);
            // The user id comes from the logged-in user held by DWApplication, so getUserInfo()
            // must return a user before this is called, or this line throws.
            params.put("uid",DWApplication.getInstance().getUserInfo().getuId());
            params.put("ckey",ckey);
            Call<CurrDetailsModel> call= APIUtil.getApi().getSeriesData(params);
            call.enqueue(new Callback<CurrDetailsModel>() {
                @Override
                public void onResponse(Call<CurrDetailsModel> call, Response<CurrDetailsModel> response) {
                    mView.dismissLoading();
                    if(response.isSuccess()){
                        mView.seriesDataResult(response.body());
                    } else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<CurrDetailsModel> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    /**
     * 回播课的收藏
     */
    @Override
    public void courseCollection(int clid, int uId, int collectedState) {
        if(!NetUtils.getNetUtilsIntance().isConnected(mActivity)){
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        }else {
            // These keys use different casing ("cIid", "uId") from getSeriesData, so each map must
            // keep its own spelling.
            Map<String ,Object> params=new HashMap<>();
            params.put("cIid",clid);
            params.put("uId",uId);
            params.put("collectedState",collectedState);
            // cistate is fixed at 1 on every collection request, whatever the caller passes.
            params.put("cistate",1);
            Call<ResponseBody> call= APIUtil.getApi().courseCollection(params);
            // No loading indicator is shown for this request, so neither callback dismisses one.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.isSuccess()){
                        try {
                            // string() reads the whole body into memory and can be consumed only
                            // once. If the read throws IOException, the view gets a failure.
                            mView.courseCollectionResult(response.body().string());
                        } catch (IOException e) {
                            mView.showFail(mActivity.getResources().getString(R.string.json_error));
                        }
                    }else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    
                    // Only a message is shown here, because no loading indicator was started.
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    /**
     * 回播课的名称
     */
    @Override
    public void courseName(int cIid, int uId, int States, int rcstate) {
        if(!NetUtils.getNetUtilsIntance().isConnected(mActivity)){
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        }else {
            mView.showLoading();
            Map<String ,Object> params=new HashMap<>();
            params.put("cIid",cIid);
            params.put("uId",uId);
            // The States argument is sent under the key "buyStates".
            params.put("buyStates",States);
            params.put("rcstate",rcstate);
            Call<ResponseBody> call= APIUtil.getApi().courseName(params);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    mView.dismissLoading();
                    if(response.isSuccess()){
                        try {
                            mView.courseNameResult(response.body().string());
                        } catch (IOException e) {
                            mView.showFail(mActivity.getResources().getString(R.string.json_error));
                        }
                    }else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    /**
     * 评论或回复
     */
    @Override
    public void CommentOrReply(int ciid, int uId, String ceeval) {
        if(!NetUtils.getNetUtilsIntance().isConnected(mActivity)){
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        }else {
            mView.showLoading();
            
            // The user id sent is read from DWApplication's current user rather than from the
            // method's arguments, and the last argument is fixed at 1.
            Call<CurrEavlEntity> call= APIUtil.getApi().CommentOrReply(DWApplication.getInstance().getUserInfo().getuId(),ciid,ceeval,1);
            call.enqueue(new Callback<CurrEavlEntity>() {
                @Override
                public void onResponse(Call<CurrEavlEntity> call, Response<CurrEavlEntity> response) {
                    mView.dismissLoading();
                    if(response.isSuccess()){
                        // The body is already converted to CurrEavlEntity, so a conversion failure
                        // reaches onFailure instead of this branch.
                        mView.commentOrReplyResult(response.body());
                    }else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<CurrEavlEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    @Override
    public void bfCourseDirectorySelect(int cSId) {
        if(!NetUtils.getNetUtilsIntance().isConnected(mActivity)){
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        }else {
            mView.showLoading();
            Call<CourseDirectorEntity> call= APIUtil.getApi().bfCourseDirectorySelect(cSId);
            call.enqueue(new Callback<CourseDirectorEntity>() {
                @Override
                public void onResponse(Call<CourseDirectorEntity> call, Response<CourseDirectorEntity> response) {
                    mView.dismissLoading();
                    if(response.isSuccess()){
                        // The view method shares this presenter method's name and receives the
                        // CourseDirectorEntity body as converted by Retrofit.
                        mView.bfCourseDirectorySelect(response.body());
                    }else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<CourseDirectorEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    /**
     * 收藏回播课
     */
    @Override
    public void bfCourseCollectSelectList(int ciid, int cistate) {
        if(!NetUtils.getNetUtilsIntance().isConnected(mActivity)){
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        }else {
            mView.showLoading();

            // The second argument is always sent as 1.
            Call<ResponseBody> call= APIUtil.getApi().bfCourseCollectSelectList(ciid,1);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    mView.dismissLoading();
                    if(response.isSuccess()){
                        try {
                            mView.bfCourseCollectSelectListResult(response.body().string());
                        } catch (IOException e) {
                            mView.showFail(mActivity.getResources().getString(R.string.json_error));
                        }
                    }else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    @Override
    public void bfCourseSelectRoomIdByCSId(int cSId) {
        if(!NetUtils.getNetUtilsIntance().isConnected(mActivity)){
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        }else {
            // Unlike the other raw-body methods, this one parses the JSON itself and passes only
            // the extracted room id to the view. No loading indicator is shown for it.
            Call<ResponseBody> call= APIUtil.getApi().bfCourseSelectRoomIdByCSId(cSId);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.isSuccess()){
                        try {
                           String json=response.body().string();
                            JSONObject o=new JSONObject(json);
                            // The status must equal 1. For example, {"status":1,"roomId":"r1"}
                            // passes "r1" to the view, and {"status":0} shows the hard-coded
                            // message below. A missing status or roomId key throws JSONException
                            // and is reported as json_error.
                            if(o.getInt("status")==1){
                                mView.bfCourseSelectRoomIdByCSIdResult(o.getString("roomId"));
                            } else {
                                mView.showFail("请求失败");
                            }
                        } catch (IOException | JSONException e) {
                            mView.showFail(mActivity.getResources().getString(R.string.json_error));
                        }
                    }else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    @Override
    public void bfCourseClassOne() {

        // The connectivity check is inverted compared with the other methods: when offline,
        // nothing happens and the view is not told.
        if(NetUtils.getNetUtilsIntance().isConnected(mActivity)){
            Call<ResponseBody> call=APIUtil.getApi().bfCourseClassOne();
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only a 2xx response reaches the view. Any other status produces no view
                    // call, and only a failed body read is reported.
                    if(response.isSuccess()){
                        try {
                            mView.bfCourseClassOneResult(response.body().string());
                        } catch (IOException e) {
                            mView.showFail(mActivity.getResources().getString(R.string.json_error));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        }
    }
}
