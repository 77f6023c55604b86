package app.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * @description: 通用接口
 */
public interface DroneApi {

    // 设置线速度
    @POST("v1/params/cablespeed")
    Call<Void> setCableSpeed(@Body RequestBody jsonBEAN);

    // 返航
    @POST("v1/rtl")
    Call<Void> setRtl(@Body RequestBody jsonBEAN);

    // 上传航点
    @POST("v1/set/waypoint")
    Call<Void> setWaypoint(@Body RequestBody jsonBEAN);


    // 开启自动航线飞行
    @POST("v1/cruise")
    @Headers("Content-Type: application/json")
    Call<Void> setCruise(@Body RequestBody jsonBEAN);

    // 发送录像指令
    @POST("v1/record")
    Call<Void> setRecord(@Body RequestBody jsonBEAN);

    // 升级固件
    @Multipart
    @POST("v1/upgrade")
    Call<Void> uploadUpgrade(@Part MultipartBody.Part part);

    // 拍照指令
    @POST("v1/capture")
    Call<Void> capture();

    // 删除巡航路线
    @DELETE("v1/cruise")
    Call<Void> deleteCruise();

    // 删除航点
    @DELETE("v1/waypoint")
    Call<Void> deleteWaypoint();

    // 设置补光灯状态
    @POST("v1/params/led")
    Call<Void> setLed(@Body RequestBody jsonBEAN);

    // 格式化TFCard
    @POST("v1/tfcard/format")
    Call<Void> formatTfCard();


    // 抬臂
    @POST("v1/lift")
    Call<Void> setLift(@Body RequestBody jsonBEAN);

    // 警报
    @POST("v1/alarm")
    Call<Void> setAlarm(@Body RequestBody jsonBEAN);

    // 以文件形式上传巡航路线
    @Multipart
    @POST("v1/cruise")
    Call<Void> uploadCruise(@Part MultipartBody.Part part);

    // 设置的脐带绳
    @POST("v1/params/cable")
    Call<Void> setCable(@Body RequestBody jsonBEAN);



}
