/*
 * Declares the camera's HTTP endpoints as a Retrofit interface, served through
 * RetrofitClient.getApiService and getApiServiceFast. Retrofit turns each annotated method into a
 * request against the base URL of the Retrofit instance that created it. Most methods return an
 * RxJava Observable of ResponseBean2, whose status ResultObserver checks before handing data to
 * onSuccess. A few return other shapes instead: unwrapped beans, a JsonObject, or a Call with a
 * raw ResponseBody for callers that run the request themselves. Several paths are mapped more than
 * once with different result types, so one device reply can be parsed into whichever bean a caller
 * needs.
 */
package app.response;

import com.evmedor.seltalio.camera.data.bean.CameraFeature;
import com.evmedor.seltalio.camera.data.bean.CameraMedia;
import com.evmedor.seltalio.camera.data.bean.CameraStatusBean;
import com.evmedor.seltalio.camera.data.bean.Capacity5GBean;
import com.evmedor.seltalio.camera.data.bean.ControlBean;
import com.evmedor.seltalio.camera.data.bean.HandlerVersions;
import com.evmedor.seltalio.camera.data.bean.ManufacturerBean;
import com.evmedor.seltalio.camera.data.bean.Media;
import com.evmedor.seltalio.camera.data.bean.PowerBankBean;
import com.evmedor.seltalio.camera.data.bean.RotateCameraSpeedBean;
import com.evmedor.seltalio.camera.data.bean.RovStatusBean;
import com.evmedor.seltalio.camera.data.bean.SNbean;
import com.evmedor.seltalio.camera.data.bean.Versions;
import com.evmedor.seltalio.camera.data.bean.WifiModeBean;
import com.evmedor.seltalio.upgrade.bean.DevCodeBean;
import com.evmedor.seltalio.upgrade.bean.RebootBean;
import com.evmedor.seltalio.upgrade.bean.UpgradeStatus;
import com.google.gson.JsonObject;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path; that base must end
 * in '/'.
 */
public interface CameraApi {
    @GET("v1/status")
    Observable<ResponseBean2<CameraStatusBean>> getStatus();

    @GET("v1/versions")
    Observable<ResponseBean2<Versions>> getVersions();

    /**
     * Same v1/versions call as getVersions, but the top-level JSON is read straight into
     * HandlerVersions with no ResponseBean2 envelope, so ResultObserver does not fit it.
     */
    @GET("v1/versions")
    Observable<HandlerVersions> getHandlerVersions();

    @GET("v1/manufacturer")
    Observable<ManufacturerBean> getManufacturer();

    @GET("v1/status")
    Observable<ResponseBean2<RovStatusBean>> getRovStatus();

    /**
     * data is typed String, so Gson accepts it only when the device sends data as a JSON string;
     * an object there throws a JsonParseException subtype, which ErrorMessages turns into
     * data_parse_error.
     */
    @GET("v1/params")
    Observable<ResponseBean2<String>> getParams();

    /**
     * Also requested by getSerialNumber, which returns JsonObject instead of SNbean.
     */
    @GET("v1/dev/sn")
    Observable<SNbean> getSerialNumberBean();


    @GET("v1/medias")
    Observable<ResponseBean2<List<CameraMedia>>> listMedias();

    @POST("v1/capture")
    Observable<ResponseBean2<Media>> capturePhoto();

    @POST("v1/record")
    Observable<ResponseBean2<Media>> startRecord(@Body RequestBody startOrStop);

    @GET("v1/features")
    Observable<ResponseBean2<CameraFeature>> getFeatures();

    @POST("v1/control")
    Observable<ResponseBean2<ControlBean>> sendControl(@Body RequestBody command);

    /**
     * Same path as setWifiMode, but as a Call with a raw ResponseBody: the caller runs it with
     * execute or enqueue, must close the body, and no status check is applied.
     */
    @POST("v1/wifi/hwmode")
    Call<ResponseBody> setWifiModeCall(@Body RequestBody enable);

    @GET("v1/devcode")
    Observable<ResponseBean2<DevCodeBean>> getDevCode();

    /**
     * Sent as multipart: the file part plus a part named "upgrade" built from json through the
     * configured converter.
     */
    @Multipart
    @POST("v1/upgrade")
    Observable<ResponseBean2<Void>> uploadFirmware(@Part MultipartBody.Part file, @Part("upgrade") String json);

    @GET("v1/upgrade/status")
    Observable<ResponseBean2<UpgradeStatus>> getUpgradeStatus();

    @POST("v1/reboot")
    Observable<ResponseBean2<RebootBean>> reboot(@Body RequestBody body);

    @POST("v1/wifiscan")
    Observable<ResponseBean2<List<String>>> scanWifi();

    @DELETE("v1/medias/{name}")
    Observable<ResponseBean2<Void>> deleteMedia(@Path("name") String fileName);

    @POST("v1/tfcard/format")
    Observable<ResponseBean2<Media>> formatSdCard();

    @POST("v1/wifi/5g/capacity")
    Observable<ResponseBean2<Void>> set5gCapacity(@Body RequestBody capacityCommand);

    @GET("v1/wifi/5g/capacity")
    Observable<ResponseBean2<Capacity5GBean>> get5gCapacity();

    @GET("v1/wifi/hwmode")
    Observable<ResponseBean2<WifiModeBean>> getWifiMode();

    @POST("v1/wifi/hwmode")
    Observable<ResponseBean2<Void>> setWifiMode(@Body RequestBody mode);

    @POST("v1/cali/depther")
    Observable<ResponseBean2<Void>> calibrateDepther();

    @POST("v1/settime")
    Observable<ResponseBean2<Void>> setTime(@Body RequestBody timeCommand);

    @POST("v1/params/led")
    Observable<ResponseBean2<Void>> postLed();

    /**
     * startUpgrade and uploadUpgradeConfig post a JSON body to the same v1/upgrade path that
     * uploadFirmware sends as multipart; the two differ only in name.
     */
    @POST("v1/upgrade")
    Observable<ResponseBean2<Void>> startUpgrade(@Body RequestBody object);

    @GET("v1/rovs")
    Observable<ResponseBean2<String>> getRovs();

    @GET("v1/dev/sn")
    Observable<JsonObject> getSerialNumber();

    @POST("v1/upgrade")
    Observable<ResponseBean2<Void>> uploadUpgradeConfig(@Body RequestBody json);

    @GET("v1/charge")
    Observable<ResponseBean2<PowerBankBean>> getPowerBank();

    @POST("v1/charge")
    Call<ResponseBody> chargeControl(@Body RequestBody state);

    @GET("v1/tfcard/sdquery")
    Observable<ResponseBean2<Media>> querySdCard();

    @POST("v1/sleep")
    Observable<ResponseBean2<Void>> sleep();

    @GET("v1/rotation/speed")
    Observable<ResponseBean2<RotateCameraSpeedBean>> getRotateSpeed();

    @POST("v1/rotation/speed")
    Observable<ResponseBean2<Void>> setRotateSpeed(@Body RequestBody speed);
    @POST("v1/osd")
    Observable<ResponseBean2<Void>> setOsd(@Body RequestBody enable);

    /** Body {"action": 1 on, 0 off}; sent to AppConfig.pushUrl. */
    @POST("v2/users/push")
    Completable switchPush(@Body RequestBody push);
}
