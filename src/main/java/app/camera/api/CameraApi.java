/*
 * Retrofit interface declaring a camera device's HTTP endpoints as relative v1 paths, resolved
 * against the base URL of whatever Retrofit instance creates it. GET methods return Calls whose
 * bodies are converted into the bean types by the configured converter. POST methods take a raw
 * okhttp RequestBody built by the caller and return Call<Void>, discarding any response body. Each
 * method only builds a Call; callers must execute or enqueue it, and a Call runs at most once.
 */
package app.camera.api;

import com.evmedor.seltalio.camera.data.bean.CameraMedia;

import java.util.ArrayList;


import com.evmedor.seltalio.camera.data.bean.BaitBoatVersionBean;
import com.evmedor.seltalio.camera.data.bean.CameraStatusBean;
import com.evmedor.seltalio.camera.data.bean.Capacity5GBean;
import com.evmedor.seltalio.camera.data.bean.F1FeaturesBean;
import com.evmedor.seltalio.camera.data.bean.HomePositionBean;
import com.evmedor.seltalio.camera.data.bean.ManufacturerBean;
import com.evmedor.seltalio.camera.data.bean.Versions;
import com.evmedor.seltalio.upgrade.bean.DevCodeBean;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CameraApi {
    @GET("v1/manufacturer")
    Call<ManufacturerBean> getManufacturer();

    @GET("v1/versions")
    Call<Versions> getVersions();

    @GET("v1/medias")
    Call<ArrayList<CameraMedia>> getMedias();

    /**
     * Retrofit URL-encodes the name into the path segment.
     */
    @DELETE("v1/medias/{name}")
    Call<ResponseBody> deleteMedia(@Path("name") String name);

    @GET("v1/status")
    Call<CameraStatusBean> getStatus();

    @GET("v1/features")
    Call<F1FeaturesBean> getFeatures();

    @GET("v1/devcode")
    Call<DevCodeBean> getDevCode();

    /**
     * A String body needs a converter able to produce String, for example a scalars converter,
     * registered on the Retrofit instance.
     */
    @GET("v1/params")
    Call<String> getParams();

    @POST("v1/wifista")
    Call<Void> postWifiStation(@Body RequestBody requestBody);

    @POST("v1/baitboat")
    Call<Void> setBaitBoat(@Body RequestBody requestBody);

    @POST("v1/settime")
    Call<Void> setTime(@Body RequestBody requestBody);

    @GET("v1/homepos")
    Call<HomePositionBean> getHomePosition();

    @GET("v1/devinfo")
    Call<BaitBoatVersionBean> getBaitBoatVersion();

    @GET("v1/wifi/5g/capacity")
    Call<Capacity5GBean> get5GCapacity();
}
