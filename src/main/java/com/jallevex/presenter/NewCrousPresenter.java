/*
 * Backs the new-course screen: it fetches a banner, the course categories, the full course list
 * and a paged list of courses for one category, each through an asynchronous Retrofit call. Every
 * method follows the same sequence: check connectivity via NetUtils, then report network_error and
 * stop if offline, otherwise call showLoading and enqueue the request. A 2xx reply goes to the
 * view's matching result method, a non-2xx reply to showFail with json_error, and a transport
 * failure to showFail with http_longtime. The banner and category-filtered calls deliver the raw
 * body string, while categories and all courses arrive already converted to beans.
 */
package com.jallevex.presenter;

import android.app.Activity;
import android.util.Log;

import com.jallevex.R;
import com.jallevex.api.APIUtil;
import com.jallevex.contracl.NewCrousContract;
import com.jallevex.model.AllCourseBean;
import com.jallevex.model.CourseTypeBean;
import com.jallevex.util.NetUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewCrousPresenter implements NewCrousContract.NewCrousPresenter {
    /**
     * Used only to test connectivity and to resolve the failure strings passed to the view.
     */
    Activity activity;
    NewCrousContract.NewCrousView mView;

    public NewCrousPresenter(Activity activity, NewCrousContract.NewCrousView view) {
        this.activity = activity;
        mView = view;
    }

    @Override
    public void crousBannerPresenter() {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            mView.showFail(activity.getResources().getString(R.string.network_error));
        } else {
            // showLoading is reached only when the device is online, so the offline branch never
            // enters the loading state.
            mView.showLoading();

            Call<ResponseBody> call = APIUtil.getApi().getNewCrousBanner();
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccess()) {
                        // An OkHttp ResponseBody can be read only once, so concatenating it into
                        // the log does not consume it; its content is read by string() in the view
                        // call below.
                        Log.e("sjl_", "获取bannner成功" + response.body() + "");
                        try {
                            // An IOException while reading the body is treated like a bad reply
                            // and shown with the json_error text.
                            mView.bannerResult(response.body().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                            mView.showFail(activity.getResources().getString(R.string.json_error));
                        }
                    } else {
                        Log.e("sjl_", "获取bannner失败" + response.message());
                        mView.showFail(activity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("sjl_", "获取bannner失败方法" + t.toString());
                    // Transport failures get http_longtime, which keeps them distinct from a reply
                    // that arrived but was unsuccessful.
                    mView.showFail(activity.getResources().getString(R.string.http_longtime));
                }
            });
        }

    }

    @Override
    public void courseTpyePresenter() {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            mView.showFail(activity.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            // The converter parses the reply into a CourseTypeBean before onResponse runs, so no
            // body read happens here that could throw.
            Call<CourseTypeBean> call = APIUtil.getApi().getCoursType();
            call.enqueue(new Callback<CourseTypeBean>() {
                @Override
                public void onResponse(Call<CourseTypeBean> call, Response<CourseTypeBean> response) {

                    if (response.isSuccess()) {
                        Log.e("sjl_", "获取课程分类成功" + response.body() + "");
                        mView.courseTypeResult(response.body());
                    } else {
                        Log.e("sjl_", "获取课程分类失败" + response.message());
                        mView.showFail(activity.getResources().getString(R.string.json_error));
                    }

                }

                @Override
                public void onFailure(Call<CourseTypeBean> call, Throwable t) {
                    Log.e("sjl_", "获取课程分类失败方法" + t.toString());
                    mView.showFail(activity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    @Override
    public void allCoursePresenter() {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            mView.showFail(activity.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            // Same shape as the category request, except that the parsed AllCourseBean goes to
            // allCourseResult.
            Call<AllCourseBean> call = APIUtil.getApi().getAllCourse();
            call.enqueue(new Callback<AllCourseBean>() {
                @Override
                public void onResponse(Call<AllCourseBean> call, Response<AllCourseBean> response) {
                    if (response.isSuccess()) {
                        Log.e("sjl_", "获取全部课程成功" + response.body() + "");
                        mView.allCourseResult(response.body());
                    } else {
                        Log.e("sjl_", "获取全部课程失败" + response.message());
                        mView.showFail(activity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<AllCourseBean> call, Throwable t) {
                    Log.e("sjl_", "获取全部课程失败方法" + t.toString());
                    mView.showFail(activity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    @Override
    public void chooseCrousePresenter(int cid, int pageNo, int pageSize) {
        if (!NetUtils.getNetUtilsIntance().isConnected(activity)) {
            mView.showFail(activity.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            // cid selects the category, while pageNo and pageSize are forwarded unchanged and no
            // paging arithmetic happens here; for example, pageNo 2 with pageSize 10 sends exactly
            // those two numbers.
            Call<ResponseBody> call = APIUtil.getApi().getCourseByCsid(cid, pageNo, pageSize);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccess()) {
                        Log.e("sjl_", "选择课程分类成功" + response.body() + "");

                        // If reading the body throws IOException, the view receives showFail
                        // instead of chooseCrouseResult.
                        try {
                            mView.chooseCrouseResult(response.body().string());
                        } catch (IOException e) {
                            mView.showFail(activity.getResources().getString(R.string.json_error));
                        }
                    } else {
                        Log.e("sjl_", "选择课程分类失败" + response.message());
                        mView.showFail(activity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // As in the other methods, a request that never produced a reply, such as on a
                    // timeout, is reported with http_longtime rather than json_error.
                    Log.e("sjl_", "选择课程分类失败方法" + t.toString());
                    mView.showFail(activity.getResources().getString(R.string.http_longtime));
                }
            });

        }

    }
}
