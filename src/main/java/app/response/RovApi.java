/*
 * Declares the ROV and bait-boat endpoints as a Retrofit interface, served through
 * RetrofitClient.getRovApi and getRovApiFast. Every method returns an Observable of ResponseBean2,
 * so ResultObserver can unwrap each reply. Setters post a caller-built RequestBody and mostly
 * expect no data back. Several paths are shared by two methods with different result types or
 * bodies, letting callers parse one device reply into whichever bean they need.
 */
package app.response;

import com.evmedor.seltalio.camera.data.bean.AppBaitboatStatusBean;
import com.evmedor.seltalio.camera.data.bean.AutoWiringBean;
import com.evmedor.seltalio.camera.data.bean.BaitBoatVersionBean;
import com.evmedor.seltalio.camera.data.bean.ExtraPayOffBean;
import com.evmedor.seltalio.camera.data.bean.F1CameraFeaturesBean;
import com.evmedor.seltalio.camera.data.bean.F1CameraUnitBean;
import com.evmedor.seltalio.camera.data.bean.F1FeaturesBean;
import com.evmedor.seltalio.camera.data.bean.HomePositionBean;
import com.evmedor.seltalio.camera.data.bean.LostRtlBean;
import com.evmedor.seltalio.camera.data.bean.ManufacturerBean;
import com.evmedor.seltalio.camera.data.bean.MpuCalistatusBean;
import com.evmedor.seltalio.camera.data.bean.Versions;
import com.evmedor.seltalio.camera.data.bean.WinderProtectBean;
import com.evmedor.seltalio.upgrade.bean.RebootBean;
import com.evmedor.seltalio.upgrade.bean.UpgradeStatus;

import java.util.List;

import app.model3.StationState;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface RovApi {
    @GET("v1/mpu/calista")
    Observable<ResponseBean2<MpuCalistatusBean>> getMpuCalStatus();

    @GET("v1/upgrade/status")
    Observable<ResponseBean2<UpgradeStatus>> getUpgradeStatus();

    /**
     * Wrapped in ResponseBean2 here, while CameraApi.getHandlerVersions reads the same path
     * unwrapped.
     */
    @GET("v1/versions")
    Observable<ResponseBean2<Versions>> getVersions();

    /**
     * Unlike CameraApi.getManufacturer, this reply is read inside a ResponseBean2 envelope.
     */
    @GET("v1/manufacturer")
    Observable<ResponseBean2<ManufacturerBean>> getManufacturer();

    @POST("v1/wifista")
    Observable<ResponseBean2<Void>> setWifiStation(@Body RequestBody wifiStation);

    @GET("v1/params/unit")
    Observable<ResponseBean2<F1CameraUnitBean>> getCameraUnit();

    @POST("v1/params/unit")
    Observable<ResponseBean2<Void>> setCameraUnit(@Body RequestBody unit);

    @POST("v1/wifiscan")
    Observable<ResponseBean2<List<String>>> scanWifi();

    /**
     * Waypoints are set through v1/set/waypoint but cleared with a DELETE on v1/waypoint, a
     * different path.
     */
    @POST("v1/set/waypoint")
    Observable<ResponseBean2<Void>> setWaypoint(@Body RequestBody waypoint);

    @GET("v1/homepos")
    Observable<ResponseBean2<HomePositionBean>> getHomePosition();

    @DELETE("v1/waypoint")
    Observable<ResponseBean2<Void>> deleteWaypoint();

    @POST("v1/mpu/cali")
    Observable<ResponseBean2<Void>> calibrateMpu();

    @POST("v1/parameters")
    Observable<ResponseBean2<Void>> setParameters(@Body RequestBody parameters);

    @GET("v1/params/cablecfg")
    Observable<ResponseBean2<WinderProtectBean>> getWinderProtect();

    /**
     * Multipart with the file part only; CameraApi.uploadFirmware also sends an "upgrade" part.
     */
    @Multipart
    @POST("v1/upgrade")
    Observable<ResponseBean2<Void>> uploadFirmware(@Part MultipartBody.Part file);

    @POST("v1/params/cablecfg")
    Observable<ResponseBean2<Void>> setWinderProtect(@Body RequestBody protect);

    @POST("v1/params/rtlcfg")
    Observable<ResponseBean2<Void>> setLostRtl(@Body RequestBody lostRtl);

    @POST("v1/params/cable")
    Observable<ResponseBean2<Void>> setCableParams(@Body RequestBody build);

    /**
     * setLedParams and setLed post to the same v1/params/led path and differ only in name.
     */
    @POST("v1/params/led")
    Observable<ResponseBean2<Void>> setLedParams(@Body RequestBody led);

    @POST("v1/params/autowiring")
    Observable<ResponseBean2<Void>> setAutoWiring(@Body RequestBody autoMode);

    @POST("v1/vol")
    Observable<ResponseBean2<Void>> setVolume(@Body RequestBody vol);

    @POST("v1/rtl")
    Observable<ResponseBean2<Void>> setReturnToLaunch(@Body RequestBody ifReturnToLaunch);

    /**
     * Unlike most posts here, reads data back, parsed as ExtraPayOffBean.
     */
    @POST("v1/bottomrel")
    Observable<ResponseBean2<ExtraPayOffBean>> setBottomRelease(@Body RequestBody payoffBean);

    @GET("v1/params/rtlcfg")
    Observable<ResponseBean2<LostRtlBean>> getLostRtl();

    @POST("v1/params/cablespeed")
    Observable<ResponseBean2<Void>> setCableSpeed(@Body RequestBody speed);

    @POST("v1/baitboat")
    Observable<ResponseBean2<Void>> setBaitBoat(@Body RequestBody baitBoat);

    @GET("v1/params/autowiring")
    Observable<ResponseBean2<AutoWiringBean>> getAutoWiring();

    /**
     * Same v1/devinfo reply as getBaitBoatVersion, parsed into a status bean; Gson fills only the
     * fields each bean declares.
     */
    @GET("v1/devinfo")
    Observable<ResponseBean2<AppBaitboatStatusBean>> getBaitBoatStatus();

    /**
     * v1/status parsed into StationState, as CameraApi parses it into CameraStatusBean and
     * RovStatusBean.
     */
    @GET("v1/status")
    Observable<ResponseBean2<StationState>> getRovState();

    /**
     * getCameraFeatures and getF1Features read one v1/features reply into two bean types.
     */
    @GET("v1/features")
    Observable<ResponseBean2<F1CameraFeaturesBean>> getCameraFeatures();

    @GET("v1/features")
    Observable<ResponseBean2<F1FeaturesBean>> getF1Features();

    @GET("v1/devinfo")
    Observable<ResponseBean2<BaitBoatVersionBean>> getBaitBoatVersion();

    /**
     * rebootRov posts with no body and rebootRovConfig with a caller-built one; both read a
     * RebootBean back.
     */
    @POST("v1/reboot")
    Observable<ResponseBean2<RebootBean>> rebootRov();

    @POST("v1/reboot")
    Observable<ResponseBean2<RebootBean>> rebootRovConfig(@Body RequestBody json);

    @POST("v1/rov/leds")
    Observable<ResponseBean2<Void>> setRovLeds(@Body RequestBody leds);

    @POST("v1/params/led")
    Observable<ResponseBean2<Void>> setLed(@Body RequestBody led);

    @POST("v1/sleep")
    Observable<ResponseBean2<Void>> sleep();

    @POST("v1/pcbtest")
    Observable<ResponseBean2<Void>> runPcbTest();

    // Commands the device takes with no path elsewhere in the code; each path is named for its key.
    @POST("v1/wifi/5g")
    Observable<ResponseBean2<Void>> open5G();

    /**
     * Body {"roll_on": status[, "dir": direction]}.
     */
    @POST("v1/rollon")
    Observable<ResponseBean2<Void>> setRollOn(@Body RequestBody rollOn);

    /**
     * Posts with no body; a failure reaches the subscriber either through onError or as a non-zero
     * status.
     */
    @POST("v1/stop")
    Observable<ResponseBean2<Void>> stop();

    /**
     * Body {"onoff": lamp on}.
     */
    @POST("v1/lamp")
    Observable<ResponseBean2<Void>> setLamp(@Body RequestBody onOff);
}
