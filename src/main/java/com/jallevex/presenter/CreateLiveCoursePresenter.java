/*
 * Creates or edits a live course by uploading a multipart form with text fields and a cover image,
 * then passes the server's raw response text to a CreateLiveCourseContract view. Both methods take
 * the same path: check connectivity, build the form, enqueue it through Retrofit, and in the
 * callbacks log under the tag "sjl" and report either the body string or a failure message.
 * Neither method shows a loading indicator. The view and activity fields are set once by the
 * constructor and used from inside the asynchronous callbacks.
 */
package com.jallevex.presenter;

import android.app.Activity;
import android.util.Log;

import com.jallevex.R;
import com.jallevex.api.APIUtil;
import com.jallevex.contracl.CreateLiveCourseContract;
import com.jallevex.util.NetUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateLiveCoursePresenter implements CreateLiveCourseContract.CreateLiveCoursePresenter {
    CreateLiveCourseContract.CreateLiveCourseView view;
    Activity activity;

    public CreateLiveCoursePresenter(CreateLiveCourseContract.CreateLiveCourseView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * 上传图片和参数
     */
    @Override
    public void sendDate(int uId, String cTitle, String label, String startTime, String endTime, File coverFile) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            view.showFail(activity.getResources().getString(R.string.network_error));
        } else {
            // FORM makes the body multipart/form-data. Integer fields are turned into text by
            // appending "", so a uId of 42 is sent as "42".
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("uId", uId + "").addFormDataPart("cTitle", cTitle)
                    .addFormDataPart("label", label).addFormDataPart("startTime", startTime)
                    .addFormDataPart("endTime", endTime);
            builder.addFormDataPart("coverFile", coverFile.getAbsolutePath(), RequestBody.create(MediaType.parse("image/*"), coverFile));
            RequestBody requestBody = builder.build();
            // enqueue returns at once, and the outcome arrives later in one of the two callbacks.
            Call<ResponseBody> call = APIUtil.getApi().createLiveCourse(requestBody);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccess()) {
                        try {
                            Log.e("sjl", "创建直播课解析成功");
                            // Any exception from reading the body or from the view callback is
                            // caught, printed and reported to the view as a failure message.
                            view.CreateLiveCourseResult(response.body().string());
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showFail(activity.getResources().getString(R.string.json_error));
                        }

                    } else {
                        // A non-2xx status is shown as json_error, and the log entry includes the
                        // HTTP reason phrase from response.message().
                        view.showFail(activity.getResources().getString(R.string.json_error));
                        Log.e("sjl", "创建直播课解析失败" + response.message());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    view.showFail(activity.getResources().getString(R.string.http_longtime));
                    Log.e("sjl", "创建直播课请求失败" + t.toString());
                }
            });
        }
    }

    /**
     * 编辑直播课
     */

    @Override
    public void editorData(int uId, String cTitle, String label, String startTime, String endTime, File coverFile, int cid, int timeFlag) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            view.showFail(activity.getResources().getString(R.string.network_error));
        } else {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // Editing sends timeFlag and cId ahead of the same fields that creation sends, each
            // turned into text in the same way.
            builder.addFormDataPart("timeFlag", timeFlag + "")
                    .addFormDataPart("cId", cid + "")
                    .addFormDataPart("uId", uId + "")
                    .addFormDataPart("cTitle", cTitle)
                    .addFormDataPart("label", label).addFormDataPart("startTime", startTime)
                    .addFormDataPart("endTime", endTime);
            // Like creation, editing always uploads a cover file, so coverFile must be non-null
            // here too.
            builder.addFormDataPart("coverFile", coverFile.getAbsolutePath(), RequestBody.create(MediaType.parse("image/*"), coverFile));
            RequestBody requestBody = builder.build();
            Call<ResponseBody> call = APIUtil.getApi().editorLiveCourse(requestBody);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccess()) {
                        try {
                            Log.e("sjl", "编辑直播课解析成功");
                            view.editorLiveCrouseResult(response.body().string());
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showFail(activity.getResources().getString(R.string.json_error));
                        }

                    } else {
                        view.showFail(activity.getResources().getString(R.string.json_error));
                        Log.e("sjl", "编辑直播课解析失败" + response.message());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network failures and timeouts are shown as http_longtime and logged with the
                    // throwable's description.
                    view.showFail(activity.getResources().getString(R.string.http_longtime));
                    Log.e("sjl", "编辑直播课请求失败" + t.toString());
                }
            });
        }
    }
}
