/*
 * Connects a camera and ROV control page to the vehicle and its camera. Commands are built as
 * small JSON or map bodies and sent through RetrofitClient on the io scheduler; replies arrive on
 * the main thread, where they update the CameraCallback view or post MessageItem notices to the
 * event bus. Event bus subscribers take in connection labels, drone telemetry and the periodic
 * type-33 status record. They cache the latest status in apStatus and the GPS fix in gpsInfo, and
 * derive homeSet, homeDistance and waterTemp, which the query and toggle methods read later.
 * onStart must run to register on the bus and attach the two data-manager observers, and onStop
 * undoes both; many results are also shared through static AppConfig fields that other classes
 * read.
 */
package app.camera.control;

import android.arch.lifecycle.Observer;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.FishFinderControlActivity;
import com.evmedor.seltalio.camera.centerlink.CenterLinkPresenter;
import com.evmedor.seltalio.camera.data.bean.AutoWiringBean;
import com.evmedor.seltalio.camera.data.bean.BottomRelStatusBean;
import com.evmedor.seltalio.camera.data.bean.ExtraPayOffBean;
import com.evmedor.seltalio.camera.data.bean.F1CameraUnitBean;
import com.evmedor.seltalio.camera.data.bean.HomePositionBean;
import com.evmedor.seltalio.camera.data.bean.MavchanStatusBean;
import com.evmedor.seltalio.camera.data.bean.Media;
import com.evmedor.seltalio.camera.message.MessageItem;
import com.evmedor.seltalio.fishingspot.FishingSpotBean;
import com.evmedor.seltalio.fishingspot.FishingSpotManager;
import com.evmedor.seltalio.upgrade.bean.RebootBean;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.ToastUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;
import org.json.JSONException;
import org.json.JSONObject;

import app.callback.CameraCallback;
import app.clock.ClockHost;
import app.clock.ClockTicker;
import app.config3.AppConfig;
import app.drone.core.DroneDevice;
import app.drone.core.DroneManager;
import app.logging.AppLogger;
import app.protocol.CameraStatusBean2;
import app.protocol.DeviceInfo;
import app.protocol.MissionState;
import app.telemetry.FlightMode;
import app.telemetry.GpsRaw;
import app.telemetry.ToggleState;
import app.model.RecordBean;
import app.model.TaggedValue;
import database.GreenDaoManager;
import seltalio.firmware.StationManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.response.ProgressCallback;
import app.response.ResultObserver;
import app.response.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.orhanobut.logger.Logger;
import app.parameter.DroneParameter;
import app.request.RequestBodies;
import motion.MotionEvent2;

/**
 * Presenter for the fish-finder control page: drives the {@link CameraCallback} view,
 * sends the ROV and camera REST requests and handles the event bus traffic.
 */
public class FishFinderPresenter implements ControlPanel {

    /**
     * Filled by the injection in the constructor; used both for posting MessageItem and RecordBean
     * events and as the bus this presenter registers on in onStart.
     */
    @Inject
    public EventBus eventBus;
    @Inject
    public StationManager dataManager;
    @Inject
    public DroneManager droneManager;
    @Inject
    public FishingSpotManager spotManager;
    @Inject
    public CenterLinkPresenter centerLinkPresenter;
    /**
     * Counter that switchMode reads modulo 3 to pick the next flight mode; it only ever grows and
     * is never reset.
     */
    public int modeIndex = 0;
    /**
     * Counts status updates that report a card total of 0; it is cleared only when it reaches 3,
     * so other totals in between do not restart it.
     */
    public int zeroCount = 0;
    /**
     * Same counting scheme as zeroCount, but for status updates that report a card total of -1.
     */
    public int negativeCount = 0;
    /**
     * Stays true until the first type-33 status, so onCameraBitrateChanged receives the roller
     * status exactly once per presenter.
     */
    public boolean initialSync = true;
    /**
     * Last task status pushed to the view; it starts at 0, so a first status with task 0 produces
     * no onCameraWhiteBalanceChanged call.
     */
    public int lastMode;
    public int cachedChannel = -1;
    /**
     * Latest fix from the gpsraw event; null until one arrives and not cleared by a later null
     * payload. getFishingSpot, getHomeDistance and setHomePosition all read it.
     */
    public GpsRaw gpsInfo;
    /**
     * Copied from each status's isHomeSta and cleared by resetUiState; startReturnHome refuses to
     * run while it is false.
     */
    public boolean homeSet;
    /**
     * Holds the status depth, not a computed distance to home; it is shown through showDistance
     * and used as the depth of a new fishing spot.
     */
    public double homeDistance;
    /**
     * Water temperature from the latest status; a value of exactly 0.0 is displayed as n/a.
     */
    public double waterTemp;
    /**
     * Latest status taken from the data manager on each type-33 record; null until then, and most
     * toggles return early or report failure while it is null.
     */
    public CameraStatusBean2 apStatus;
    /**
     * Kept in a field so that onStop removes the same observer instance that onStart added with
     * observeForever.
     */
    public Observer<Boolean> modeObserver = value -> applyMode(value);
    /**
     * Same pairing as modeObserver, for the rotateStopped value.
     */
    public Observer<Boolean> stateObserver = value -> applyState(value);

    /** page/View whose view-model the presenter drives. */
    public CameraCallback view;
    /**
     * Taken from droneManager in the constructor and refreshed on the connected event, because the
     * vehicle may not exist when the presenter is built.
     */
    public DroneDevice drone;

    /**
     * One instance reused for every call to getFishingSpot, which overwrites its position, depth
     * and temperature each time a fix is known.
     */
    public FishingSpotBean fishingSpot = new FishingSpotBean();
    /**
     * Ticker that pushes time strings to view.showTime; the status handler and startRecording
     * start it from the recording time, and stopRecording and resetUiState stop it.
     */
    public ClockTicker agingHelper;

    /**
     * Creates the Presenter bound to {@code view}: injects dependencies, registers the
     * fishing-spot callback and syncs the initial drone mode and aging state.
     */
    public FishFinderPresenter(CameraCallback view) {
        // The view is stored before anything else because the callbacks and the two sync calls at
        // the end of the constructor use it.
        this.view = view;
        // Injection fills every @Inject field; until it runs, droneManager, spotManager, eventBus
        // and dataManager are all null.
        OverlayComponentImpl.builder()
                .injector(App.getAppComponent())
                .build().inject(this);

        // drone stays null when no manager was injected; the drone-dependent methods check for
        // this.
        if (droneManager != null) {
            this.drone = droneManager.getVehicle();
        }
        // The view is cast to ClockHost, so a view that does not also implement ClockHost fails
        // here with a ClassCastException.
        this.agingHelper = new ClockTicker((ClockHost) view);
        this.agingHelper.setListener(new ClockTicker.TickListener() {
            @Override
            public void onTick(String time) {
                // The tick can arrive after the view reference has been cleared, so the view is
                // checked on each tick.
                if (FishFinderPresenter.this.view != null) {
                    FishFinderPresenter.this.view.showTime(time);
                }

            }
        });
        // On success the fishing-spot manager switches the page to the STATE_GO_BASAN state and
        // sets AppConfig.displayIdentifier to 2; on error its message is posted as a MessageItem.
        FishingSpotManager.FishingSpotCallback spotCallback = new FishingSpotManager.FishingSpotCallback() {
            @Override
            public void onSuccess() {
                FishFinderPresenter.this.view.onCameraZoomChanged(FishFinderControlActivity.STATE_GO_BASAN);
                AppConfig.displayIdentifier = 2;
            }

            @Override
            public void onError(String msg) {
                eventBus.post(new MessageItem(4, msg, 3));
            }
        };
        spotManager.setCallback(spotCallback);
        // Both sync steps run last because they need the injected managers, the event bus and the
        // view; initAgingMode calls droneManager without a null check.
        this.syncDroneMode();
        this.initAgingMode();
    }

    /** Cancels return-home (optype 0). */
    @Override
    public void stopReturnHome() {
        // Body {"optype":0}; startReturnHome uses the same endpoint with optype 1.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject json = new JSONObject();
        try {
            json.put("optype", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(json));
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL)
                .getRovApi().setReturnToLaunch(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Void>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.operation_failed), 3));
            }

            // Success leaves the view alone; later status updates carry the new task state.
            @Override
            public void onSuccess(Void responseBodyBaseResponse) {
            }
        });

    }


    /** Returns the fishing spot pre-filled from the latest GPS fix and ROV status. */
    @Override
    public FishingSpotBean getFishingSpot() {
        // Without a fix, the spot keeps whatever position was written on an earlier call, or the
        // bean's defaults if there was none.
        if (gpsInfo != null) {
            fishingSpot.setLat(gpsInfo.getLat());
            fishingSpot.setLon(gpsInfo.getLon());
            fishingSpot.setDepth(homeDistance);
            fishingSpot.setTemperature(waterTemp);
        }

        return fishingSpot;
    }

    /** Starts return-home. Requires the home position to be set first. */
    @Override
    public void startReturnHome() {
        // homeSet reflects the most recent status, so this check fails until a status with
        // isHomeSta true has arrived.
        if (!homeSet) {
            eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.no_returen_point_set), 3));
            return;
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject json = new JSONObject();
        try {
            json.put("optype", 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(json));
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL)
                .getRovApi().setReturnToLaunch(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Void>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // When the error message equals the localized operation_failed text, the weak-GPS
                // notice is shown instead; any other failure shows operation_failed.
                if (App.getAppContext().getString(R.string.operation_failed).equals(e.getMessage())) {
                    eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.gps_signal_weak), 3));
                } else {
                    eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.operation_failed), 3));

                }

            }

            @Override
            public void onSuccess(Void responseBodyBaseResponse) {
                // Only a successful reply moves the page to STATE_RETURN_AUTO.
                view.onCameraZoomChanged(FishFinderControlActivity.STATE_RETURN_AUTO);
            }
        });


    }

    /** Starts the roller in reverse, or stops it when it is already running that way. */
    @Override
    public void takeUpLine() {
        if (apStatus == null) {
            eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.operation_failed), 2));
            return;
        }
        Logger.d("windergroupview  mApstatus.getRollerStatus() " + apStatus.getRollerStatus());
        // Any roller status other than 1 starts reverse, so a roller running forward (2) is
        // switched straight to reverse without stopping first; status 1 sends the stop.
        if (apStatus.getRollerStatus() != 1) {
            rollOnReverse();
        } else {

            rollOff();

        }
    }


    /** Resets the home position. */
    @Override
    public void resetHome() {
        // Deletes the saved waypoint. homeSet is not cleared here; it follows the next status
        // update.
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL)
                .getRovApi().deleteWaypoint()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Void>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.operation_failed), 3));
            }

            @Override
            public void onSuccess(Void responseBodyBaseResponse) {
                view.onCameraZoomChanged(FishFinderControlActivity.STATE_SPOT_IDLE);

            }
        });


    }

    /**
     * Returns -1 before any status has been received, otherwise the roller status of the latest
     * status.
     */
    @Override
    public int getRollerStatus() {
        if (apStatus == null) {
            return -1;
        }
        return apStatus.getRollerStatus();
    }


    /** Switches LED 2 on, or all LEDs off while the inf flag is set. */
    @Override
    public void toggleInfraredLight() {
        if (apStatus == null) {
            return;
        } else if (apStatus.isInf()) {
            setLedBrightness(-1, 0);
        } else {
            setLedBrightness(2, 100);
        }
    }

    /** Sets the LED light brightness. */
    @Override
    public void setBrightness(int value) {
        // Command 3 is one of the commands for which sendMavCommand forwards the second value, so
        // the brightness reaches CenterLink.
        sendMavCommand(3, value);
    }

    /** Starts the roller forward, or stops it when it is already running that way. */
    @Override
    public void payOffLine() {
        if (apStatus == null) {
            eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.operation_failed), 2));
            return;
        }
        // Mirror of takeUpLine: any status other than 2 starts forward winding, and status 2 stops
        // the roller.
        if (apStatus.getRollerStatus() != 2) {
            rollWireOn();
        } else {
            rollOff();
        }
    }

    /**
     * Inserts the spot into the encrypted fishing-spot DAO and reports the outcome both as a
     * MessageItem and as the return value; null is rejected before the database is touched.
     */
    @Override
    public boolean saveFishingSpot(FishingSpotBean fishingSpot) {
        if (fishingSpot == null) {
            return false;
        }
        // The parameter shadows the fishingSpot field, so the bean passed in is stored, not the
        // cached one; a row id of -1 is treated as failure.
        long result = GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao().insert(fishingSpot);
        if (result == -1L) {
            eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.add_fishing_spot_failed), 3));
            return false;
        }
        eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.add_fishing_spot_success), 3));
        return true;
    }

    /** Sends a control command through CenterLink; commands 1 to 3 carry a value. */
    @Override
    public void sendMavCommand(int... vals) {
        // Null or empty input is ignored, so no command is sent at all.
        if (vals == null || vals.length < 1) {
            return;
        }
        int command = vals[0];
        int values = 0;
        switch (command) {
            case 1:
            case 2:
            case 3:
                // Only commands 1 to 3 forward their value; any other command always sends 0. For
                // example (3, 80) sends 3 with 80, while (5, 80) sends 5 with 0, and (2) alone
                // sends 2 with 0.
                values = vals.length > 1 ? vals[1] : 0;
                break;
            default:
                break;
        }
        centerLinkPresenter.sendControlCommand(command, values);
    }

    /** Refreshes the view based on the CenterLink connection state. */
    @Override
    public void refreshRollState() {
        // A connected CenterLink makes the view turn auto focus off; a disconnected one triggers
        // onCameraRestarted.
        if (dataManager.isCenterLinkConnected()) {
            view.onCameraAutoFocusChanged(false);
        } else {
            view.onCameraRestarted();
        }

    }

    /** Toggles the lamp. */
    @Override
    public void toggleHeadingLight() {
        if (apStatus == null) {
            return;
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject json = new JSONObject();
        try {
            // The requested state is the negation of the lamp state in the cached status, so the
            // toggle depends on how recent apStatus is.
            json.put("onoff", !apStatus.isLampStatus());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(json));
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL)
                .getRovApi().setLamp(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Void>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                eventBus.post(new MessageItem(4, errorMsg, 3));
            }

            @Override
            public void onSuccess(Void responseBodyBaseResponse) {
                // The view is told the negation of the cached lamp state as it is when the reply
                // arrives.
                view.onCameraShutterChanged(!apStatus.isLampStatus());

            }
        });


    }

    /** Computes the distance to the saved home position, or -1 when it is unknown. */
    @Override
    public double getHomeDistance() {
        // The home position comes from the data manager; with no home or no fix, -1.0 is returned
        // instead of a distance.
        HomePositionBean homePositionBean = dataManager.getHomePosition();
        if (homePositionBean == null || gpsInfo == null) {
            return -1.0;
        }
        AppUtils.logDebug("返航点2测试", "rovLat:" + gpsInfo.getLat() + ",rovlon:" + gpsInfo.getLon() + ",lat:" + AppUtils.fromMicrodegrees(homePositionBean.getLat()) + ",lon:" + AppUtils.fromMicrodegrees(homePositionBean.getLon()));
        // setHomePosition stores home coordinates through toMicrodegrees, so they are converted
        // back with fromMicrodegrees before being compared with the raw fix.
        double distanceMeters = AppUtils.distanceMeters(gpsInfo.getLat(), gpsInfo.getLon(), AppUtils.fromMicrodegrees(homePositionBean.getLat()), AppUtils.fromMicrodegrees(homePositionBean.getLon()));
        AppUtils.logDebug("返航点2测试", "距离" + distanceMeters);
        return distanceMeters;


    }

    /** Enables or disables automatic return-home. */
    @Override
    public void setAutoRtl(boolean isOpenLostRtl) {
        // Body {"autortl": true|false}.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject json = new JSONObject();
        try {
            json.put("autortl", isOpenLostRtl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(json));
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL)
                .getRovApi().setLostRtl(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Void>() {
            // A failure is ignored, so the AppConfig flag keeps its previous value.
            @Override
            public void onFailure(Throwable e, String errorMsg) {
            }

            @Override
            public void onSuccess(Void responseBodyBaseResponse) {
                // The flag is stored in AppConfig.isRecordingAudio only after the ROV accepts the
                // request.
                AppConfig.isRecordingAudio = isOpenLostRtl;
                Logger.d("Constants.isOpenLostRtl设置set：" + AppConfig.isRecordingAudio + " requestBody: " + requestBody.contentType() + "  " + String.valueOf(json));

            }
        });


    }


    /** Queries the camera media state. */
    @Override
    public void takePhoto() {
        // Calls capturePhoto; the reply carries the card's total and available space.
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL)
                .getApiService().capturePhoto().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Media>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                if (view != null) {
                    view.onCameraFinished();
                    view.showToast(errorMsg);
                }

            }

            @Override
            public void onSuccess(Media responseBodyBaseResponse) {
                if (responseBodyBaseResponse != null && responseBodyBaseResponse.getMedia() != null) {
                    // getAll and getAvail go into the same AppConfig fields that the type-33
                    // handler fills from card total and free space, and RecordBean 19 announces
                    // the update.
                    AppConfig.lastUpdateTime = responseBodyBaseResponse.getMedia().getAll();
                    AppConfig.lastHeartbeatTime = responseBodyBaseResponse.getMedia().getAvail();
                    eventBus.post(new RecordBean(19));
                }
                if (view != null) {
                    // The view is finished and set idle only while AppConfig.isApEnabled is false.
                    if (AppConfig.isApEnabled == false) {
                        view.onCameraFinished();
                        view.onCameraIdle();
                    }

                }
                // RecordBean 13 is posted on every successful reply, even when the reply holds no
                // media data.
                eventBus.post(new RecordBean(13));


            }
        });

    }

    /** Reboots the drone. */
    public void rebootDrone() {
        String baseUrl = AppConfig.BASE_URL;

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject json = new JSONObject();
        try {
            // Body {"sys":1} sent to the ROV reboot endpoint.
            json.put("sys", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(json));
        // subscribeOn acts on the source wherever it sits in an RxJava chain, so the call still
        // runs on io and the result is still delivered on the main thread.
        RetrofitClient.withBaseUrl(baseUrl)
                .getRovApi().rebootRovConfig(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<RebootBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.getInstance().showCustom(App.getAppContext().getString(R.string.operation_failed) + ":" + errorMsg);
                    }

                    @Override
                    public void onSuccess(RebootBean o) {
                        ToastUtils.getInstance().showCustom("重启命令发送成功,请等待");


                    }
                });
    }

    /**
     * Ready only when a manager and a vehicle exist, the manager reports a connection and the
     * vehicle itself reports ready; otherwise false.
     */
    @Override
    public boolean isDroneReady() {
        if (droneManager != null && drone != null && droneManager.isConnected()) {

            return drone.isReady();
        }
        return false;

    }

    /** Reads the unit setting (imperial or metric) from rov-cam. */
    @Override
    public void loadUnit() {
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL)
                .getRovApi().getCameraUnit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<F1CameraUnitBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        AppLogger.write("单位制", errorMsg);


                    }

                    @Override
                    public void onSuccess(F1CameraUnitBean f1CameraUnitBean) {
                        if (f1CameraUnitBean != null) {
                            // Unit 0 clears AppConfig.isAudioEnabled and any other value sets it;
                            // formatDistance and the temperature display use that flag to pick
                            // feet and the Fahrenheit conversion. A failed request leaves the flag
                            // unchanged.
                            if (f1CameraUnitBean.getUnit() == 0) {//0 米制 1为英制
                                AppConfig.isAudioEnabled = false;
                            } else {
                                AppConfig.isAudioEnabled = true;
                            }
                            Logger.d("Constants.isImperialUnit：" + AppConfig.isAudioEnabled);
                        }

                    }
                });

    }

    /** Called when the F1 camera disconnects: resets the status and the UI. */
    public void onF1Disconnected() {
        // Status 0 is pushed first; refreshRollState and resetUiState then redraw the rest of the
        // page.
        view.onCameraStatusChanged(0);
        refreshRollState();
        resetUiState();
    }

    /** Cycles the drone through position hold, stabilize and manual mode. */
    @Override
    public void switchMode() {
        if (droneManager != null && drone != null && droneManager.isConnected()) {
            // The value returned by getMode is not used; the next mode comes only from modeIndex.
            drone.getMode();
            // modeIndex 0 selects position hold, 1 stabilize and 2 manual, then 3 selects position
            // hold again. The cycle does not depend on the drone's actual mode.
            if (modeIndex % 3 == 0) {
                drone.setMode(FlightMode.ROV_POSHOLD);

            } else if (modeIndex % 3 == 1) {
                drone.setMode(FlightMode.ROV_STABILIZE);

            } else {
                drone.setMode(FlightMode.ROV_MANUAL);


            }
            // Incremented only after a mode was sent; a disconnected press shows a toast and
            // leaves the counter unchanged.
            modeIndex = modeIndex + 1;

        } else {
            ToastUtils.getInstance().showCustomRes(R.string.machine_no_connect);
        }
    }

    /**
     * Sends {"brightness", "ledid"} to BASE_URL; callers pass ledid -1 with brightness 0 to switch
     * off, while controlLight sends the same body to BASE_URL_CAMERA.
     */
    public final void setLedBrightness(int ledid, int brightness) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject json = new JSONObject();
        try {
            json.put("brightness", brightness);
            json.put("ledid", ledid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(json));
        Logger.e("JniCenterLink    " + AppConfig.BASE_URL);
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL).getRovApi().setLed(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Void>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // A failure is reported twice: as a MessageItem carrying the server message, and
                // as a generic toast.
                eventBus.post(new MessageItem(4, errorMsg, 3));
                ToastUtils.getInstance().showCustomRes(R.string.operation_failed);

            }

            @Override
            public void onSuccess(Void responseBodyBaseResponse) {
                Logger.e("JniCenterLink    成功");


            }
        });

    }

    /** Toggles the AGING_ENABLE parameter. */
    @Override
    public void toggleAging() {
        // AppConfig.displayGroup holds the last AGING_ENABLE value read by initAgingMode or
        // applyAgingMode, so 0 leads to enabling and anything else to disabling.
        if (AppConfig.displayGroup == 0) {
            setAgingEnable(1);

        } else {
            setAgingEnable(0);
        }

    }


    /** Forwards a left-stick joystick update to the drone. */
    @Override
    public void onStickLeft(float rotation, float yawRate) {
        if (droneManager != null && drone != null && droneManager.isConnected()) {

            // Only the rotation goes out, as double parameter 4; revDroneEvent passes the left
            // stick's X value here.
            drone.setDoubleParam(4, rotation);
        }
    }


    /** Opens the 5G link channel. */
    @Override
    public void open5g() {
        // Success and failure both report back through view.showToast.
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL)
                .getRovApi()
                .open5G()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Void>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                view.showToast(App.getAppContext().getString(R.string.operation_failed));

            }

            @Override
            public void onSuccess(Void responseBodyBaseResponse) {
                view.showToast(App.getAppContext().getString(R.string.open_5g_success));

            }
        });


    }


    /** Enables or disables auto wiring. */
    @Override
    public void setAutoWiring(boolean isOpenAutoWiring) {
        // The map is turned into a body by RequestBodies.fromMap; success reports the requested
        // state to the view, and failure calls onAutoWiringFailed.
        Map<String, Object> params = new HashMap<>();
        params.put("autowiring", isOpenAutoWiring);
        RequestBody body = RequestBodies.fromMap(params);
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL)
                .getRovApi()
                .setAutoWiring(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Void>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                view.onAutoWiringFailed();
            }

            @Override
            public void onSuccess(Void responseBodyBaseResponse) {
                view.onCameraFilterChanged(isOpenAutoWiring);
            }
        });

    }


    /**
     * Sets a camera LED; when {@code isInfo} is set and the request succeeds, LED
     * {@code typeOfLight} (1 or 2) is switched on at full brightness afterwards.
     */
    public final void controlLight(int num, int per, boolean isInfo, int typeOfLight) {
        // Same body as setLedBrightness, but sent to the camera base URL.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject json = new JSONObject();
        try {
            json.put("brightness", per);
            json.put("ledid", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(json));
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL_CAMERA)
                .getRovApi()
                .setLed(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Void>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
                eventBus.post(new MessageItem(4, errorMsg, 3));

            }

            @Override
            public void onSuccess(Void responseBodyBaseResponse) {

                // After a successful first request with isInfo set, a second request switches LED
                // 1 or 2 on at 100. That follow-up passes isInfo false, so the chain stops after
                // one step; any other typeOfLight adds nothing.
                if (isInfo) {
                    switch (typeOfLight) {
                        case 1:
                            controlLight(1, 100, false, 0);
                            break;
                        case 2:
                            controlLight(2, 100, false, 0);
                            break;
                    }
                }

            }

        });
    }

    /** Stops recording. */
    @Override
    public void stopRecording() {
        // The view flag is set to false while the request runs and back to true on both success
        // and failure.
        view.onCameraMuteChanged(false);
        Map<String, Integer> params = new HashMap<>();
        // Recording uses one endpoint: action 0 stops and action 1, in startRecording, starts.
        params.put("action", 0);
        RequestBody requestBody = RequestBodies.fromMap(params);
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL)
                .getApiService().startRecord(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Media>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                view.showToast(errorMsg);
                view.onCameraMuteChanged(true);
                view.onCameraDisconnected();

            }

            @Override
            public void onSuccess(Media responseBodyBaseResponse) {
                if (responseBodyBaseResponse != null && responseBodyBaseResponse.getMedia() != null) {
                    // The card space values are copied as in takePhoto before RecordBean 19 is
                    // posted.
                    AppConfig.lastUpdateTime = responseBodyBaseResponse.getMedia().getAll();
                    AppConfig.lastHeartbeatTime = responseBodyBaseResponse.getMedia().getAvail();
                    eventBus.post(new RecordBean(19));
                }
                // The ticker is stopped only after the stop is confirmed, and RecordBean 14 then
                // announces the stop.
                if (agingHelper != null) {
                    agingHelper.stop();
                }
                view.onCameraMuteChanged(true);
                eventBus.post(new RecordBean(14));

            }
        });


    }

    /** Starts the roller forward (dir 2). */
    public final void rollWireOn() {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject json = new JSONObject();
        try {
            // Direction 2 is the value that payOffLine compares the roller status against.
            json.put("roll_on", true);
            json.put("dir", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(json));
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL)
                .getRovApi().setRollOn(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Void>() {
            @Override
            public void onSuccess(Void responseBodyBaseResponse) {
                // Without a cached status the successful start is not shown, because the cable
                // speed comes from apStatus.
                if (apStatus == null) {
                    return;
                }
                view.onCameraStarted();
                view.onCameraIsoChanged(apStatus.getCableSpeed());

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

                eventBus.post(new MessageItem(4, errorMsg, 2));


            }
        });
    }

    /** Switches the camera LEDs depending on the current LED and inf state. */
    @Override
    public void toggleRollOn() {
        if (apStatus == null) {
            return;
        }

        // LEDs on: everything off. LEDs off with inf set: everything off, then LED 1 at full
        // through the controlLight follow-up. Otherwise LED 1 goes straight to 100.
        if (apStatus.isLedStatus()) {
            controlLight(-1, 0, false, 0);
        } else if (apStatus.isInf()) {
            controlLight(-1, 0, true, 1);
        } else {
            controlLight(1, 100, false, 0);
        }
    }

    /**
     * Puts every status-driven widget back to its empty state, for example when the camera
     * disconnects; the next type-33 status fills them again.
     */
    public final void resetUiState() {
        view.onCameraConnected();
        // agingHelper is called without a null check; the constructor always assigns it.
        agingHelper.stop();
        view.onCameraShutterChanged(false);
        // -100 is the same value getAltitude returns when no status exists.
        view.onCameraAngleChanged(-100.0);
        view.onCameraBrightnessChanged(0);
        view.onCameraRecordChanged(false);
        view.onCameraRecordChanged(false);
        view.onCameraTitleChanged(App.getAppContext().getResources().getString(R.string.n_a));
        view.onCameraAddressChanged(App.getAppContext().getResources().getString(R.string.n_a));
        // Cleared so that startReturnHome is refused until a new status reports a home position.
        homeSet = false;
        view.onCameraReset();

    }

    /**
     * Returns the status's getBatRemain value, or -100 before any status has arrived.
     */
    @Override
    public int getAltitude() {
        if (apStatus == null) {
            return -100;
        }
        return apStatus.getBatRemain();
    }

    /** Unregisters from the event bus and stops observing the data manager. */
    @Override
    public void onStop() {
        // Must follow an earlier onStart, because it removes exactly the registrations onStart
        // added.
        this.eventBus.unregister(this);
        this.dataManager.rotationSupported.removeObserver(this.modeObserver);
        this.dataManager.rotateStopped.removeObserver(this.stateObserver);
    }

    /** Stops the roller. */
    public final void rollOff() {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject json = new JSONObject();
        try {
            // Only roll_on false is sent; no direction field is needed to stop.
            json.put("roll_on", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(json));
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL)
                .getRovApi().setRollOn(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Void>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                eventBus.post(new MessageItem(4, errorMsg, 2));

            }

            @Override
            public void onSuccess(Void responseBodyBaseResponse) {
                // The view switches to its stopped-roller display only after the ROV confirms.
                view.onCameraOpened();
            }
        });


    }

    /** Reads the auto wiring state from rov-cam. */
    @Override
    public void loadAutoWiring() {
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL)
                .getRovApi().getAutoWiring()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<AutoWiringBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.d("布线模式获取失败");
                    }

                    @Override
                    public void onSuccess(AutoWiringBean autoWiringBean) {
                        // Pushes the reported wiring state to the view; a failure is only logged.
                        view.onAutoWiringStatus(autoWiringBean.isAutowiring());
                    }
                });
    }

    /** Reads the AGING_ENABLE parameter and shows it. */
    public final void initAgingMode() {
        // The view starts at off, so when the drone is not connected or has no AGING_ENABLE
        // parameter the page shows off.
        view.onCameraPowerChanged(false);
        DroneDevice drone = droneManager.getVehicle();
        if (!droneManager.isConnected()) {
            return;
        }
        DroneParameter parameter = drone.getParameter("AGING_ENABLE");
        if (parameter != null) {
            // The parameter value is cast to int, so 1.0 becomes 1 and 0.0 becomes 0; the result
            // is shared with toggleAging through AppConfig.displayGroup.
            AppConfig.displayGroup = (int) parameter.getValue();

            if (AppConfig.displayGroup == 0) {
                view.onCameraPowerChanged(false);

            } else {

                view.onCameraPowerChanged(true);
            }
        }
    }

    /** Registers on the event bus and observes the data manager. */
    @Override
    public void onStart() {
        // Registration also delivers any sticky TaggedValue to onConnectStatusUpdate at once, and
        // the two observers start pushing data-manager changes to the view.
        this.eventBus.register(this);
        this.dataManager.rotationSupported.observeForever(this.modeObserver);
        this.dataManager.rotateStopped.observeForever(this.stateObserver);


    }

    /** Reads the AGING_ENABLE parameter back; when it is on the drone is rebooted. */
    public final void applyAgingMode() {
        // Runs after the two-second check started by setAgingEnable. It differs from initAgingMode
        // only in rebooting the drone when the value read back is non-zero.
        view.onCameraPowerChanged(false);
        DroneDevice drone = droneManager.getVehicle();
        if (!droneManager.isConnected()) {
            return;
        }
        DroneParameter parameter = drone.getParameter("AGING_ENABLE");
        if (parameter != null) {
            AppConfig.displayGroup = (int) parameter.getValue();
            if (AppConfig.displayGroup == 0) {
                view.onCameraPowerChanged(false);
            } else {
                view.onCameraPowerChanged(true);
                // The reboot is requested only when AGING_ENABLE reads back as on.
                rebootDrone();
            }
        }
    }

    /** Starts recording. */
    @Override
    public void startRecording() {

        // Same flag handling as stopRecording: false while the request runs, true once it
        // finishes.
        view.onCameraMuteChanged(false);
        Map<String, Integer> params = new HashMap<>();
        params.put("action", 1);
        RequestBody requestBody = RequestBodies.fromMap(params);


        RetrofitClient.withBaseUrl(AppConfig.BASE_URL)
                .getApiService().startRecord(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Media>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                view.showToast(errorMsg);
                view.onCameraMuteChanged(true);
                view.onCameraConnected();

            }

            @Override
            public void onSuccess(Media responseBodyBaseResponse) {
                if (agingHelper != null) {
                    // The local apStatus shadows the field and is read fresh from the data
                    // manager, so the ticker resumes from the device's recording time, or from 0
                    // when there is no status.
                    CameraStatusBean2 apStatus = dataManager.getConnectedDevice();
                    if (apStatus != null) {
                        agingHelper.start(apStatus.getRecordingTime());
                    } else {
                        agingHelper.start(0);
                    }

                }

                view.onCameraMuteChanged(true);

            }
        });


    }

    /** Reads the drone's flight mode and shows it. */
    public final void syncDroneMode() {
        Logger.d("synDroneMode synDroneMode 开始调用");
        if (drone != null && drone.getBatteryInfo() != null) {
            // The mode id comes from getBatteryInfo(), which the outer check has already ensured
            // is not null.
            long mode = drone.getBatteryInfo().getModeId();

            // Each known mode posts a MessageItem and sends the mode with its label to the view;
            // an unknown id only posts the Unknown message and leaves the view unchanged.
            if (mode == FlightMode.ROV_STABILIZE.getModeId()) {
                eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.mode_state_hdg_hold), 3));
                view.onCameraSelected(FlightMode.ROV_STABILIZE, App.getAppContext().getString(R.string.mode_state_hdg_hold));

            } else if (mode == FlightMode.ROV_POSHOLD.getModeId()) {
                eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.mode_state_pos_hold), 3));
                view.onCameraSelected(FlightMode.ROV_POSHOLD, App.getAppContext().getString(R.string.mode_state_pos_hold));
            } else if (mode == FlightMode.ROV_AUTO_WIRING.getModeId()) {
                eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.app_auto_line_mode), 3));
                view.onCameraSelected(FlightMode.ROV_AUTO_WIRING, App.getAppContext().getString(R.string.app_auto_line_mode));
            } else if (mode == FlightMode.ROTOR_GUIDED.getModeId()) {
                eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.mode_state_guide), 3));
                view.onCameraSelected(FlightMode.ROTOR_GUIDED, App.getAppContext().getString(R.string.mode_state_guide));
            } else if (mode == FlightMode.ROTOR_RTL.getModeId()) {
                eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.mode_state_rtl), 3));

                view.onCameraSelected(FlightMode.ROTOR_RTL, App.getAppContext().getString(R.string.mode_state_rtl));

            } else if (mode == FlightMode.ROV_MANUAL.getModeId()) {
                // Manual mode has two labels, depending on AppConfig.isGpsSupported.
                if (AppConfig.isGpsSupported) {
                    eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.Manual), 3));

                    view.onCameraSelected(FlightMode.ROV_MANUAL, App.getAppContext().getString(R.string.Manual));
                } else {
                    eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.pos_and_hdg_disenable), 3));

                    view.onCameraSelected(FlightMode.ROV_MANUAL, App.getAppContext().getString(R.string.pos_and_hdg_disenable));
                }

            } else {
                eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.Unknown), 3));

            }


        } else if (drone == null) {
            Logger.d("synDroneMode synDroneMode drone==null");
        } else if (drone.getBatteryInfo() == null) {
            Logger.d("synDroneMode synDroneMode drone.getMode()==null");
        }

    }

    /** Forwards the joystick position to the drone; inside the button radius an axis is sent as zero. */
    @Override
    public void handleJoystickPosition(float x, float y) {

        if (droneManager != null && drone != null && droneManager.isConnected()) {
            Logger.d("FishFinderControlActivity.joystickPosY: "
                    + Math.abs(FishFinderControlActivity.joystickPosY - FishFinderControlActivity.joystickCenterY)
                    + " \tFishFinderControlActivity.joystickCenterY: "
                    + Math.abs(FishFinderControlActivity.joystickPosX - FishFinderControlActivity.joystickCenterX)
                    + " \tFishFinderControlActivity.joystickButtonRadius " + FishFinderControlActivity.joystickButtonRadius
                    + " \tFishFinderControlActivity.joystickDirection  " + FishFinderControlActivity.joystickDirection);

            // The dead zone uses the activity's static joystick position, centre and radius, not x
            // and y. With radius 20 and centre 100, a position of 110 (offset 10) sends 0 as
            // parameter 2, while 130 (offset 30) sends -y.
            if (Math.abs(FishFinderControlActivity.joystickPosY - FishFinderControlActivity.joystickCenterY) < FishFinderControlActivity.joystickButtonRadius) {
                drone.setDoubleParam(2, 0.0);
            } else {
                // The vertical axis is inverted before sending.
                drone.setDoubleParam(2, -y);
            }
            // Same dead-zone rule for the horizontal axis, sent as parameter 3 without inversion.
            if (Math.abs(FishFinderControlActivity.joystickPosX - FishFinderControlActivity.joystickCenterX) < FishFinderControlActivity.joystickButtonRadius) {
                drone.setDoubleParam(3, 0.0);
            } else {
                drone.setDoubleParam(3, x);
            }

        }


    }

    /** Sets AGING_ENABLE on the drone and checks the parameter again after two seconds. */
    public final void setAgingEnable(int enable) {
        // The connection is checked before getVehicle, so a disconnected press only shows a toast.
        if (!droneManager.isConnected()) {
            view.showToast(App.getAppContext().getString(R.string.msg_connect_first));
            return;
        }
        DroneDevice drone = droneManager.getVehicle();
        if (enable == 0) {
            // Any non-zero enable writes 1.0; only 0 writes 0.0.
            drone.setParameter(new DroneParameter("AGING_ENABLE", 0.0, 2));
        } else {
            drone.setParameter(new DroneParameter("AGING_ENABLE", 1.0, 2));

        }

        // The flip flag stays true until the check event arrives, when revDroneEvent clears it.
        view.onCameraFlipChanged(true);
        // Each call creates its own one-shot Timer. After 2000 ms it posts the check label from
        // the timer thread and cancels itself; the MAIN-mode subscriber then handles the check on
        // the main thread.
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.aging.time.to.check.param"));
                timer.cancel();
            }
        };
        timer.schedule(timerTask, 2000L);


    }

    /**
     * Sticky delivery means the last TaggedValue posted as sticky is handled right after onStart
     * registers. Every TaggedValue reaches both this method and revDroneEvent, and each one
     * ignores labels it does not list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onConnectStatusUpdate(TaggedValue event) {
        switch (event.getLabel()) {
            case "com.evmedor.seltalio.date.droneManager.connected":
                // The vehicle reference is refreshed because the constructor may have run before a
                // vehicle existed; aging mode is then read again.
                drone = droneManager.getVehicle();
                view.onCameraLockChanged(true);
                initAgingMode();
                eventBus.post(new MessageItem(5, App.getAppContext().getString(R.string.drone_connected), 3));
                break;
            case "com.evmedor.seltalio.date.droneManager.disconnected":
                if (drone != null) {
                    // The vehicle is stopped but the reference is kept, so later checks of drone
                    // != null still pass until the next connection replaces it.
                    drone.stop();
                    view.onCameraLockChanged(false);
                }
                eventBus.post(new MessageItem(5, App.getAppContext().getString(R.string.drone_disconnected), 3));
                break;
            case "com.evmedor.seltalio.date.cameraManager.f1.connected":
                onF1Connected();
                break;
            case "com.evmedor.seltalio.date.cameraManager.f1.disconnect":
                onF1Disconnected();
                break;
            default:
                break;
        }
    }

    /**
     * Forwards the flag to drone.setRecording, but only while a manager, a vehicle and a
     * connection all exist.
     */
    @Override
    public void setArmed(boolean enabled) {
        if (droneManager != null && drone != null && droneManager.isConnected()) {
            drone.setRecording(enabled);
        }
    }

    /** Formats a distance in metres, or in feet when the imperial unit is set. */
    public final String formatDistance(double distance) {
        String formatted = "";
        // The absolute value is used, so a negative depth shows as positive.
        distance = Math.abs(distance);
        if (!AppConfig.isAudioEnabled) {
            // Widths 3 and 2 are both below the length of any two-decimal number, so both branches
            // give the same text: 5 becomes "5.00m" and -123.456 becomes "123.46m".
            if (distance >= 100) {
                formatted = String.format(Locale.ENGLISH, "%3.2f", distance) + "m";
            } else {
                formatted = String.format(Locale.ENGLISH, "%2.2f", distance) + "m";
            }


        } else {
            if (distance >= 100) {
                // The distance is narrowed to float before metersToFeet converts it, and "ft" is
                // appended.
                formatted = String.format(Locale.ENGLISH, "%3.2f", AppUtils.metersToFeet((float) distance)) + "ft";
            } else {
                formatted = String.format(Locale.ENGLISH, "%2.2f", AppUtils.metersToFeet((float) distance)) + "ft";
            }

        }
        return formatted;
    }

    /** Starts the roller in reverse (dir 1). */
    public final void rollOnReverse() {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject json = new JSONObject();
        try {
            json.put("roll_on", true);
            // Direction 1 is the value that takeUpLine compares the roller status against.
            json.put("dir", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(json));
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL)
                .getRovApi().setRollOn(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Void>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                eventBus.post(new MessageItem(4, errorMsg, 2));

            }

            @Override
            public void onSuccess(Void responseBodyBaseResponse) {
                if (apStatus == null) {
                    return;
                }
                // As in rollWireOn, the view is updated only when a status is cached, because the
                // cable speed comes from it.
                view.onCameraFlashTriggered();
                view.onCameraIsoChanged(apStatus.getCableSpeed());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revDroneEvent(TaggedValue event) {
        switch (event.getLabel()) {
            // A channel reset only stops the vehicle, when one exists.
            case "com.evmedor.seltalio.date.droneManager.resetChannelRaw":
                if (drone != null) {
                    drone.stop();
                }
                break;
            // Clears the flag set by setAgingEnable, then reads the parameter back.
            case "com.evmedor.seltalio.date.droneManager.aging.time.to.check.param":
                view.onCameraFlipChanged(false);
                applyAgingMode();
                break;
            case "com.evmedor.seltalio.date.droneManager.mode":
                syncDroneMode();
                break;
            case "com.evmedor.seltalio.date.droneManager.state":
                // The payload is cast to ToggleState. When it is enabled the vehicle is stopped,
                // and the view is told the state either way.
                ToggleState droneState = (ToggleState) event.getPayload();
                if (droneState.isEnabled()) {
                    if (drone != null) {
                        drone.stop();
                    }
                }
                view.onCameraTimerChanged(droneState.isEnabled());
                break;
            // The three Bluetooth failure labels share one handler that only refreshes the control
            // area.
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.connect.failed":
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.close":
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.disconnected":
                Logger.e("手柄连接失败");
                Logger.e("接收蓝牙断开通知");
                view.refreshControlAreaVisibility();
                break;
            case "com.evmedor.seltalio.date.droneManager.mav_severity_warning":
                // The obstacle warning is shown only while AppConfig.isRetryEnabled is set.
                if (AppConfig.isRetryEnabled) {
                    eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.obstacle_reminder_toast_text), 3));
                    view.onCameraTimeChanged(4L);
                }
                break;
            case "com.evmedor.seltalio.date.droneManager.gpsraw":
                GpsRaw gpsInfo = (GpsRaw) event.getPayload();
                // A null payload tells the view there is no fix with 0 satellites and returns, but
                // the previously cached gpsInfo is kept.
                if (gpsInfo == null) {
                    view.onCameraSaturationChanged(false, 0);
                    return;
                }
                this.gpsInfo = gpsInfo;
                view.onCameraSaturationChanged(true, gpsInfo.getSatellitesVisible());

                break;
            case "com.evmedor.seltalio.data.onmotionevent.onmotion.event":
                // Controller motion is ignored unless AppConfig.isNightMode is set; when the drone
                // is ready, the right stick goes to handleJoystickPosition and the left stick's X
                // to onStickLeft.
                if (!AppConfig.isNightMode) {
                    return;
                }
                if (drone != null && drone.isReady()) {
                    AppConfig.isMotionActive = true;
                    MotionEvent2 motionEvent = (MotionEvent2) event.getPayload();
                    handleJoystickPosition(motionEvent.getRightX(), motionEvent.getRightY());
                    onStickLeft(motionEvent.getLeftX(), motionEvent.getLeftY());
                }
                break;
            case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.connected":
                Logger.e("手柄连接成功");
                view.refreshControlAreaVisibility();
                break;
            case "com.evmedor.seltalio.date.droneManager.switchLight":
                // The Integer payload is unboxed; 10 or more sets the outlined flag and the view's
                // shutter state, anything lower clears both.
                int uartValues = (Integer) event.getPayload();
                if (uartValues >= 10) {
                    AppConfig.isDisplayOutlined = true;
                } else {
                    AppConfig.isDisplayOutlined = false;
                }
                view.onCameraShutterChanged(uartValues >= 10);

                break;
            default:
                break;
        }
    }

    /** Handles ROV status messages (type 33 is the periodic status update). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revMessageEventOnUIThread(RecordBean message) {
        switch (message.getType()) {
            // Type 33 carries no data here; the status is read from the data manager, and null
            // ends handling silently.
            case 33: {
                CameraStatusBean2 apStatus = dataManager.getConnectedDevice();
                if (apStatus == null) {
                    return;
                }
                this.apStatus = apStatus;
                // While recording, the ticker is restarted from the device's recording time on
                // every status update, which keeps the shown time in step with the device.
                if (apStatus.isRecording()) {
                    view.onCameraDisconnected();
                    agingHelper.start(apStatus.getRecordingTime());
                    view.onCameraStabilizerChanged(true);
                } else {
                    view.onCameraConnected();
                    view.onCameraStabilizerChanged(false);
                }


                view.onCameraShutterChanged(this.apStatus.isLampStatus());
                // The battery value is what the angle widget receives.
                int angle = apStatus.getBatRemain();

                view.onCameraAngleChanged(angle);
                view.onCameraBrightnessChanged(apStatus.getRollerStatus());
                // Checked and cleared together, so the bitrate callback runs once per presenter.
                if (initialSync) {
                    view.onCameraBitrateChanged(apStatus.getRollerStatus());
                    initialSync = false;
                }
                AppConfig.displayFrameOffset = apStatus.getCableSpeed();
                view.onCameraRecordChanged(apStatus.isLedStatus());
                view.onCameraSharpnessChanged(apStatus.isInf());
                // For example, 20.5 is shown as "20.5℃", or converted first when the imperial flag
                // is set; exactly 0.0 shows n/a.
                waterTemp = apStatus.getTemp();
                if (!AppConfig.isAudioEnabled) {

                    view.onCameraTitleChanged(waterTemp == 0.0 ? App.getAppContext().getResources().getString(R.string.n_a) : String.format(Locale.ENGLISH, "%2.1f℃", waterTemp));
                } else {

                    view.onCameraTitleChanged(waterTemp == 0.0 ? App.getAppContext().getResources().getString(R.string.n_a) : String.format(Locale.ENGLISH, "%2.1f℉", AppUtils.celsiusToFahrenheit((float) waterTemp)));
                }

                // Depth becomes homeDistance, which showDistance formats and getFishingSpot stores
                // as the spot's depth.
                double altitude = apStatus.getDepth();
                homeDistance = altitude;

                showDistance(homeDistance);


                homeSet = apStatus.isHomeSta();
                if (homeSet) {
                    view.onCameraPreviewReady();

                }
                // The view hears only about task status changes; lastMode records the new value.
                if (lastMode != apStatus.getTaskStatus()) {
                    view.onCameraWhiteBalanceChanged(apStatus.getTaskStatus());
                    lastMode = apStatus.getTaskStatus();
                }


                // Yaw and roll are converted from radians to degrees: π/2 becomes 90.
                view.onCameraOffsetChanged((float) (apStatus.getYaw() * 180.0 / Math.PI), (float) (apStatus.getRoll() * 180.0 / Math.PI));

                AppLogger.write("tcp消息： ", " mApstatus " + apStatus.toString());

                AppConfig.isDisplayFrameLocked = apStatus.isLedStatus();
                view.onCameraWifiChanged(apStatus.isBoatSta());
                AppConfig.MODE_FOUR_ALT = apStatus.getMotorErr();
                view.onCameraStopped();
                AppConfig.remoteAddressIndex = apStatus.getRovStatus();

                view.onCameraFrameChanged(apStatus.getRovStatus());
                // A change in compStat is handled only while AppConfig.isApEnabled is set;
                // otherwise isHostReachable is not updated, and the difference is checked again on
                // every status.
                if (AppConfig.isHostReachable != apStatus.isCompStat()) {
                    if (AppConfig.isApEnabled) {
                        if (apStatus.isCompStat()) {
                            view.onCameraPaused2();
                            view.onCameraIdle();
                        } else {
                            view.hideShootButton();
                        }
                        AppConfig.isHostReachable = apStatus.isCompStat();
                    }
                }

                // A null card total or free space ends handling here, so the card checks below are
                // skipped for that update.
                if (apStatus.getCardTotal() == null) {
                    return;
                }
                AppConfig.lastUpdateTime = apStatus.getCardTotal();
                if (apStatus.getCardFree() == null) {
                    return;
                }
                AppConfig.lastHeartbeatTime = apStatus.getCardFree();
                // Free space under 8192 with a positive total stops the preview once, by clearing
                // isPreviewEnabled; free space of 8192 or more sets it again.
                if (apStatus.getCardFree() < 8192L) {
                    if (apStatus.getCardTotal() > 0L) {
                        if (AppConfig.isPreviewEnabled) {
                            view.onCameraRecordStopped();
                            AppConfig.isPreviewEnabled = false;
                        }
                    }
                } else {
                    AppConfig.isPreviewEnabled = true;
                }
                // A card total of 0 or -1 must be reported three times in a row before the view is told.
                if (apStatus.getCardTotal() == 0L) {
                    // A total of 0 rearms the file-exception prompt by setting isAutoUpdate. On
                    // the third such update, showSdcardNull runs if isSoundEnabled is still set
                    // and then clears it, so the prompt appears once until a -1 or a total of at
                    // least 8192 sets it again.
                    AppConfig.isAutoUpdate = true;
                    zeroCount++;
                    if (zeroCount == 3) {
                        zeroCount = 0;
                        if (AppConfig.isSoundEnabled) {
                            view.showSdcardNull();
                            AppConfig.isSoundEnabled = false;
                        }
                    }
                } else if (apStatus.getCardTotal() == -1L) {
                    // A total of -1 works the other way round: it rearms the empty-card prompt and
                    // shows the file-exception prompt on the third such update.
                    AppConfig.isSoundEnabled = true;
                    negativeCount++;
                    if (negativeCount == 3) {
                        negativeCount = 0;
                        if (AppConfig.isAutoUpdate) {
                            view.showSdcardFileException();
                            AppConfig.isAutoUpdate = false;
                        }
                    }
                } else if (apStatus.getCardTotal() >= 8192L) {
                    AppConfig.isSoundEnabled = true;
                    AppConfig.isAutoUpdate = true;
                }


                break;
            }
            case 34: {
                // Type 34 carries the status in the message priority, not in its data.
                int status = message.getPriority();
                view.onCameraStatusChanged(status);
                break;
            }
            case 35: {
                // Types 35, 37, 38 and 41 read their values from the data manager rather than from
                // the message.
                DeviceInfo deviceInfo = dataManager.getSensorInfo();
                view.onCameraExposureChanged(deviceInfo.getInOut());

                break;
            }
            case 37: {
                BottomRelStatusBean bottomRelStatusBean = dataManager.getBottomRelStatus();
                view.onCameraNightChanged(bottomRelStatusBean.isResult());
                break;
            }
            case 38: {
                MavchanStatusBean mavChanStatusBean = dataManager.getMavchanStatus();
                view.onCameraWatermarkChanged(mavChanStatusBean.getResult());
                break;
            }
            case 39:
                view.onCameraPreviewReady();
                break;
            case 40:
                view.refreshControlAreaVisibility();
                break;
            case 41:
                view.onRotateStatusChanged(dataManager.getRotateCameraStatus());
                break;
            default:
                break;
        }

    }

    /** Sends the lens-switch test command to the camera. */
    @Override
    public void testCameraSwitch() {
        // The PCB test goes to the camera base URL; only a toast reports the result.
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL_CAMERA)
                .getRovApi().runPcbTest()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Void>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.getInstance().showCustom("切换镜头舱测试失败");

            }

            @Override
            public void onSuccess(Void integerBaseResponse) {
                ToastUtils.getInstance().showCustom("切换镜头舱测试成功");


            }
        });

    }

    /** Puts the device's battery to sleep (factory control). */
    @Override
    public void sleepBattery() {
        // Only a failure is reported, as a MessageItem with the server message.
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL)
                .getRovApi().sleep()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Void>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                eventBus.post(new MessageItem(4, errorMsg, 3));
            }

            @Override
            public void onSuccess(Void responseBodyBaseResponse) {
            }
        });
    }

    /** Returns the id for the next fishing spot, or -1 when the DAO is missing. */
    @Override
    public long getNextSpotId() {
        AbstractDao dao = GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao();
        if (dao == null) {
            eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.operation_failed), 3));
            return -1L;
        }
        // The next id is the row count plus one, so 4 stored spots give 5.
        return dao.count() + 1L;
    }

    /** Saves the current GPS fix as the home position when the fix is good enough. */
    @Override
    public void setHomePosition() {

        if (gpsInfo == null) {
            eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.no_rev_gps), 3));
            return;
        }

        // A fix is rejected when eph is above 250, fewer than 6 satellites are visible or the fix
        // type is below 2. For example, eph 120 with 8 satellites and fix 3 passes, while the same
        // fix with 5 satellites fails.
        if (gpsInfo.getEph() > 250 || gpsInfo.getSatellitesVisible() < 6 || gpsInfo.getFixType() < 2) {
            eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.gps_save_failed), 3));
            return;

        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject json = new JSONObject();
        try {

            // Coordinates go to the ROV as microdegrees, and the depth field takes the fix's
            // altitude.
            json.put("lat", AppUtils.toMicrodegrees(gpsInfo.getLat()));
            json.put("lon", AppUtils.toMicrodegrees(gpsInfo.getLon()));
            json.put("depth", gpsInfo.getAlt());
            json.put("ishome", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(json));
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL).getRovApi().setWaypoint(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Void>() {
            @Override
            public void onSuccess(Void responseBodyBaseResponse) {


                // gpsInfo is read again when the reply arrives, so a fix received in the meantime
                // is what gets stored locally; getHomeDistance later reads this stored position.
                HomePositionBean homePositionBean = new HomePositionBean();
                homePositionBean.setLat(AppUtils.toMicrodegrees(gpsInfo.getLat()));
                homePositionBean.setLon(AppUtils.toMicrodegrees(gpsInfo.getLon()));
                dataManager.setHomePosition(homePositionBean);

                // The success message is posted only while AppConfig.isApEnabled is false, but the
                // view is always told the home point is set.
                if (!AppConfig.isApEnabled) {
                    eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.set_homeloc_success), 3));
                }
                view.onCameraPreviewReady();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                eventBus.post(new MessageItem(4, App.getAppContext().getString(R.string.return_point_failed), 3));

            }
        });

    }

    /** Passes RC channel values (message type 28) to the view. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateChannel(RecordBean message) {
        // Every RecordBean reaches both this method and revMessageEventOnUIThread; this one acts
        // only on type 28, whose data is an int array, and ignores a null array.
        switch (message.getType()) {

            case 28:

                int[] cache = (int[]) message.getData();
                if (cache == null) {
                    return;
                }
                view.onCameraValuesChanged(cache);


                break;


        }
    }

    /**
     * True only while the cached status reports one of the four waypoint-management task codes;
     * false before any status has arrived.
     */
    @Override
    public boolean isWaypointMode() {
        if (apStatus == null) {
            return false;
        }
        return apStatus.getTaskStatus() == MissionState.WAYPOINTMNG_ROLL_WIRE.getCode()
                || apStatus.getTaskStatus() == MissionState.WAYPOINTMNG_SET_WAYPOINT.getCode()
                || apStatus.getTaskStatus() == MissionState.WAYPOINTMNG_RELEASE_WIRE.getCode()
                || apStatus.getTaskStatus() == MissionState.WAYPOINTMNG_OUTOF_THE_BOTTOM.getCode();

    }

    /**
     * Returns the cable speed from the latest status, or 0 before one has arrived.
     */
    @Override
    public int getSignalLevel() {
        if (apStatus != null) {
            return apStatus.getCableSpeed();
        }
        return 0;
    }


    /**
     * True only for the two return-to-launch task codes; false without a status.
     */
    @Override
    public boolean isRtlMode() {
        if (apStatus == null) {
            return false;
        }
        return (apStatus.getTaskStatus() == MissionState.RTL_ROLL_WIRE.getCode() || apStatus.getTaskStatus() == MissionState.RTL_SETMODE.getCode());

    }


    /**
     * Sends {"onoff"} to the setBaitBoat endpoint. On success the view shows the boat state from
     * the cached status, which may still be the value from before the change.
     */
    @Override
    public void setPowerSwitch(boolean isOpen) {
        Map<String, Object> params = new HashMap<>();
        params.put("onoff", isOpen);
        RequestBody body = RequestBodies.fromMap(params);
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL)
                .getRovApi().setBaitBoat(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Void>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.getInstance().showCustomRes(R.string.operation_failed);
                view.onCameraPhotoTaken();

            }

            @Override
            public void onSuccess(Void responseBodyBaseResponse) {
                if (apStatus != null) {
                    view.onCameraWifiChanged(apStatus.isBoatSta());
                }
            }
        });


    }

    /**
     * Sends action 21 to the bottom-release endpoint and reports success or the error message
     * through onCameraErrorRaised.
     */
    @Override
    public void queryExtraPayOff() {
        Map<String, Object> params = new HashMap<>();
        params.put("action", 21);
        RequestBody body = RequestBodies.fromMap(params);
        RetrofitClient.withBaseUrl(AppConfig.BASE_URL).getRovApi().setBottomRelease(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<ExtraPayOffBean>() {

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                view.onCameraErrorRaised(false, errorMsg);
            }

            @Override
            public void onSuccess(ExtraPayOffBean responseBodyBaseResponse) {
                view.onCameraErrorRaised(true, "");
            }
        });
    }

    /** Pushes the HDR state to the page (View callback). */
    private void applyMode(Boolean enabled) {
        // Runs through modeObserver each time the data manager's rotationSupported value changes
        // while the presenter is started.
        view.onCameraHdrChanged(enabled);
    }

    /** Pushes the sound state to the page (View callback). */
    private void applyState(Boolean enabled) {
        // Runs through stateObserver each time rotateStopped changes.
        view.onCameraSoundChanged(enabled);
    }

    /** Returns whether the home position has been set. */
    @Override
    public boolean isHomeSet() {
        return homeSet;
    }

    @Override
    public void onDestroy() {
    }

    /** Asks the data manager to rotate the camera; a failure is shown on the page. */
    @Override
    public void requestCalibration() {
        // The flag is true only when rotateStopped holds exactly FALSE; a null or TRUE value sends
        // false. Any progress callback shows operation_failed on the page.
        dataManager.setRotateCameraSpeed(Boolean.FALSE.equals(dataManager.rotateStopped.getValue()), new ProgressCallback() {
            @Override
            public void onProgress(int percent) {
                view.onCameraModeChanged(R.string.operation_failed);
            }
        });
    }

    /**
     * Returns the cached fix, or null before the first gpsraw event.
     */
    @Override
    public GpsRaw getGpsInfo() {
        if (gpsInfo != null) {
            return gpsInfo;
        }
        return null;

    }

    /**
     * Forwards the lock flag to CenterLink as a sync message.
     */
    @Override
    public void setCameraLock(boolean isLock) {
        centerLinkPresenter.sendSyncMessage(isLock);
    }

    /**
     * Forwards type and speed to CenterLink as a winder command.
     */
    @Override
    public void rotateCamera(int type, int speed) {
        centerLinkPresenter.sendWinderCommand(type, speed);
    }

    /** Called when the F1 camera connects. */
    public void onF1Connected() {
        // On connection only the roll-state display is refreshed; the status fields fill in with
        // the next type-33 status.
        refreshRollState();
    }

    /**
     * Formats the depth with formatDistance and shows it in the view's address field.
     */
    public final void showDistance(double distance) {
        view.onCameraAddressChanged(formatDistance(distance));

    }
}
