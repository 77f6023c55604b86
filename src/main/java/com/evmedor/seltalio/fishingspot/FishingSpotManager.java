/*
 * Sends a fishing spot to the vehicle as a waypoint over HTTP and reports the outcome through an
 * optional callback. uploadSpot wraps the spot in an UploadRequest, and upload turns it into a
 * JSON body. The body is posted through RetrofitClient on the IO scheduler, and the result is
 * delivered on the main thread. On success the spot's title is stored in
 * AppConfig.displayFrameLabel.
 */
package com.evmedor.seltalio.fishingspot;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.AppUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.config3.AppConfig;

import app.response.ResultObserver;
import app.response.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Singleton
public class FishingSpotManager {

    public FishingSpotCallback callback;

    @Inject
    public FishingSpotManager() {
        // The manager injects itself through its component while it is being constructed.
        FishingSpotFragmentComponent.builder().setDependency(App.getAppComponent()).build().inject(this);
    }

    // Sends the spot's position and depth to the vehicle as a target point
    public final void upload(UploadRequest uploadRequest) {
        // A null request or a null spot sends nothing and calls no callback.
        if (uploadRequest == null) return;
        final FishingSpotBean spot = uploadRequest.getSpot();
        if (spot == null) return;
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonData = new JSONObject();
        try {
            // Coordinates go through AppUtils.toMicrodegrees, and ishome is always false.
            jsonData.put("lat", AppUtils.toMicrodegrees(spot.getLat()));
            jsonData.put("lon", AppUtils.toMicrodegrees(spot.getLon()));
            jsonData.put("depth", spot.getDepth());
            jsonData.put("ishome", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = okhttp3.RequestBody.create(mediaType, String.valueOf(jsonData));
        RetrofitClient.withBaseUrl(AppConfig.getBaseUrl())
                .getRovApi()
                .setWaypoint(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable e, String desc) {
                        // A failure whose message equals the operation_failed string is reported
                        // with the gps_signal_weak text instead. Other failures pass on their raw
                        // message. With no callback set, a failure is not reported anywhere.
                        if (callback != null && App.getAppContext().getString(R.string.operation_failed).equals(e.getMessage())) {
                            callback.onError(App.getAppContext().getString(R.string.gps_signal_weak));
                        } else if (callback != null) {
                            callback.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Void object) {
                        AppConfig.displayFrameLabel = spot.getTitle();
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
    }

    /**
     * Mode is set to 0; upload reads only the spot.
     */
    public void uploadSpot(FishingSpotBean spot) {
        if (spot == null) return;
        UploadRequest log = new UploadRequest();
        log.setSpot(spot);
        log.setMode(0);
        upload(log);
    }


    public void setCallback(FishingSpotCallback callback) {
        this.callback = callback;
    }

    public interface FishingSpotCallback {
        void onSuccess();
        void onError(String error);
    }
}
