/*
 * Drives the recruiter screens. It loads recruiter details, certification state and certification
 * data, submits or edits a certification with image files, edits recruiter details, fetches the
 * region list as raw text, and publishes or edits a job post. Each method checks connectivity
 * through NetUtils first and reports the network_error text if offline. Otherwise most methods
 * raise the view's loading indicator, build a Retrofit call, with form uploads assembled here as
 * multipart bodies, and enqueue it. Callbacks dismiss the indicator and then pass the view the
 * body on a 2xx reply, the json_error text on other codes, or the http_longtime text on transport
 * failure.
 */
package com.jallevex.presenter;

import android.app.Activity;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.api.APIUtil;
import com.jallevex.contracl.CarEntContracl;
import com.jallevex.entity.CompanyInfoSelectEntity;
import com.jallevex.entity.JobCompanyCertificationEntity;
import com.jallevex.entity.bfJobCompanySelectStateEntity;
import com.jallevex.model.PostLikeModel;
import com.jallevex.util.NetUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarEntPresenter implements CarEntContracl.Presenter {
    /**
     * Target for every result and failure callback; set once in the constructor and never
     * replaced.
     */
    private CarEntContracl.View mView;
    /**
     * Supplies the Context for the connectivity check and the string resources behind every
     * failure message.
     */
    private Activity mActivity;

    public CarEntPresenter(Activity activity, CarEntContracl.View view) {
        this.mActivity = activity;
        this.mView = view;
    }

    //查询招聘方信息
    @Override
    public void bfCompanyInfoSelect(int uId) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        } else {
            // Loading is shown only after the connectivity check passes; each callback below
            // dismisses it before anything else, so the indicator clears on success, on an HTTP
            // error and on a transport failure alike.
            mView.showLoading();
            Call<CompanyInfoSelectEntity> call = APIUtil.getApi().bfCompanyInfoSelect(uId);
            call.enqueue(new Callback<CompanyInfoSelectEntity>() {
                @Override
                public void onResponse(Call<CompanyInfoSelectEntity> call, Response<CompanyInfoSelectEntity> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfCompanyInfoSelectResult(response.body());
                    } else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<CompanyInfoSelectEntity> call, Throwable t) {
                    // Reached for connection or timeout errors and for replies the converter
                    // cannot parse; dismissal comes first so the failure message is not left under
                    // a spinner.
                    mView.dismissLoading();
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    //提交招聘方认证（state为0时新建，否则修改）
    @Override
    public void bfCompanyCertification(String jCName, int uId, File[] file, int state) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            // Form values go out as text parts, so the int id is turned into a string by
            // concatenation, e.g. uId 42 becomes the part value 42.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("uId", uId + "")
                    .addFormDataPart("jCName", jCName);
            // Each file becomes its own part. All parts share the name File, use the file's
            // absolute path as the filename and carry an image wildcard media type. An empty array
            // sends only the uId and jCName fields.
            for (File f : file) {
                builder.addFormDataPart("File", f.getAbsolutePath(), RequestBody.create(MediaType.parse("image/*"), f));
            }
            RequestBody requestBody = builder.build();
            Call<PostLikeModel> call;
            // A state of 0 sends the form to the create endpoint and any other value to the update
            // endpoint. Both use an API instance built with the token of the signed-in user held
            // by DWApplication, unlike every other request in this class.
            if (state == 0) {
                call = APIUtil.getApi(DWApplication.getInstance().getUserInfo().getToken()).bfCompanyCertification(requestBody);
            } else {
                call = APIUtil.getApi(DWApplication.getInstance().getUserInfo().getToken()).bfJobCompanyCertifiedUpdate(requestBody);
            }
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        // Only the status from the reply model reaches the view, not the whole
                        // model.
                        mView.bfCompanyCertificationResult(response.body().getStatus());
                    } else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<PostLikeModel> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    //查询招聘家的认证状态
    @Override
    public void bfJobCompanySelectState(int uId) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            // Follows the same flow as the other queries: offline check, indicator, enqueue, then
            // dismiss and report the whole entity.
            Call<bfJobCompanySelectStateEntity> call = APIUtil.getApi().bfJobCompanySelectState(uId);
            call.enqueue(new Callback<bfJobCompanySelectStateEntity>() {
                @Override
                public void onResponse(Call<bfJobCompanySelectStateEntity> call, Response<bfJobCompanySelectStateEntity> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfJobCompanySelectStateResult(response.body());
                    } else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<bfJobCompanySelectStateEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    //修改招聘方信息
    @Override
    public void bfJobCompanyInfoUpdate(int jCId, int jCSize, int jCType, int bRId, String jCAddress, String jCEmail, File file) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            // The ints become decimal strings by concatenation. A null jCAddress or jCEmail is
            // sent as the text null rather than being left out.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("jCId", jCId + "")
                    .addFormDataPart("jCType", jCType + "")
                    .addFormDataPart("bRId", bRId + "")
                    .addFormDataPart("jCAddress", jCAddress + "")
                    .addFormDataPart("jCEmail", jCEmail + "")
                    .addFormDataPart("jCSize", jCSize + "");
            // The image is optional here; with a null file the update sends only the six text
            // fields.
            if (file != null) {
                builder.addFormDataPart("File", file.getAbsolutePath(), RequestBody.create(MediaType.parse("image/*"), file));
            }
            RequestBody requestBody = builder.build();
            // This update goes through getApi() with no token, unlike the certification submit
            // above.
            Call<PostLikeModel> call = APIUtil.getApi().bfJobCompanyInfoUpdate(requestBody);
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfJobCompanyInfoUpdateResult(response.body());
                    } else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<PostLikeModel> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    //获取招聘方认证信息
    @Override
    public void bfJobCompanyCertificationSelect(int uId) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            // The certification data is fetched by user id, with no token, and the whole entity is
            // handed to the view.
            Call<JobCompanyCertificationEntity> call = APIUtil.getApi().bfJobCompanyCertificationSelect(uId);
            call.enqueue(new Callback<JobCompanyCertificationEntity>() {
                @Override
                public void onResponse(Call<JobCompanyCertificationEntity> call, Response<JobCompanyCertificationEntity> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfJobCompanyCertificationSelectResult(response.body());
                    } else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<JobCompanyCertificationEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    //获取地理区域信息
    @Override
    public void bfRegionalSelectList() {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        } else {
            // Region data comes back as a raw ResponseBody and is read into a String for the view
            // to parse. No loading indicator is shown for this request.
            Call<ResponseBody> call = APIUtil.getApi().bfRegionalSelectList();
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccess()) {
                        try {
                            // Reading the body can throw IOException even after a 2xx reply; that
                            // case is shown with the same http_longtime text as a transport
                            // failure.
                            mView.bfRegionalSelectListResult(response.body().string());
                        } catch (IOException e) {
                            mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                        }
                    } else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // No dismissLoading is needed here because this method never raised the
                    // indicator.
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    //招聘方发布岗位
    @Override
    public void bfJobWorkInsert(int uId, int jTId, String jWName, int jWState, int jWMoney, int jWYear, int jWDiploma, String jWNote) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            // Every value is sent as a text part. Numeric codes such as jWMoney or jWDiploma
            // become decimal strings, and a null jWName or jWNote becomes the text null.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("uId", uId + "")
                    .addFormDataPart("jTId", jTId + "")
                    .addFormDataPart("jWName", jWName + "")
                    .addFormDataPart("jMState", jWState + "")
                    .addFormDataPart("jWMoney", jWMoney + "")
                    .addFormDataPart("jWYear", jWYear + "")
                    .addFormDataPart("jWNote", jWNote + "")
                    .addFormDataPart("jWDiploma", jWDiploma + "");

            RequestBody requestBody = builder.build();
            Call<PostLikeModel> call = APIUtil.getApi().bfJobWorkInsert(requestBody);
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfJobWorkInsertResult(response.body());
                    } else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<PostLikeModel> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    //招聘方修改岗位
    @Override
    public void bfJobWorkInfoUpdate(int uId, int jWId, int jTId, String jWName, int jWState, int jWMoney, int jWYear, int jWDiploma, String jWNote) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mActivity)) {
            mView.showFail(mActivity.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            // Carries the publish fields plus jWId, which names the post being edited, with uId
            // and the other values sent as text parts.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("uId", uId + "")
                    .addFormDataPart("jWId", jWId + "")
                    .addFormDataPart("jTId", jTId + "")
                    .addFormDataPart("jWName", jWName + "")
                    .addFormDataPart("jWState", jWState + "")
                    .addFormDataPart("jWMoney", jWMoney + "")
                    .addFormDataPart("jWYear", jWYear + "")
                    .addFormDataPart("jWNote", jWNote + "")
                    .addFormDataPart("jWDiploma", jWDiploma + "");

            RequestBody requestBody = builder.build();
            Call<PostLikeModel> call = APIUtil.getApi().bfJobWorkInfoUpdate(requestBody);
            call.enqueue(new Callback<PostLikeModel>() {
                @Override
                public void onResponse(Call<PostLikeModel> call, Response<PostLikeModel> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        // Success reuses bfJobWorkInsertResult, the callback used by publishing; a
                        // view that must tell an edit from a new post has to track which request
                        // it started.
                        mView.bfJobWorkInsertResult(response.body());
                    } else {
                        mView.showFail(mActivity.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<PostLikeModel> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mActivity.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }
}
