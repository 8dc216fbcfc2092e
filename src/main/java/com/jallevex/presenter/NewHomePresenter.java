/*
 * Drives the home screen's data loading for a view supplied through NewHomeContract. Each public
 * method checks connectivity through NetUtils, builds one Retrofit call from APIUtil.getApi(),
 * enqueues it, and hands the reply body to the matching result method on the view. The calls run
 * asynchronously, so results arrive in whatever order the server answers, and nothing here orders
 * or cancels them. The stored Context serves both the connectivity check and the message lookups,
 * and the stored view receives every callback. Depending on the method, a failure reaches the view
 * as a resource message through showFail, as an empty message through showFail or showGuiFail, or
 * not at all.
 */
package com.jallevex.presenter;

import android.content.Context;

import com.jallevex.R;
import com.jallevex.api.APIUtil;
import com.jallevex.contracl.NewHomeContract;
import com.jallevex.entity.HomeBannerEntity;
import com.jallevex.entity.HomeCourseDataEntity;
import com.jallevex.entity.HomeExpertEntity;
import com.jallevex.entity.HomePageSeriesCoursesEntity;
import com.jallevex.entity.HomePageSixBannerEntity;
import com.jallevex.entity.JobWorkEntity;
import com.jallevex.entity.NewsSelectEntity;
import com.jallevex.entity.PostEntity;
import com.jallevex.model.HomeLiveModel;
import com.jallevex.model.HomePageSeriesCoursesModel;
import com.jallevex.model.NewsSelectModel;
import com.jallevex.model.PostModel;
import com.jallevex.util.NetUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no request state of its own. Each method builds a fresh Retrofit Call, so overlapping
 * calls to the same method run independently and each delivers its own result.
 */
public class NewHomePresenter implements NewHomeContract.Presenter {
    /**
     * Used for the connectivity check that runs before any call is built, and for looking up the
     * message strings passed to showFail.
     */
    private Context mContext;
    /**
     * Target of every result and failure callback below, kept for the presenter's whole life.
     */
    private NewHomeContract.View mView;

    public NewHomePresenter(Context Context, NewHomeContract.View View) {
        mContext = Context;
        mView = View;
    }

    /**
     * Fetches one page of job listings, passing the ids and filter codes to the API unchanged and
     * in this order. When offline it reports R.string.network_error at once and sends nothing. A
     * non-2xx reply maps to json_error and a transport failure to http_longtime.
     */
    @Override
    public void bfJobWorkSelectList(int uId, int startPage, int bRId, int jWDiploma, int jWYear, int jWMoney, int jCSize, int jMState) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            Call<JobWorkEntity> call = APIUtil.getApi().bfJobWorkSelectList(uId, startPage, bRId, jWDiploma, jWYear, jWMoney, jCSize, jMState);
            call.enqueue(new Callback<JobWorkEntity>() {
                @Override
                public void onResponse(Call<JobWorkEntity> call, Response<JobWorkEntity> response) {
                    // Dismissed before branching so the indicator clears on both success and error
                    // replies. This method never calls showLoading itself.
                    mView.dismissLoading();
                    // isSuccess means a 2xx HTTP status. Any other status goes to the json_error
                    // branch, even if the reply has a body.
                    if (response.isSuccess()) {
                        mView.bfJobWorkSelectListResult(response.body());
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<JobWorkEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    /**
     * Loads the home news list. Unlike most methods here, it reports nothing when offline or when
     * the call fails, so the view only ever sees a success.
     */
    @Override
    public void findHomeNews() {
        if (NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            Call<List<NewsSelectModel>> call = APIUtil.getApi().findHomeNews();
            call.enqueue(new Callback<List<NewsSelectModel>>() {
                @Override
                public void onResponse(Call<List<NewsSelectModel>> call, Response<List<NewsSelectModel>> response) {
                    // A non-2xx status is dropped silently, leaving whatever the view already
                    // shows.
                    if (response.isSuccess()) {
                        mView.HomeNewsResult(response.body());
                    }

                }

                @Override
                public void onFailure(Call<List<NewsSelectModel>> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Follows the same silent pattern as findHomeNews, for the home post list: only a 2xx reply
     * reaches the view.
     */
    @Override
    public void findHomePost() {
        if (NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            Call<List<PostModel>> call = APIUtil.getApi().findHomePost();
            call.enqueue(new Callback<List<PostModel>>() {
                @Override
                public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                    if (response.isSuccess()) {
                        mView.HomePostResult(response.body());
                    }
                }

                @Override
                public void onFailure(Call<List<PostModel>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Fetches the guide content as raw text rather than a parsed entity. Every failure, including
     * being offline, goes through showGuiFail instead of showFail.
     */
    @Override
    public void getfindHomeguide() {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showGuiFail("");
        } else {
            Call<ResponseBody> call = APIUtil.getApi().getfindHomeguide();
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccess()) {
                        try {
                            // string() reads and closes the body, so it works only once. An
                            // IOException while reading takes the same showGuiFail path as an HTTP
                            // error.
                            mView.findHomeguideResult(response.body().string());
                        } catch (IOException e) {
                            mView.showGuiFail("");
                        }
                    } else {
                        mView.showGuiFail("");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    mView.showGuiFail("");
                }
            });
        }
    }

    /**
     * Unlike the other banner methods, this one unwraps the reply and passes only getData() to the
     * view.
     */
    @Override
    public void bfHomePageSixBannerTwo() {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            // The offline case and both error paths below pass the same empty argument, so the
            // view cannot tell these cases apart by their message.
            mView.showFail("");
        } else {
            Call<HomePageSixBannerEntity> call = APIUtil.getApi().bfHomePageSixBannerTwo();
            call.enqueue(new Callback<HomePageSixBannerEntity>() {
                @Override
                public void onResponse(Call<HomePageSixBannerEntity> call, Response<HomePageSixBannerEntity> response) {
                    if (response.isSuccess()) {
                        mView.bfHomePageSixBannerTwo(response.body().getData());
                    } else {
                        mView.showFail("");
                    }
                }

                @Override
                public void onFailure(Call<HomePageSixBannerEntity> call, Throwable t) {
                    mView.showFail("");
                }
            });
        }
    }

    /**
     * Loads the live-course banner. The reply is a HomeCourseDataEntity, the same type
     * bfCoursePlayBackList receives, but it goes to a different view method.
     */
    @Override
    public void bfHomePageBannerLive() {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail("");
        } else {
            Call<HomeCourseDataEntity> call = APIUtil.getApi().bfHomePageBannerLive();
            call.enqueue(new Callback<HomeCourseDataEntity>() {
                @Override
                public void onResponse(Call<HomeCourseDataEntity> call, Response<HomeCourseDataEntity> response) {
                    if (response.isSuccess()) {
                        mView.bfHomePageBannerLive(response.body());
                    } else {
                        mView.showFail("");
                    }
                }

                @Override
                public void onFailure(Call<HomeCourseDataEntity> call, Throwable t) {
                    mView.showFail("");
                }
            });
        }
    }

    @Override
    public void bfHomePageBannerPostTwo() {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail("");
        } else {
            Call<PostEntity> call = APIUtil.getApi().bfHomePageBannerPostTwo();
            call.enqueue(new Callback<PostEntity>() {
                @Override
                public void onResponse(Call<PostEntity> call, Response<PostEntity> response) {
                    if (response.isSuccess()) {
                        mView.bfHomePageBannerPostTwoResult(response.body());
                    } else {
                        mView.showFail("");
                    }
                }

                @Override
                public void onFailure(Call<PostEntity> call, Throwable t) {
                    mView.showFail("");
                }
            });
        }
    }

    /**
     * cId is forwarded unchanged as the only request parameter, and the parsed entity goes to
     * bfHomePageSeriesCoursesResult.
     */
    @Override
    public void bfHomePageSeriesCourses(int cId) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail("");
        } else {
            Call<HomePageSeriesCoursesEntity> call = APIUtil.getApi().bfHomePageSeriesCourses(cId);
            call.enqueue(new Callback<HomePageSeriesCoursesEntity>() {
                @Override
                public void onResponse(Call<HomePageSeriesCoursesEntity> call, Response<HomePageSeriesCoursesEntity> response) {
                    if (response.isSuccess()) {
                        mView.bfHomePageSeriesCoursesResult(response.body());
                    } else {
                        mView.showFail("");
                    }
                }

                @Override
                public void onFailure(Call<HomePageSeriesCoursesEntity> call, Throwable t) {
                    mView.showFail("");
                }
            });
        }
    }

    @Override
    public void bfHomePageBannerTwo() {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail("");
        } else {
            Call<HomeBannerEntity> call = APIUtil.getApi().bfHomePageBannerTwo();
            call.enqueue(new Callback<HomeBannerEntity>() {
                @Override
                public void onResponse(Call<HomeBannerEntity> call, Response<HomeBannerEntity> response) {
                    if (response.isSuccess()) {
                        mView.bfHomePageBannerTwo(response.body());
                    } else {
                        mView.showFail("");
                    }
                }

                @Override
                public void onFailure(Call<HomeBannerEntity> call, Throwable t) {
                    mView.showFail("");
                }
            });
        }
    }

    @Override
    public void bfHomePageBannerExpert() {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail("");
        } else {
            Call<HomeExpertEntity> call = APIUtil.getApi().bfHomePageBannerExpert();
            call.enqueue(new Callback<HomeExpertEntity>() {
                @Override
                public void onResponse(Call<HomeExpertEntity> call, Response<HomeExpertEntity> response) {
                    if (response.isSuccess()) {
                        mView.bfHomePageBannerExpertResult(response.body());
                    } else {
                        mView.showFail("");
                    }
                }

                @Override
                public void onFailure(Call<HomeExpertEntity> call, Throwable t) {
                    mView.showFail("");
                }
            });
        }
    }

    /**
     * Queries by cid and passes the HomeLiveModel reply to isLivebroadcastResule. No loading
     * indicator is shown for this check.
     */
    @Override
    public void isLivebroadcast(int cid) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail("");
        } else {
            Call<HomeLiveModel> call = APIUtil.getApi().isLivebroadcast(cid);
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

    /**
     * The reply is a bare JSON list rather than a wrapper entity, so the view receives a
     * List<HomePageSeriesCoursesModel> directly.
     */
    @Override
    public void bfHomePageFourClass() {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail("");
        } else {
            Call<List<HomePageSeriesCoursesModel>> call = APIUtil.getApi().bfHomePageFourClass();
            call.enqueue(new Callback<List<HomePageSeriesCoursesModel>>() {
                @Override
                public void onResponse(Call<List<HomePageSeriesCoursesModel>> call, Response<List<HomePageSeriesCoursesModel>> response) {
                    if (response.isSuccess()) {
                        mView.bfHomePageFourClassResult(response.body());
                    } else {
                        mView.showFail("");
                    }
                }

                @Override
                public void onFailure(Call<List<HomePageSeriesCoursesModel>> call, Throwable t) {
                    mView.showFail("");
                }
            });
        }
    }

    /**
     * Paged news load. The indicator is shown only after the connectivity check passes, so the
     * offline path never leaves a spinner to dismiss.
     */
    @Override
    public void getNewsSelect(int uId, int startPage) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail("");
        } else {
            // Shown before enqueue. Each callback below dismisses it first, so every finished call
            // clears it exactly once.
            mView.showLoading();
            Call<NewsSelectEntity> call = APIUtil.getApi().getNewsSelect(uId, startPage);
            call.enqueue(new Callback<NewsSelectEntity>() {
                @Override
                public void onResponse(Call<NewsSelectEntity> call, Response<NewsSelectEntity> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.NewsSelectResult(response.body());
                    } else {
                        mView.showFail("");
                    }
                }

                @Override
                public void onFailure(Call<NewsSelectEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail("");
                }
            });
        }
    }

    /**
     * Uses the same show-then-dismiss pairing as getNewsSelect, for one page of course playback
     * entries selected by startPage.
     */
    @Override
    public void bfCoursePlayBackList(int startPage) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail("");
        } else {
            mView.showLoading();
            Call<HomeCourseDataEntity> call = APIUtil.getApi().bfCoursePlayBackList(startPage);
            call.enqueue(new Callback<HomeCourseDataEntity>() {
                @Override
                public void onResponse(Call<HomeCourseDataEntity> call, Response<HomeCourseDataEntity> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfCoursePlayBackListResult(response.body());
                    } else {
                        mView.showFail("");
                    }
                }

                @Override
                public void onFailure(Call<HomeCourseDataEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail("");
                }
            });
        }
    }

    /**
     * Sends a request for course cId and ignores the outcome. enqueue is still required, because a
     * Retrofit Call sends nothing until it is executed or enqueued. Both the reply and any failure
     * are discarded, so only the offline case reaches the view.
     */
    @Override
    public void bfCourseUpdateCNumAdd(int cId) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail("");
        } else {
            Call<ResponseBody> call = APIUtil.getApi().bfCourseUpdateCNumAdd(cId);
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
}
