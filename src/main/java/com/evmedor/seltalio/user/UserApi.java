/*
 * Declares the server endpoints that Retrofit implements; each returns an RxJava Observable that
 * sends its request when subscribed. Relative paths such as v2/users/login resolve against the
 * base URL. Paths with a leading slash, such as /api/v1_app/get_token and /upload, start from the
 * host root and drop any path in that base URL. @FormUrlEncoded methods send their @Field values
 * as a form body, and Retrofit leaves out a null field, so callers can pass only a phone or only
 * an email.
 */
package com.evmedor.seltalio.user;

import com.evmedor.seltalio.data.server.bean.ChasingResponse;
import com.evmedor.seltalio.data.server.bean.TeachingBean;
import com.evmedor.seltalio.data.server.bean.TokenBean;
import com.evmedor.seltalio.ui.bean.CourseBean;
import com.evmedor.seltalio.ui.bean.FAQUrlBean;
import com.evmedor.seltalio.ui.bean.VideoDetailBean;
import com.evmedor.seltalio.upgrade.bean.NewFirmwareOnlineVersionBean;
import com.evmedor.seltalio.home.mine.noviceteaching.NoviceCategoryItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import app.response.ResponseBean2;
import net.welrolor.ApiResponse;

public interface UserApi {

    /**
     * 验证验证码
     */
    @POST("v2/users/validate-code")
    Observable<ResponseBean2<Void>> validateCode(@Body RequestBody requestBody);

    /**
     * 校验以验证验证码是否有效
     */
    @FormUrlEncoded
    @POST("v2/users/check-verifiction-code")
    Observable<ResponseBean2<Void>> checkVerificationCode(@Field("email") String email, @Field("phone") String phone, @Field("verify_code") String verifyCode);

    /**
     * 发送验证码
     *
     * @param email 电子邮件
     */
    @FormUrlEncoded
    @POST("v2/users/get-verifiction-code")
    Observable<ResponseBean2<Void>> getVerificationCode(@Field("type") String type, @Field("lang_code") String languageCode, @Field("phone") String phone, @Field("email") String email, @Field("token") String token);


    /**
     * 获取FAQ URL
     */
    @GET("v2/feedbacks/faq")
    Observable<ResponseBean2<FAQUrlBean>> getFaq(@Query("lang_code") String lang_code);

    /**
     * 获取视频信息
     *
     * @return VideoDetailBean
     */
    @GET
    Observable<VideoDetailBean> getVideoDetail(@Url String url);


    /**
     * get Qiniu token
     *
     * @return token
     */
    @FormUrlEncoded
    @POST("v2/qiniu/get-token")
    Observable<ResponseBean2<String>> getQiniuToken(@Field("key") String key);

    /**
     * Each map entry becomes one query parameter, so the caller supplies the keys the server
     * expects.
     */
    @GET("v1/app/firmware")
    Observable<ResponseBean2<NewFirmwareOnlineVersionBean>> getFirmwareVersion(@QueryMap Map<String,String> map);

    /**
     * 注册
     *
     * @param verifyCode 验证码
     */
    @FormUrlEncoded
    @POST("v2/users/sign")
    Observable<ResponseBean2<Void>> signUp(@Field("email") String email, @Field("phone") String phone, @Field("password") String password, @Field("verify_code") String verifyCode);

    /**
     * 忘记密码 获取验证码
     */
    @FormUrlEncoded
    @POST("v2/users/get-password-code")
    Observable<ResponseBean2<Void>> getPasswordCode(@Field("email") String email);

    /**
     * 获取教程视频路径
     *
     * @param langCode  语言类型
     * @param goodsName 相机类型
     */
    @GET("api/v1_app/teaching_video")
    Observable<ChasingResponse<ArrayList<TeachingBean>>> getTeachingVideos(@Header("langcode") String langCode, @Query("goods_name") String goodsName);

    /**
     * 获取教程视频路径
     *
     * @param langCode  语言类型
     * @param goodsName 相机类型
     * @param debug     debug模式
     */
    @Headers("Accept:application/json;charset=UTF-8")
    @GET("api/support/teaching_video")
    Observable<ResponseBean2<ArrayList<CourseBean>>> getSupportTeachingVideos(@Header("langcode") String langCode, @Query("goods_name") String goodsName, @Query("debug") String debug);


    /**
     * The RequestBody goes out as given, with its own content type and no converter.
     */
    @POST("v2/feedbacks/feedback-bug")
    Observable<ResponseBean2<Void>> feedbackBug(@Body RequestBody requestBody);

    /**
     * As with signUp, a null phone or email is left out of the form.
     */
    @FormUrlEncoded
    @POST("v2/users/reset-password")
    Observable<ResponseBean2<Void>> resetPassword(@Field("verify_code") String verify_code, @Field("phone") String phone,
                                               @Field("email") String email, @Field("password") String password);

    /**
     * 获取服务器token
     */
    @GET("/api/v1_app/get_token")
    Observable<ChasingResponse<TokenBean>> getToken();


    /**
     * A null value is left out of the query string.
     */
    @GET("v2/resources/get-category-beginner-tutorial")
    Observable<ResponseBean2<List<NoviceCategoryItem>>> getBeginnerTutorials(@Query("device_name") String device_name, @Query("lang_code") String lang_code);

    /**
     * Posts to /upload at the host root. The result type is the feedback package's ApiResponse,
     * named in full because the imported ApiResponse is a different class.
     */
    @POST("/upload")
    Observable<ResponseBean2<com.evmedor.seltalio.home.mine.feedback.ApiResponse>> uploadFile(@Body MultipartBody multipartBody);

    /**
     * Returns the imported ApiResponse directly rather than inside ResponseBean2.
     */
    @FormUrlEncoded
    @POST("v2/users/login")
    Observable<ApiResponse> login(@Field("phone") String phone, @Field("email") String email, @Field("password") String password);

    /**
     * The token goes in the access-token query parameter while the body carries the data.
     */
    @POST("v2/users/set-user-info")
    Observable<ResponseBean2<String>> setUserInfo(@Query("access-token") String token, @Body RequestBody body);


}
