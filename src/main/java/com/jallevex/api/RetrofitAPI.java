/*
 * Describes the app's HTTP backend as a Retrofit interface: each method binds one server path and
 * HTTP verb, and Retrofit generates the implementation that builds a request from the annotated
 * arguments. Arguments reach the server in three ways: in the URL query through Query or QueryMap,
 * in a form-encoded body through Field, or as a ready-made RequestBody through Body. Replies
 * arrive either converted into the entity, model and response types or as a raw ResponseBody that
 * the caller parses. The interface holds no state, and every method returns a Call that runs once,
 * with execute or enqueue, and must be cloned to be sent again.
 */
package com.jallevex.api;

import com.jallevex.entity.CarEntTalentEntitiy;
import com.jallevex.entity.CommentEntity;
import com.jallevex.entity.CompanyInfoSelectEntity;
import com.jallevex.entity.CourseDirectorEntity;
import com.jallevex.entity.CourseEntity;
import com.jallevex.entity.CourseFirstEntity;
import com.jallevex.entity.CurrEavlEntity;
import com.jallevex.entity.HomeBannerEntity;
import com.jallevex.entity.HomeCourseDataEntity;
import com.jallevex.entity.HomeExpertEntity;
import com.jallevex.entity.HomePageSeriesCoursesEntity;
import com.jallevex.entity.HomePageSixBannerEntity;
import com.jallevex.entity.JobCompanyCertificationEntity;
import com.jallevex.entity.JobIntentionEntity;
import com.jallevex.entity.JobResumeEntity;
import com.jallevex.entity.JobResumeExperienceEntity;
import com.jallevex.entity.JobWorkEntity;
import com.jallevex.entity.MyCollCurrEntity;
import com.jallevex.entity.MyCurrEntity;
import com.jallevex.entity.NewsCommentEntity;
import com.jallevex.entity.NewsSelectEntity;
import com.jallevex.entity.PositionEntity;
import com.jallevex.entity.PostEntity;
import com.jallevex.entity.SearchCurrEntity;
import com.jallevex.entity.UserInfoEntity;
import com.jallevex.entity.bfJobCompanySelectStateEntity;
import com.jallevex.model.AllCourseBean;
import com.jallevex.model.CourseTypeBean;
import com.jallevex.model.CurrDetailsModel;
import com.jallevex.model.ForgetPwdModel;
import com.jallevex.model.HomeLiveModel;
import com.jallevex.model.HomePageSeriesCoursesModel;
import com.jallevex.model.JobTypeModel;
import com.jallevex.model.LiveCrouseBean;
import com.jallevex.model.LookRoomModel;
import com.jallevex.model.NewsSelectModel;
import com.jallevex.model.PlayModel;
import com.jallevex.model.PostLikeModel;
import com.jallevex.model.PostModel;
import com.jallevex.model.SendPwdModel;
import com.jallevex.model.StudentModel;
import com.jallevex.model.TeacherTModel;
import com.jallevex.response.BindingResponse;
import com.jallevex.response.CurrResponse;
import com.jallevex.response.DeletePostResponse;
import com.jallevex.response.NewsDetailsResponse;
import com.jallevex.response.PostResponse;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit2.0使用
 */

public interface RetrofitAPI {

    //验证码校验
    @POST("BFUserController/sendPwd.do")
    Call<SendPwdModel> sendPwd(@QueryMap Map<String, Object> params);


    /**
     * 注册
     *
     * @param params
     * @return
     */
    //手机号注册
    @POST("BFUserController/bfUserRegistered.do")
    Call<UserInfoEntity> UserRegistered(@QueryMap Map<String, Object> params);

    //手机号登录
    @POST("BFUserController/bfUserLogin.do")
    Call<UserInfoEntity> UserLogin(@QueryMap Map<String, Object> params);

    //退出登录
    @POST("BFUserController/bfUserLogOut.do")
    Call<ResponseBody> UserLogOut();


    //查询课程名称
    @GET("userBuy/courseName.do")
    Call<ResponseBody> courseName(@QueryMap Map<String, Object> params);

    /**
     * The ccvideo paths have no ".do" suffix, unlike the controller paths elsewhere in this
     * interface, and each is resolved as written against the Retrofit base URL. Each map entry
     * becomes one query parameter whose value comes from its toString. For example, keys a and b
     * holding 5 and "x" give ?a=5&b=x, in the map's iteration order. Retrofit rejects a null map,
     * key or value with an IllegalArgumentException when it builds the request, so callers must
     * leave out empty entries. The reply is not converted: the caller reads the ResponseBody and
     * then closes it.
     */
    @GET("ccvideo/findBack")
    Call<ResponseBody> findBack(@QueryMap Map<String, Object> params);


    /**
     * 获取房间列表接口
     *
     * @param params
     * @return
     */
    @GET("ccvideo/findRoom")
    Call<ResponseBody> getFindRoomList(@QueryMap Map<String, Object> params);

    /**
     * 学生登录接口
     *
     * @param params
     * @return
     */
    @GET("ccvideo/stuLogin")
    Call<StudentModel> studentLogin(@QueryMap Map<String, Object> params);

    /**
     * 教师登录接口
     *
     * @param params
     * @return
     */
    @GET("ccvideo/teacLogin")
    Call<TeacherTModel> teacherLogin(@QueryMap Map<String, Object> params);


    /**
     * 进入直播间接口
     *
     * @param params
     * @return
     */
    @GET("ccvideo/lookRoom")
    Call<LookRoomModel> lookRoom(@QueryMap Map<String, Object> params);

    /**
     * The Java name getRoom differs from the path ccvideo/playRoom, so anyone tracing the endpoint
     * must search for the path string and not the method name. The QueryMap follows the same rules
     * as findBack: the caller alone decides which keys the server sees, and a null value fails
     * before anything is sent. The raw ResponseBody can be read only once. Calling string()
     * buffers and consumes the whole body, so a second read gets nothing, and the body should be
     * closed after use.
     */
    @GET("ccvideo/playRoom")
    Call<ResponseBody> getRoom(@QueryMap Map<String, Object> params);

    /**
     * Takes no arguments and so sends a bare GET with no query string, which leaves the server
     * nothing in the request to narrow the list by. The per-student variant below uses a different
     * path, ccvideo/findRoomLookStu, and takes a QueryMap. Code that needs a filtered list must
     * therefore call that variant, because adding keys here would mean changing this signature.
     * The reply stays raw and is parsed by the caller.
     */
    @GET("ccvideo/findRoomLook")
    Call<ResponseBody> getFindRoomLookList();


    /**
     * This method and findRoomLookStu below call the same path, ccvideo/findRoomLookStu, with the
     * same QueryMap. They differ only in the result type. This one hands back the raw ResponseBody
     * for callers that pick fields out of the JSON themselves. The next one has the converter
     * build a StudentModel. Because the two declarations repeat the path, a change to that path or
     * to the expected keys has to be made in both, or the two ways of reading the endpoint drift
     * apart.
     */
    @GET("ccvideo/findRoomLookStu")
    Call<ResponseBody> getFindRoomLookListStu(@QueryMap Map<String, Object> params);

    /**
     * Sends the same request as the method above, but the reply is converted into StudentModel by
     * the converter set on the Retrofit instance. studentLogin also returns StudentModel, from
     * ccvideo/stuLogin, so two endpoints share this shape, and a change to the model affects both.
     * If the body cannot be converted, the call fails through onFailure, or through an exception
     * from execute, instead of delivering a result.
     */
    @GET("ccvideo/findRoomLookStu")
    Call<StudentModel> findRoomLookStu(@QueryMap Map<String, Object> params);

    /**
     * 回放视频
     *
     * @param params
     * @return
     */
    @GET("ccvideo/playBack")
    Call<PlayModel> playBack(@QueryMap Map<String, Object> params);


    /**
     * Sends a plain GET to ccvideo/findVideo with no parameters and returns the listing unparsed.
     * A ResponseBody holds its connection open until it is fully read or closed. A caller that
     * only checks the status code should still close the body, or OkHttp cannot return the
     * connection to its pool.
     */
    @GET("ccvideo/findVideo")
    Call<ResponseBody> findVideo();

    /**
     * A GET with no path, together with the Url parameter, lets the caller pass the address at
     * call time. An absolute URL replaces the base URL entirely, and a relative one is resolved
     * against it. Retrofit requires this combination: a path in GET together with a Url parameter
     * is rejected when the method is parsed. There is no Streaming annotation, so the whole body
     * is buffered in memory before the callback or execute returns. The size of the file therefore
     * sets the memory the download needs.
     */
    @GET
    Call<ResponseBody> downloadApkFile(@Url String url);


    /**
     * 上传视频之前，添加视频名 和描述
     */
    @GET("ccvideo/addVideo")
    Call<ResponseBody> addVideo(@QueryMap Map<String, Object> map);


    /**
     * The return type is a List, so the reply must be a top-level JSON array, not an object that
     * wraps one. Retrofit passes the method's full generic return type, List of NewsSelectModel,
     * to the converter, which builds one model per array element. The type parameter therefore has
     * to stay concrete in this signature. The paged news query further down returns
     * NewsSelectEntity instead, so the two news reads are parsed into different types.
     */
    @GET("BfHomePage/findHomeNews.do")
    Call<List<NewsSelectModel>> findHomeNews();

    /**
     * Follows the same pattern as findHomeNews, but for forum posts: the reply must be a top-level
     * array, and each element becomes a PostModel. The paged post list, getPostSelect, and the
     * collected and own-post queries return PostEntity instead. The home-page posts and the paged
     * posts are therefore parsed into separate types, and a field added on the server appears in
     * only the type that declares it.
     */
    @GET("BfHomePage/findHomePost.do")
    Call<List<PostModel>> findHomePost();



    /* ========================== 新首页接口 ================================*/

    /**
     * 首页版本检测
     *
     * @return
     */
    @GET("BFUserController/bfAppVersionCheck.do?vState=0")
    Call<ResponseBody> bfAppVersionCheck();


    /**
     * 首页：精品课程
     *
     * @return
     */
    @GET("BfHomePage/findHomeMiddle.do")
    Call<ResponseBody> findHomeMiddle();


    /**
     * Like findHomeMiddle and findHomeBanner around it, this method takes no parameters and
     * returns a raw ResponseBody. No model type declares the shape of the reply, so every field
     * the home page uses is picked out by name in the calling code. A renamed field on the server
     * therefore shows up only at run time, in that parsing, never at compile time.
     */
    @GET("BfHomePage/findHomeBottom.do")
    Call<ResponseBody> findHomeBottom();


    /**
     * 首页banner
     *
     * @return
     */
    @GET("BfHomePage/findHomeBanner.do")
    Call<ResponseBody> findHomeBanner();


    /**
     * 首页找培训
     *
     * @return
     */
    @GET("BfHomePage/getfindHomefrequency.do")
    Call<ResponseBody> getfindHomefrequency();


    /**
     * 首页学指导
     *
     * @return
     */
    @GET("BfHomePage/getfindHomeguide.do")
    Call<ResponseBody> getfindHomeguide();


    /*-------------------------------------- 帖子 ------------------------------------------------*/

    /**
     * 帖子列表接口(动态)  近一月
     *
     * @param params 当前页码（第n页）startPage=msg.arg1;
     * 选择类型(0：最新、1：精华、2：热贴)  只填写一项 其用 选择类型（0？：0？最新、1？：1？精华、2？：2？热帖）
     * 合集id										如果选填，选择类型需填写(0)；   并且合集id=？；
     * 合集id				tId=0								如果有 合集id 则选填此项 否则不用填写；
     * @return
     */
    @GET("BfBbsController/bfBbsPostSelectListThree.do")
    Call<PostEntity> getPostSelect(@QueryMap Map<String, Object> params);

    /**
     * 帖子详情
     *
     * @param pId
     * @param uId
     * @return
     */
    @GET("BfBbsController/bfBbsPostSelectByPIdThree.do")
    Call<PostResponse> bfBbsPostSelectByPIds(@Query("pId") int pId, @Query("uId") int uId);

    /**
     * t帖子点赞一边接口
     *
     * @param params
     * @return
     */
    @GET("BfBbsController/bfBbsPostLikeUpdate.do")
    Call<PostLikeModel>
    PostLikeUpdate(@QueryMap Map<String, Object> params);

    /**
     * 帖子点赞两边接口
     *
     * @param params
     * @return
     */
    @GET("BfBbsController/bfBbsPostCommentLike.do")
    Call<PostLikeModel>
    PostCommentLike(@QueryMap Map<String, Object> params);

    /**
     * 帖子收藏接口
     *
     * @param params
     * @return
     */
    @GET("BfBbsController/bfBbsPostCollectUpdate.do")
    Call<PostLikeModel>
    PostCollectUpdate(@QueryMap Map<String, Object> params);


    /**
     * 帖子评论接口
     *
     * @param params
     * @param pCComment
     * @return
     */
    @POST("BfBbsController/bfBbsPostContCommentOrReply.do")
    @FormUrlEncoded
    Call<CommentEntity> PostContCommentOrReply(@QueryMap Map<String, Object> params,
                                               @Field("pCComment") String pCComment);


    /**
     * 帖子评论查询接口
     *
     * @param params
     * @return
     */
    @GET("BfBbsController/bfBbsPostCommentSelectByPId.do")
    Call<CommentEntity>
    getCommentSelectByPId(@QueryMap Map<String, Object> params);

    /**
     * 帖子浏览量（每进入一次帖子时加一，进入页时调用）
     *
     * @param params
     * @return
     */
    @GET("BfBbsController/bfBbsPostPNumInsert.do")
    Call<ResponseBody> PostPNumInsert(@QueryMap Map<String, Object> params);


    /*-------------------------------------- 新闻 ------------------------------------------------*/

    //查新闻
    @GET("BfNewsController/bfNewsSelect.do")
    Call<NewsSelectEntity> getNewsSelect(@Query("uId") int uId, @Query("startPage") int startPage);

    /**
     * Both ids are primitive int, so both are always sent, even when they are 0; they cannot be
     * null or left out. For example, nId 12 and uId 3 give ?nId=12&uId=3, in declaration order.
     * The argument order is not the same across the news methods: this one takes nId first, while
     * bfNewsLikedState and bfNewsCollectState take uId first. Callers passing two ints by position
     * must check each signature, because swapped values still compile. The reply is converted into
     * NewsDetailsResponse.
     */
    @GET("BfNewsController/bfNewsSelectByNId.do")
    Call<NewsDetailsResponse> bfNewsSelectByNId(@Query("nId") int nId, @Query("uId") int uId);


    //新闻点赞
    @GET("BfNewsController/bfNewsLikedState.do")
    Call<PostLikeModel> bfNewsLikedState(@Query("uId") int uId, @Query("nId") int nId, @Query("liked") int liked);

    //新闻收藏
    @GET("BfNewsController/bfNewsCollectState.do")
    Call<PostLikeModel> bfNewsCollectState(@Query("uId") int uId, @Query("nId") int nId, @Query("colled") int colled);

    //新闻浏览量
    @GET("BfNewsController/bfNewsViewsInsert.do")
    Call<ResponseBody> bfNewsViewsInsert(@Query("nId") int nId);


    /*-------------------------------------- 新闻评论 -----------------------------------------------*/

    //查新闻评论
    @GET("BfNewsController/bfNewsCommentSelect.do")
    Call<NewsCommentEntity> NewsCommentSelect(@Query("uId") int uId,
                                              @Query("nId") int nId,
                                              @Query("startPage") String page);

    //发布新闻评论
    @POST("BfNewsController/bfNewsCommentOrReply.do")
    @FormUrlEncoded
    Call<NewsCommentEntity> NewsCommentOrReply(@QueryMap Map<String, Object> params,
                                               @Field("nCComment") String nccomment);

    //新闻评论点赞
    @GET("BfNewsController/bfNewsCommentLikedState.do")
    Call<PostLikeModel> NewsCommentLikedState(@QueryMap Map<String, Object> params);


    /*-------------------------------------- 我的 -----------------------------------------------*/

    //个人中心-收藏的课程
    @GET("BFUserController/bfCourseRecgSelectByUId.do")
    Call<MyCurrEntity>
    CourseRecgSelectByUId(@Query("uId") int uId);


    //个人中心-收藏的帖子
    @GET("BfBbsController/bfBbsPostCollectSelectByUIdThree.do")
    Call<PostEntity>
    BbsPostSelectCollectByUId(@Query("uId") int uId, @Query("startPage") String startPage);


    //个人中心-我的帖子
    @GET("BfBbsController/bfBbsPostSelectByUIdThree.do")
    Call<PostEntity>
    UserPostSelectByUId(@Query("uId") int uId, @Query("startPage") String startPage);


    //个人中心-收藏的课程
    @GET("BFUserController/bfCourseCollectSelectByUId.do")
    Call<MyCollCurrEntity>
    bfCourseCollectSelectByUId(@Query("uId") int uId, @Query("startPage") String startPage);


    //个人中心-收藏的新闻
    @GET("BfNewsController/bfNewsCollectSelectByUId.do")
    Call<NewsSelectEntity>
    bfNewsCollectSelectByUId(@Query("uId") int uId, @Query("startPage") String startPage);


    //个人信息中心-手机绑定 微信 微博 QQ
    @GET("login/bfThirdPartBindSelectByUId.do")
    Call<BindingResponse> bfThirdPartBindSelectByUId();


    //解除绑定
    @GET("login/bfThirdPartBindDeleteByBState.do")
    Call<BindingResponse> bfThirdPartBindDeleteByBState(@Query("bState") int bState);


    //上传推送 token
    @POST("login/bfJobPhoneTokenInsert.do")
    Call<ResponseBody> bfJobPhoneTokenInsert(@Query("uId") int uId,
                                             @Query("jpType") int jpType,
                                             @Query("jpToken") String jpToken);


    //我的帖子删除
    @GET("BfBbsController/bfUserPostDeleteByPId.do")
    Call<DeletePostResponse> bfUserPostDeleteByPId(@Query("pId") int pId);


    //发布我的帖子
    @POST("BfBbsController/bfBbsPostReleaseInsertAndroid.do")
    @FormUrlEncoded
    Call<PostLikeModel> bfBbsPostReleaseInsertAndroid
    (@QueryMap Map<String, Object> params,
     @Field("pTitle") String title,
     @Field("pCcont") String pCcont,
     @Field("photoFiles[]") String[] photoFiles,
     @Field("pPCont[]") String[] pPCont);


    //发布我的帖子-编辑
    @POST("BfBbsController/bfUserPostUpdateByPIdAND.do")
    @FormUrlEncoded
    Call<PostLikeModel> bfUserPostUpdateByPIdAND
    (@QueryMap Map<String, Object> params,
     @Field("pTitle") String title,
     @Field("pCcont") String pCcont,
     @Field("photoFiles[]") String[] photoFiles,
     @Field("pPCont[]") String[] pPCont);


    //id   修改个人信息接口   昵称  AND 简介 修改
    @POST("BFUserController/bfUserPersonalCenterUpdate.do")
    @FormUrlEncoded
    Call<ResponseBody> bfUserPersonalCenterUpdate(@Query("uId") int uId,
                                                  @Field("iNickName") String iNickName,
                                                  @Field("iIntr") String iIntr
    );

    //修改头像接口
    @POST("BFUserController/bfUserPhotoUpdate.do")
    @FormUrlEncoded
    Call<ResponseBody> updateUserPhoto(@QueryMap Map<String, Object> params,
                                       @Field("photoFile") String photoFile
    );

    //1第三方接口判断是否存在添加     2 是直接登录，3 否跳到手机
    @POST("BFUserController/bfUserForeignLogin.do")
    Call<UserInfoEntity> bfUserForeignLogin(@Query("bState") int bState,
                                            @Query("bKey") String bKey);

    //绑定手机接口
    @POST("BFUserController/bfUserBindPhoneNumber.do")
    Call<UserInfoEntity> bfUserBindPhoneNumber(
            @QueryMap Map<String, Object> params);


    //忘记密码
    @POST("BFUserController/bfUserRetrievePwd.do")
    Call<ForgetPwdModel> bfUserRetrievePwd(
            @QueryMap Map<String, Object> params);

    /**
     * Uses the same verb and path as bfUserRetrievePwd above; only the result differs, a raw
     * ResponseBody instead of ForgetPwdModel, for a caller that reads the reply itself. As with
     * the other POST methods here that take only a QueryMap, every parameter travels in the URL
     * query string and the request body is empty. A change to the path or to the expected keys has
     * to be made in both declarations.
     */
    @POST("BFUserController/bfUserRetrievePwd.do")
    Call<ResponseBody> UserRetrievePwd(
            @QueryMap Map<String, Object> params);


    //添加学校code
    @GET("class/addSchoolVip.do")
    Call<ResponseBody> addSchoolVip(@Query("uid") int uid, @Query("vipcode") String vipcode);

    //课程搜索
    @POST("class/like.do")
    @FormUrlEncoded
    Call<SearchCurrEntity> searchCurr(@Field("ctitle") String courseTitle);

    //搜索帖子
    @POST("BfBbsController/bfBbsPostSelectByTitle.do")
    @FormUrlEncoded
    Call<PostEntity> bfBbsPostSelectByTitle(@Query("uId") int uId, @Query("pageStart") int pageStart, @Field("search") String strName);


    //课程标题
    @GET("BfHomePage/bfHomePageFourClass.do")
    Call<List<HomePageSeriesCoursesModel>> bfHomePageFourClass();

    //课程分类
    @GET("bfCourseClass/bfCourseClassOne.do")
    Call<ResponseBody> bfCourseClassOne();

    //查询课程
    @GET("bfSeries/bfCourseSeriesSelectByCSId.do")
    Call<CurrResponse> bfCourseSeriesSelectByCSId(@Query("cSId") int courseId);

    //查询课程收藏
    @GET("bfSeries/bfCourseCollectSelectList.do")
    Call<ResponseBody> bfCourseCollectSelectList(@Query("ciid") int ciid,
                                                 @Query("cistate") int cistate);


    //评论与回复
    @POST("bfSeries/isCommentOrReply.do")
    @FormUrlEncoded
    Call<CurrEavlEntity> CommentOrReply(@Query("uid") int uid,
                                        @Query("ciid") int ciid,
                                        @Field("ceeval") String title,
                                        @Query("cistate") int cistate);

    /**
     * 经济效益，社会效益
     *
     * @param cId
     * @return
     */
    @GET("BfHomePage/bfHomePageSeriesCourses.do")
    Call<HomePageSeriesCoursesEntity> bfHomePageSeriesCourses(@Query("cId") int cId);


    /**
     * 首页精良某一个项目查看更多直播课程
     */
    @GET("bfCourse/course.do")
    Call<CourseEntity> getCourseList(@Query("coid") int coid, @Query("cKey") int cKey, @Query("startPage") int startPage);


    /**
     * 回放课程
     */
    @GET("bfCourse/getBackCourse.do")
    Call<CourseEntity> getBackCourse();


    /**
     * 课程计数加一
     */
    @GET("bfCourse/bfCourseUpdateCNumAdd.do")
    Call<ResponseBody> bfCourseUpdateCNumAdd(@Query("cId") int cId);


    /**
     * 首页终生学习，培访时间安排
     */
    @GET("BfHomePage/bfHomePageBannerPostTwo.do")
    Call<PostEntity> bfHomePageBannerPostTwo();


    /**
     * 首页匠心筑梦
     */
    @GET("BfHomePage/bfHomePageBannerTwo.do")
    Call<HomeBannerEntity> bfHomePageBannerTwo();


    /**
     * 首页专家库
     */
    @GET("BfHomePage/bfHomePageBannerExpert.do")
    Call<HomeExpertEntity> bfHomePageBannerExpert();

    /**
     * 首页，首页视频播放，课件介绍，课程目录
     */
    @GET("BFUserController/bfCourseDirectorySelect.do")
    Call<CourseDirectorEntity> bfCourseDirectorySelect(@Query("cSId") int cSId);


    /**
     * 首页下面的，直播与课程首页
     */
    @GET("BfHomePage/bfHomePageBannerLive.do")
    Call<HomeCourseDataEntity> bfHomePageBannerLive();


    /**
     * 首页，首页视频播放
     */
    @GET("bfCourseClass/findAllCourse.do")
    Call<AllCourseBean> getAllCourse();


    /**
     * 课程分类
     */
    @GET("bfCourseClass/findCourseCategory.do")
    Call<CourseTypeBean> getCoursType();


    /**
     * 课程页 banner
     */
    @GET("bfCourseClass/findCourseBanner.do")
    Call<ResponseBody> getNewCrousBanner();


    /**
     * 课程根据分类标签查询
     */
    @GET("bfCourseClass/findAllCourseByCsid.do")
    Call<ResponseBody> getCourseByCsid(@Query("cid") int csid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 课程收藏
     */
    @GET("bfLogCoursecollectController/coursecollect.do")
    Call<ResponseBody> courseCollection(@QueryMap Map<String, Object> params);


    /**
     * 首页下面主讲老师（整个页面）查询状态
     */
    @GET("BfHomePage/bfHomePageSixBannerTwo.do")
    Call<HomePageSixBannerEntity> bfHomePageSixBannerTwo();

    /**
     * 发布帖子
     *
     * @param params
     * @return
     */
    @POST("BfBbsController/bfBbsPostInsertThree.do")
    Call<PostLikeModel> bfBbsPostInsertThree(@Body RequestBody params);


    //获取公司 课程 列表
    @GET("bfCourse/bfCourseByTeacherIdList.do")
    Call<LiveCrouseBean>
    getCrouseList(@Query("uId") int uId, @Query("startPage") int startPage);


    //删除视频 提交状态
    @GET("bfCourse/bfCourseDeleteByTeacher.do")
    Call<ResponseBody> delCrouse(@Query("uId") int uId, @Query("cId") int cId);


    //生成课程回放
    @GET("bfCourse/bfCourseByTeacherIdPlayBackUpdate.do")
    Call<ResponseBody> getGenerationPlayback(@Query("uId") int uId, @Query("cId") int cId);


    //添加新的直播课程
    @POST("bfCourse/bfCourseSelectTeacherInsert.do")
    Call<ResponseBody> createLiveCourse(@Body RequestBody courseBean);


    //编辑课程
    @POST("bfCourse/bfCourseByTeacherIdUpdate.do")
    Call<ResponseBody> editorLiveCourse(@Body RequestBody courseBean);

    //查询系列课程数据
    @GET("bfSeries/seriesData.do")
    Call<CurrDetailsModel> getSeriesData(@QueryMap Map<String, Object> params);


    //获取 最新精品课程
    @GET("bfCourse/courseFirst.do")
    Call<CourseFirstEntity> getCourseFirstList();

    //是否直播  参数cid=123
    @GET("BfHomePage/isLivebroadcast.do")
    Call<HomeLiveModel>
    isLivebroadcast(@Query("cid") int cId);


    //结束直播
    @GET("ccvideo/endLive")
    Call<ResponseBody>
    endLive(@QueryMap Map<String, Object> params);


    /**
     * 我的课程界面 直播课程
     *
     */
    @GET("bfCourse/bfCoursePlayBackList.do")
    Call<HomeCourseDataEntity>
    bfCoursePlayBackList(@Query("startPage") int startPage);

    //查询对应直播课程的 roomId
    @GET("bfCourse/bfCourseSelectRoomIdByCSId.do")
    Call<ResponseBody>
    bfCourseSelectRoomIdByCSId(@Query("cSId") int cSId);

    /**
     * 求职页面
     */
    //1.查询公司是否认证
    @GET("bfJobController/bfJobCompanySelectState.do.do")
    Call<bfJobCompanySelectStateEntity> bfJobCompanySelectState(@Query("uId") int uId);

    //2.查询岗位消息
    @GET("bfJobController/bfJobIntentionSelectUId.do")
    Call<JobWorkEntity>
    bfJobIntentionSelectUId(@Query("uId") int uId,
                            @Query("startPage") int startPage
    );

    //3.查询求职
    @GET("bfJobController/bfJobWorkSelectList.do")
    Call<JobWorkEntity>
    bfJobWorkSelectList(@Query("uId") int uId,
                        @Query("startPage") int startPage,
                        @Query("bRId") int bRId,
                        @Query("jWDiploma") int jWDiploma,
                        @Query("jWYear") int jWYear,
                        @Query("jWMoney") int jWMoney,
                        @Query("jCSize") int jCSize,
                        @Query("jMState") int jMState
    );

    //4.查询人才
    @GET("bfJobController/bfJobWorkJTIdSelectList.do")
    Call<CarEntTalentEntitiy> bfJobWorkJTIdSelectList(@Query("jTId") int jTId,
                                                      @Query("jWId") int jWId
    );

    //5.查询人才时岗位类型（相关职位）
    @GET("bfJobController/bfJobTypeSelectList.do")
    Call<List<JobTypeModel>> bfJobTypeSelectList();

    //6.保存求职信息
    @GET("bfJobController/bfJobIntentionInsert.do")
    Call<PostLikeModel> bfJobIntentionInsert(@Query("uId") int uId,
                                             @Query("jWId") int jWId);


    //7.查询岗位意向
    @GET("bfJobController/bfJobIntentionSelectList.do")
    Call<JobIntentionEntity>
    bfJobIntentionSelectList(@Query("jWId") int jWId);

    //8.查看人们
    @GET("bfJobController/bfJobWorkJWKeyUpdate.do")
    Call<PostLikeModel> bfJobWorkJWKeyUpdate(@Query("jWId") int jWId);

    //10.查询分类信息
    @GET("bfJobController/bfRegionalSelectList.do")
    Call<ResponseBody> bfRegionalSelectList();

    //查询公司信息
    @GET("bfJobController/bfCompanyInfoSelect.do")
    Call<CompanyInfoSelectEntity>
    bfCompanyInfoSelect(@Query("uId") int uId);

    //查询模板
    @GET("bfJobController/bfJobResumeSelect.do")
    Call<JobResumeEntity>
    bfJobResumeSelect(@Query("uId") int uId);

    //查询工作经验
    @GET("bfJobController/bfJobResumeExperienceSelect.do")
    Call<JobResumeExperienceEntity>
    bfJobResumeExperienceSelect(@Query("uId") int uId);

    //查询模板代码
    @GET("bfJobController/bfJobWorkInfoSelect.do")
    Call<PositionEntity> bfJobWorkInfoSelect(@Query("uId") int uId,
                                             @Query("jWId") int jWId);

    //查询当前公司的所有岗位
    @GET("bfJobController/bfJobWorkSelectListByCom.do")
    Call<CarEntTalentEntitiy>
    bfJobWorkSelectListByCom(@Query("uId") int uId);

    //岗位.删除工作经验
    @GET("bfJobController/bfJobExperienceDelete.do")
    Call<PostLikeModel>
    bfJobExperienceDelete(@Query("jEId") int jEId);

    //岗位.添加工作经验
    @POST("bfJobController/bfJobExperienceInsert.do")
    @FormUrlEncoded
    Call<PostLikeModel> bfJobExperienceInsert
    (@Query("uId") int applicationId,
     @Field("jECompany") String unitName,
     @Field("jEJob") String postName,
     @Field("jEStartTime") String startTime,
     @Field("jEEndTime") String endTime,
     @Field("jEContent") String jobContent);

    //岗位.修改工作经验
    @POST("bfJobController/bfJobExperienceUpdate.do")
    @FormUrlEncoded
    Call<PostLikeModel> bfJobExperienceUpdate
    (@Query("uId") int applicationId,
     @Query("jEId") int jEId,
     @Field("jECompany") String unitName,
     @Field("jEJob") String postName,
     @Field("jEStartTime") String startTime,
     @Field("jEEndTime") String endTime,
     @Field("jEContent") String jobContent);

    //岗位.删除学习经历
    @GET("bfJobController/bfJobLearnDelete.do")
    Call<PostLikeModel> bfJobLearnDelete(@Query("jLId") int jLId);

    //岗位.添加学习经历
    @POST("bfJobController/bfJobLearnInsert.do")
    @FormUrlEncoded
    Call<PostLikeModel> bfJobLearnInsert
    (@Query("uId") int applicationId,
     @Field("jLSchool") String school,
     @Field("jLLearn") String learn,
     @Field("jLStarTime") String startTime,
     @Field("jLEndTime") String endTime);

    //岗位.修改学习经历
    @POST("bfJobController/bfJobLearnUpdate.do")
    @FormUrlEncoded
    Call<PostLikeModel> bfJobLearnUpdate
    (@Query("uId") int applicationId,
     @Query("jLId") int jLId,
     @Field("jLSchool") String school,
     @Field("jLLearn") String learn,
     @Field("jLStarTime") String startTime,
     @Field("jLEndTime") String endTime);

    //简历.删除简历
    @GET("bfJobController/bfJobResumeDelete.do")
    Call<PostLikeModel> bfJobResumeDelete(@Query("uId") int uId);

    //简历.添加简历
    @POST("bfJobController/bfJobResumeInsert.do")
    Call<PostLikeModel> bfJobResumeInsert(@Body RequestBody resumeInsertBody);

    //简历.修改简历信息
    @POST("bfJobController/bfJobResumeInfoUpdate.do")
    Call<PostLikeModel> bfJobResumeInfoUpdate(@Body RequestBody resumeInfoUpdateBody);

    //简历.删除简历附件
    @GET("bfJobController/bfJobResumeJRreUrlDelete.do")
    Call<PostLikeModel> bfJobResumeJRreUrlDelete(@Query("uId") int uId);

    //简历.添加简历附件
    @POST("bfJobController/bfJobResumeJRreUrlInsert.do")
    Call<PostLikeModel> bfJobResumeJRreUrlInsert(@Body RequestBody jRreUrlInsertBean);

    //3.增加职位
    @POST("bfJobController/bfJobWorkInsert.do")
    Call<PostLikeModel> bfJobWorkInsert(@Body RequestBody jWId);

    //4.修改岗位
    @POST("bfJobController/bfJobWorkInfoUpdate.do")
    Call<PostLikeModel> bfJobWorkInfoUpdate(@Body RequestBody body);

    //5.公司认证
    @POST("bfJobController/bfJobCompanyCertifiedUpdate.do")
    Call<PostLikeModel> bfJobCompanyCertifiedUpdate(@Body RequestBody body);

    //6.公司认证为查询
    @GET("bfJobController/bfJobCompanyCertificationSelect.do")
    Call<JobCompanyCertificationEntity> bfJobCompanyCertificationSelect(@Query("uId") int uId);

    //7.公司未认证
    @POST("bfJobController/bfCompanyCertification.do")
    Call<PostLikeModel> bfCompanyCertification(@Body RequestBody body);

    //8.修改信息
    @POST("bfJobController/bfJobCompanyInfoUpdate.do")
    Call<PostLikeModel> bfJobCompanyInfoUpdate(@Body RequestBody regionalListBeanRequestBody);


}
