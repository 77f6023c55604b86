/*
 * Retrofit interface for the sensor camera. It shares the manufacturer, versions, medias and
 * devcode paths with CameraApi, but maps features to F1CameraFeaturesBean. It adds sensor
 * calibration, rotation speed, volume and module endpoints. Each of the gyro, mag and acc sensors
 * has a start POST with no body and a status GET returning CaliStatusBean.
 */
package app.camera.api;

import com.evmedor.seltalio.camera.data.bean.CameraMedia;
import com.evmedor.seltalio.camera.data.bean.F1CameraFeaturesBean;
import com.evmedor.seltalio.camera.data.bean.ManufacturerBean;
import com.evmedor.seltalio.camera.data.bean.RotateCameraSpeedBean;
import com.evmedor.seltalio.camera.data.bean.Versions;
import com.evmedor.seltalio.ui.bean.CaliStatusBean;
import com.evmedor.seltalio.upgrade.bean.DevCodeBean;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CameraSensorApi {

    /**
     * The caller supplies the encoded request body; the Void result discards any reply.
     */
    @POST("v1/module/rov")
    Call<Void> setRovModule(@Body RequestBody body);

    @GET("v1/manufacturer")
    Call<ManufacturerBean> getManufacturer();

    @GET("v1/versions")
    Call<Versions> getVersions();

    @GET("v1/medias")
    Call<ArrayList<CameraMedia>> getMedias();

    @GET("v1/features")
    Call<F1CameraFeaturesBean> getFeatures();

    @GET("v1/devcode")
    Call<DevCodeBean> getDevCode();

    @POST("v1/sensors/gyro/cali ")
    Call<Void> startGyroCali();

    @POST("v1/sensors/mag/cali ")
    Call<Void> startMagCali();

    @POST("v1/sensors/acc/cali")
    Call<Void> startAccCali();

    /**
     * Status endpoints take no arguments, so progress is read by issuing a new call each time.
     */
    @GET("v1/sensors/gyro/cali/status")
    Call<CaliStatusBean> getGyroCaliStatus();

    @GET("v1/sensors/mag/cali/status")
    Call<CaliStatusBean> getMagCaliStatus();

    @GET("v1/sensors/acc/cali/status")
    Call<CaliStatusBean> getAccCaliStatus();

    @GET("v1/rotation/speed")
    Call<RotateCameraSpeedBean> getRotationSpeed();

    @POST("v1/vol")
    Call<Void> setVolume(@Body RequestBody body);
}
