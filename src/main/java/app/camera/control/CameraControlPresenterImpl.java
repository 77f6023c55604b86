/*
 * Ties an activity's device view to a vehicle link, a camera HTTP API and EventBus traffic, so
 * that camera, power, light, pitch, flight-mode and joystick controls reach the vehicle and their
 * state returns to the screen. The constructor injects the managers, caches the vehicle, wires a
 * recording clock to the view, starts a 3-second network-speed poll and restores the saved power
 * level. Subscriber methods switch on event type or label and route into refresh methods, which
 * read vehicle or camera state and push it to the view. Most vehicle commands fetch the vehicle
 * lazily and act only while the manager reports a connection. Callers must call registerEvents to
 * receive events and release to unregister and stop the poller.
 */
package app.camera.control;

import android.app.Activity;
import android.content.Context;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camera.CameraControlActivity;
import com.evmedor.seltalio.camera.data.bean.CameraStatusBean;
import com.evmedor.seltalio.camera.data.bean.Media;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.NetworkUtils;
import com.evmedor.seltalio.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;

import app.callback.DeviceCallback;
import app.calibration.BatteryMonitor;
import app.clock.ClockHost;
import app.clock.ClockTicker;
import app.config3.AppConfig;
import app.config3.AppSettings;
import app.control.ControlRequester;
import app.drone.core.DroneCallbacks;
import app.drone.core.DroneManager;
import app.parameter.DroneParameter;
import app.request.RequestBodies;
import motion.MotionEvent2;
import com.orhanobut.logger.Logger;
import app.model.RecordBean;
import app.model.TaggedValue;
import app.telemetry.Attitude;
import app.telemetry.FlightMode;
import app.telemetry.StatusMessage;
import app.telemetry.ToggleState;
import seltalio.firmware.FirmwareStatusManager;
import app.response.ResultObserver;
import app.response.RetrofitClient;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 处理摄像头的业务逻辑
 * 连接对应的实体类，这里主要是获取摄像头的状态信息。拍照，录像等
 */
public class CameraControlPresenterImpl implements CameraControls {
	public static final String TAG = "CameraControlPresenterCompl";

	/**
	 * Injected fields are filled by the inject(this) call in the constructor and are null before
	 * that call returns.
	 */
	@Inject public EventBus eventBus;
	@Inject public DroneManager droneManager;
	@Inject public ControlRequester appSettings;
	/**
	 * Supplies the camera status (recording flag, recording time) and the camera connection flag
	 * used by the recording and battery logic.
	 */
	@Inject public FirmwareStatusManager cameraManager;

	public boolean vrVideoOpen = false;  // vr录像状态
	/**
	 * Accumulated gimbal pitch: the right-dial handler keeps it within -1..1, resetPitch sets it
	 * to 0 and setPitchProgress sets it from the slider.
	 */
	public float pitchValue = 0;
	/**
	 * Grows by one on each successful switchFlightMode call; its value modulo 3 picks the next
	 * mode.
	 */
	public int modeIndex = 0;
	/**
	 * The constructing activity, cast here to DeviceCallback; the constructor also casts it to
	 * ClockHost and the speed poll casts it to Context, so the activity must implement all three
	 * types.
	 */
	public DeviceCallback view;
	/**
	 * Cached vehicle handle, which may be null; most methods re-fetch it from droneManager when it
	 * is null before using it.
	 */
	public DroneCallbacks.Drone droneControl;
	public ClockTicker recordingTimer;
	private ScheduledExecutorService speedMonitorExecutor;



	/**
	 * The activity must implement DeviceCallback and ClockHost, or the casts below throw
	 * ClassCastException.
	 */
	public CameraControlPresenterImpl(Activity view) {
		this.view = (DeviceCallback) view;

		// Injection must run before the lines below, which all read the injected managers.
		HolderComponentImpl.builder().injector(App.getAppComponent())
				.build()
				.inject(this);

		//无人机系统
		if (droneManager != null) {
			droneControl = droneManager.getVehicle();
		}

		//记录主要摄像头的录像时间
		recordingTimer = new ClockTicker((ClockHost) view);
		// Each tick from the clock is forwarded as a formatted time string to the view, if a view
		// is still set.
		recordingTimer.setListener(new ClockTicker.TickListener() {
			@Override
			public void onTick(String time) {
				if (CameraControlPresenterImpl.this.view != null) {
					CameraControlPresenterImpl.this.view.showTime(time);
				}
			}
		});

		// Started from the constructor, so every presenter runs a poll until release shuts it
		// down.
		startSpeedMonitor();

		// A stored level of 0 counts as unset: 1 is shown and persisted, so the throttle call
		// below also sends 1.
		if (AppSettings.getPowerLevel() == 0) {
			this.view.onSpeedChanged(1);
			AppSettings.setPowerLev(1);
		} else {
			this.view.onSpeedChanged(AppSettings.getPowerLevel());
		}

		// Shows the current Bluetooth controller link state before any BLE event arrives.
		this.view.onModeChanged(AppConfig.isBleConnected);

		if(droneControl!=null) {
			droneControl.setThrottle(AppSettings.getPowerLevel());
		}
	}

	@Override
	public void registerEvents() {
		// Also delivers any sticky TaggedValue at once to onConnectStatusUpdate, so the last
		// camera connect or disconnect label is replayed on registration.
		eventBus.register(this);
	}

	@Override
    public void unregisterEvents() {
    	eventBus.unregister(this);
	}

	@Override
	public void release() {
		// shutdownNow stops the 3-second speed poll; the recording clock is left as it is.
		unregisterEvents();
		if (speedMonitorExecutor != null) {
			speedMonitorExecutor.shutdownNow();
		}
	}

	@Override
    public boolean isVrVideoOpen() {
		return vrVideoOpen;
	}

	@Override
    public void prepare() {
	}

	@Override
    public void setSpeedLevel(float level) {
		if(droneControl==null){
			droneControl= droneManager.getVehicle();
		}

		if(droneManager!=null&&droneControl!=null){
			droneControl.setThrottle(level);
			AppSettings.setPowerLev(level);
			view.onSpeedChanged(level);
		}
	}

	@Override
    public void updateBattery(BatteryMonitor pack) {
		// The average voltage maps to a display value: 0 or below shows 0; above 15 scales
		// linearly, e.g. 57.5 gives (57.5 - 15) / 85 * 100 = 50; values from just above 0 up to 15
		// show 1, stop any camera recording and cancel the view. A null average skips the display
		// update.
		Double avg = pack.averageVoltage();
		if (avg != null) {
			if (avg <= 0) {
				view.onValueChanged(0);
			} else if (avg > 15) {
				avg = ((avg - 15) / 85) * 100;
				view.onValueChanged(avg);
			} else {
				view.onValueChanged(1);
				CameraStatusBean cameraStatus = cameraManager.getCameraStatus();
				if (cameraStatus != null && cameraStatus.isRecording()) {
					stopRecording();
				}
				view.onCancel();
			}
		}

		for(BatteryMonitor.CellSample cell : pack.getSamples().values()) {
			if(cell != null) {
				final int balance = cell.getVoltage() < 0.0
						? -1
						: cell.getVoltage() == 0.0 ? 0 : 1;
			}
		}
		// Each battery update ends by sending false to the view's switch indicator.
		view.onSwitchChanged(false);
    }



    /**
     * Sends the dial value on channel 5 and only when connected; afterwards the view's connection
     * indicator shows whether getRssi is at least 10.
     */
    public void setLight(int value) {
		if(droneControl==null){
			droneControl= droneManager.getVehicle();
		}
		if(droneManager!=null&&droneControl!=null&& droneManager.isConnected()) {
			droneControl.setPosition(5, value);
			boolean outRange = droneControl.getRssi() >= 10;
			view.onConnectionChanged(outRange);
		}
    }

	/* 每 3s 检测一次网速   */
	public final void startSpeedMonitor() {
		// A single worker thread stores each speed sample in AppConfig.displayTimestamp and posts
		// a label that revCameraEvent shows with "kb/s" on the main thread; the first sample comes
		// 3 s after start.
		speedMonitorExecutor = Executors.newScheduledThreadPool(1);
		speedMonitorExecutor.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run() {
				AppConfig.displayTimestamp = NetworkUtils.getNetSpeed((Context) view);
				eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.cameraManager.net.speed.state"));
			}
		}, 3, 3, TimeUnit.SECONDS);
	}

	/**
	 * Sends action 0 to the same record endpoint that startRecording calls with action 1; controls
	 * are disabled until the reply, re-enabled on failure, and on success the clock stops and
	 * RecordBean(14) is posted.
	 */
	public void stopRecording() {
		view.onEnabledChanged(false);

		Map<String, Integer> map = new HashMap<>();
		map.put("action", 0);
		RequestBody body = RequestBodies.fromMap(map);

		RetrofitClient.withBaseUrl(AppConfig.cameraUrl).getApiService().startRecord(body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ResultObserver<Media>() {
					@Override
					public void onFailure(Throwable e, String msg) {
						view.onEnabledChanged(true);
					}

					@Override
					public void onSuccess(Media r) {
						if(recordingTimer!=null) {
							recordingTimer.stop();
						}
						eventBus.post(new RecordBean(14));
					}
				});
	}

	/**
	 * The power indicator is first set to false so that a disconnected vehicle or a missing
	 * parameter leaves it off. When AGING_ENABLE is present its value is cached in
	 * AppConfig.displayGroup, which toggleAgingMode reads, and any nonzero value turns the
	 * indicator on.
	 */
	public final void refreshAgingState() {
		view.onPowerChanged(false);
		DroneCallbacks.Drone controller = droneManager.getVehicle();

		if (!droneManager.isConnected()) {
			return;
		}

		DroneParameter agingEnable = controller.getParameter("AGING_ENABLE");

		if (agingEnable != null) {
			// The parameter value is cast to int, so a fractional value is truncated before the
			// zero test.
			int value = (int) agingEnable.getValue();
			AppConfig.displayGroup = value;
			if (value == 0) {
				view.onPowerChanged(false);
			}else{
				view.onPowerChanged(true);
			}
		}
	}

	/**
	 * Does nothing without a camera status; with a connected camera it copies the recording flag
	 * into AppConfig.isRemoteLocked and either resumes the clock or stops it and refreshes the
	 * battery view; with a disconnected camera it cancels the view.
	 */
	public void refreshRecordingState() {
		CameraStatusBean status = cameraManager.getCameraStatus();

		if(status==null){
			return;
		}

		if(cameraManager.isConnected()){
			AppConfig.isRemoteLocked = status.isRecording();

			if(AppConfig.isRemoteLocked){
				view.onStart3();
				// The clock resumes from the camera's recording time only when the device model's
				// version number is at least that of DEFAULT_DRONE_VERSION_ALT; older devices show
				// the recording state without a time.
				if( AppUtils.versionToNumber(AppConfig.deviceModel)>=AppUtils.versionToNumber(AppConfig.DEFAULT_DRONE_VERSION_ALT)){
					recordingTimer.start(status.getRecordingtime()); //处于录像状态，时间显示
				}
			}else{
				recordingTimer.stop();  //销毁时间显示
				view.onConnected();
				if(droneControl==null){
					droneControl= droneManager.getVehicle();
				}

				if(droneControl!=null){
					// getLocation supplies the BatteryMonitor pack that updateBattery expects.
					updateBattery(droneControl.getLocation());
				}
			}
		}else{
			// 未连接
			view.onCancel();
		}
	}

	/**
	 * Requires a connection. mux 0 writes AGING_ENABLE 0 and any other mux writes 1; the view
	 * enters a pending state for 2000 ms, after which the posted label makes revCameraEvent clear
	 * that state and re-read the parameter.
	 */
	public final void toggleAging(int mux) {
		if (!droneManager.isConnected()) {
			view.onDeviceFound(App.getAppContext().getString(R.string.msg_connect_first));
			return;
		}

		DroneCallbacks.Drone controller = droneManager.getVehicle();

		if(mux==0) {
			controller.setParameter(new DroneParameter("AGING_ENABLE", 0, 2));
		} else {
			controller.setParameter(new DroneParameter("AGING_ENABLE", 1, 2));
		}

		view.onStateChanged(true);
		// 2 秒后通知检查老化测试的状态
		Timer timer = new Timer();
		TimerTask clearStateTask = new TimerTask() {
			@Override
			public void run() {
				eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.droneManager.aging.time.to.check.param"));
				timer.cancel();
			}
		};

		timer.schedule(clearStateTask, 2000);
	}

	@Override
	public void takePhoto() {
		// Controls are disabled until the reply; on success the media counts from getAll and
		// getAvail go into AppConfig and RecordBean(19) is posted, then controls are re-enabled
		// and RecordBean(13) is posted even when the media is missing.
		view.onEnabledChanged(false);

		RetrofitClient.withBaseUrl(AppConfig.cameraUrl).getApiService().capturePhoto()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ResultObserver<Media>() {
					@Override
					public void onFailure(Throwable e, String msg) {
						if (view != null) {
							view.onDone();
							view.onDeviceFound(msg);
							view.onEnabledChanged(true);
						}
					}

					@Override
					public void onSuccess(Media r) {
						if (r != null && r.getMedia() != null) {
							AppConfig.lastUpdateTime = r.getMedia().getAll();
							AppConfig.lastHeartbeatTime = r.getMedia().getAvail();

							eventBus.post(new RecordBean(19));
						}
						if (view != null) {
							view.onDone();
							view.onEnabledChanged(true);
						}
						eventBus.post(new RecordBean(13));
					}
				});
	}

	@Override
	public void open5g() {
		// Uses the Wi-Fi base URL and the ROV API instead of the camera API; only a success or
		// failure string resource reaches the view.
		RetrofitClient.withBaseUrl(AppConfig.wifiUrl).getRovApi().open5G()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ResultObserver<Void>() {
					@Override
					public void onFailure(Throwable e, String msg) {
						view.onDeviceFound(App.getAppContext().getString(R.string.operation_failed));
					}

					@Override
					public void onSuccess(Void r) {
						view.onDeviceFound(App.getAppContext().getString(R.string.open_5g_success));
					}
				});
	}

	public void onCameraConnected() {
		// refreshDeviceState must run after this so that every indicator is reinitialised for the
		// new camera link.
		view.onResume2();
		//刷新状态，保证各个参数的初始化
		refreshDeviceState();
	}

	public void onCameraDisconnected() {
		view.onFinished();
		// Signal level 0 matches the level updateRovSignal shows for an inactive link.
		view.onIndexChanged(0);

		refreshDeviceState();

		if(recordingTimer!=null) {
			recordingTimer.stop();
		}
	}

	@Override
	public void stopVideoRecording() {
		// Sends the same action-0 request as stopRecording, but on success it also stores media
		// counts (RecordBean 19) and re-enables controls, and on failure it shows the message and
		// calls onDisconnected.
		view.onEnabledChanged(false);

		Map<String, Integer> map = new HashMap<>();
		map.put("action", 0);
		RequestBody body = RequestBodies.fromMap(map);

		RetrofitClient.withBaseUrl(AppConfig.cameraUrl).getApiService().startRecord(body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ResultObserver<Media>() {
					@Override
					public void onFailure(Throwable e, String msg) {
						view.onDeviceFound(msg);
						view.onEnabledChanged(true);

						view.onDisconnected();
					}
					@Override
					public void onSuccess(Media r) {
						if (r != null && r.getMedia() != null) {
							AppConfig.lastUpdateTime = r.getMedia().getAll();
							AppConfig.lastHeartbeatTime = r.getMedia().getAvail();

							eventBus.post(new RecordBean(19));
						}
						if (recordingTimer != null) {
							recordingTimer.stop();
						}

						view.onEnabledChanged(true);

						eventBus.post(new RecordBean(14));
					}
				});
	}

	@Override
	public void startRecording() {
		// On success the clock starts from the camera's reported recording time, or from 0 when no
		// camera status is available yet.
		view.onEnabledChanged(false);

		Map<String, Integer> map = new HashMap<>();
		map.put("action", 1);
		RequestBody body = RequestBodies.fromMap(map);

		RetrofitClient.withBaseUrl(AppConfig.cameraUrl).getApiService().startRecord(body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ResultObserver<Media>() {
					@Override
					public void onFailure(Throwable e, String msg) {
						view.onDeviceFound(msg);
						view.onEnabledChanged(true);

						view.onTimeout();
					}

					@Override
					public void onSuccess(Media r) {
						if (recordingTimer != null) {
							CameraStatusBean status = cameraManager.getCameraStatus();
							if (status != null) {
								recordingTimer.start(status.getRecordingtime());
							} else {
								recordingTimer.start(0);
							}
						}

						view.onEnabledChanged(true);
					}
				});
	}

	/** 录像状态的刷新控制 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void eventbusUpdateRecordingTime(RecordBean event) {
		// Every posted RecordBean reaches this method, updateChannel and updateRovSignal; each
		// filters by type, and this one handles only 23 (recording state) and 22 (device state).
		switch (event.getType()) {
			case 23:
				// refreshRecordingState repeats this null check, so a missing status simply does
				// nothing.
				if(cameraManager.getCameraStatus()==null){
					return;
				}
				refreshRecordingState();
				break;
			case 22:
				refreshDeviceState();
				break;
		}
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onConnectStatusUpdate(TaggedValue event) {
		// Sticky subscription: a connect or disconnect label posted before registerEvents is still
		// handled once registration happens.
		switch (event.getLabel()) {
			case "com.evmedor.seltalio.date.cameraManager.dory.connected": //摄像头连接
				onCameraConnected();
				return;
			case "com.evmedor.seltalio.date.cameraManager.dory.disconnect"://摄像头断开
				onCameraDisconnected();
				return;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateChannel(RecordBean event) {
		// Type 28 must carry an int[]; a null array is ignored and a payload of another type would
		// throw on the cast.
		if (event.getType() == 28) {

			int[] value = (int[]) event.getData();
			if (value == null) return;

			view.onValuesChanged(value);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateRovSignal(RecordBean event) {
		// An inactive link shows level 0. Otherwise the timestamp field maps to five levels: at
		// most 21 gives 5, at most 50 gives 4, at most 100 gives 3, below 200 gives 2, and
		// anything higher gives 1; for example 150 gives 2 and 200 gives 1.
		if (event.getType() == 18) {
			if (!event.active) {
				view.onIndexChanged(0);
			} else {
				long rovSignal = event.getTimestamp();

				int level;
				if (rovSignal <= 21) {
					level = 5;
				} else if (rovSignal <= 50) {
					level = 4;
				} else if (rovSignal <= 100) {
					level = 3;
				} else if (rovSignal < 200) {
					level = 2;
				} else {
					level = 1;
				}
				view.onIndexChanged(level);
			}
		}
	}

	/** 打开vr视频 */
	@Override
	public void openVrVideo() {
		// The flag set here is what isVrVideoOpen reports; the request itself goes out only as an
		// EventBus label.
		eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.cameraManager.open.vr.video"));
		vrVideoOpen = true;
		view.onClear();
	}

	@Override
	public void closeVrVideo() {
		eventBus.post(new TaggedValue<>("com.evmedor.seltalio.date.cameraManager.close.vr.video"));
		vrVideoOpen = false;
		view.onClear();
	}

	@Override
	public void refreshFlightMode() {
		if(droneControl==null){
			droneControl= droneManager.getVehicle();
		}
		if(droneManager!=null&&droneControl!=null&& droneManager.isConnected()){
			FlightMode flightMode=droneControl.getBatteryInfo();
			view.onDeviceSelected( flightMode);
		}
	}

	/** 依次切换定深、自稳、手动模式 */
	@Override
	public void switchFlightMode() {
		if(droneControl==null){
			droneControl= droneManager.getVehicle();
		}
		if(droneManager!=null&&droneControl!=null&& droneManager.isConnected()){
			FlightMode flightMode=droneControl.getBatteryInfo();
			int index = this.modeIndex;
			if (index % 3 == 0) {
				droneControl.setMode(FlightMode.ROV_DEPTH_HOLD);
				view.showFlightModeName(App.getAppContext().getString(R.string.mode_depth));
			} else if (index % 3 == 1) {
				droneControl.setMode(FlightMode.ROV_STABILIZE);
				view.showFlightModeName(App.getAppContext().getString(R.string.mode_self));
			} else {
				droneControl.setMode(FlightMode.ROV_MANUAL);
				view.showFlightModeName(App.getAppContext().getString(R.string.mode_manual));
			}
			view.onDeviceSelected(flightMode);
			this.modeIndex++;
			return;
		}
		ToastUtils.getInstance().showCustomRes(R.string.machine_no_connect);
	}

	@Override
	public void toggleLight() {
		if(droneControl==null){
			droneControl= droneManager.getVehicle();
		}
		if(droneManager!=null&&droneControl!=null&& droneManager.isConnected()){
			int level = droneControl.getRssi();
			boolean lightOn = true;
			if (level > 30) {
				droneControl.setPosition(5, -100);
				lightOn = false;
			} else {
				droneControl.setPosition(5, -100);
				droneControl.setPosition(5, 40);
			}
			view.onConnectionChanged(lightOn);
		}
	}


// bluetooth-------------------------------------------------------------------------------------------------------------------


	/** BLE其他事件  接收 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void revBleEvent(final TaggedValue event) {
		// Every TaggedValue reaches this method, onConnectStatusUpdate, revCameraEvent and
		// revDroneEvent, and each one acts only on its own labels.
		switch (event.getLabel()) {
			case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.connect.failed":
			case "com.evmedor.seltalio.data.bluetooth.bluetooth.close":
			case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.disconnected":// 蓝牙断开
				Logger.i("手柄连接失败");
				Logger.i("接收蓝牙断开通知");
				view.onModeChanged(false);
				break;
			case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.connected":
				Logger.i("手柄连接成功");
				view.onModeChanged(true);
				break;
			case "com.evmedor.seltalio.data.bluetooth.bluetooth.ble.scan.update":
				ArrayList devices = (ArrayList) event.getPayload();
				view.onScanResults(devices);
				break;
			case "com.evmedor.seltalio.data.bluetooth.leftdial.light":
				// The dial payload must be an Integer and is passed straight to setLight as the
				// channel value.
				int progress = (Integer) event.getPayload();
				setLight(progress);
				break;
			case "com.evmedor.seltalio.data.bluetooth.rightdial.angle": {
				// 俯仰值累加并限制在 -1 到 1 之间
				float pitch = pitchValue + (Integer) event.getPayload() / 128.0F;
				pitchValue = pitch;
				if (pitch > 1.0F) {
					pitchValue = 1.0F;
				} else if (pitch < -1.0F) {
					pitchValue = -1.0F;
				}
				Logger.i("pitchLast=" + pitchValue);
				setPitch(pitchValue);
				// The int cast truncates toward zero, so 0.3 gives 1500 - 120 = 1380 and
				// fractional products lose their decimals.
				int value = 1500 - (int) (pitchValue * 400.0);
				Logger.i("pitchLast progress= " + value + "  " + (int) event.getPayload());
				view.onCodeChanged(value);
				break;
			}
			case "com.evmedor.seltalio.data.onmotionevent.onmotion.event":
				// Handled only while motion control is enabled and the vehicle reports ready;
				// isJoystickActive is set first, so onLeftMove sends real stick values instead of
				// zeros inside the dead zone.
				if(!AppConfig.isMotionControlEnabled)
					break;
				if(droneControl==null){
					droneControl= droneManager.getVehicle();
				}
				if(droneControl!=null&&droneControl.isReady()) {
					AppConfig.isJoystickActive = true;
					MotionEvent2 motionEvent2 = (MotionEvent2) event.getPayload();
					onLeftMove(motionEvent2.getLeftX(), motionEvent2.getLeftY());
					onRightMove(motionEvent2.getRightX(), motionEvent2.getRightY());
				}
				break;

		}
	}

	@Override
	public void onRightMove(float x, float y) {
		if (droneControl == null) {
			droneControl = droneManager.getVehicle();
		}
		if (droneManager != null && droneControl != null && droneManager.isConnected()) {
			int channal = 0;
			switch (AppSettings.getHandjoyMode()) {
				case 0:
					channal = 0;
					break;
				case 1:
					channal = 2;
					break;
				default:
					switch (AppSettings.getHandjoyRightUpAndDown()){
						case 3:
							y=-y;
							channal = 3;
							break;
						case 1:
							channal = 2;
							break;
						case 2:
							channal = 0;
							break;
						default:
							return;
					}
					break;
			}
			droneControl.setDoubleParam(channal,-y);
		}
	}

	@Override
	public void onLeftMove(float x, float y) {
		if (droneControl == null) {
			droneControl = droneManager.getVehicle();
		}
		if (droneManager != null && droneControl != null && droneManager.isConnected()) {
			Logger.d("onLeftMove_x: " + x + " onLeftMove_y: " + y);
			Logger.d("bleInvent: " + x + " onLeftMove_y: " + y);

			int channal_y=2;
			int channal_x=3;

			switch (AppSettings.getHandjoyMode()) {
				case 0:
					channal_y = 2;
					channal_x = 3;
					break;
				case 1:
					channal_y = 0;
					channal_x = 3;
					break;
				default:
					switch (AppSettings.getHandjoyLeftUpAndDown()){
						case 3:
							y=-y;
							channal_y = 3;
							break;
						case 1:
							channal_y = 2;
							break;
						case 2:
							channal_y = 0;
							break;
						default:
							return;
					}

					switch (AppSettings.getHandjoyLeftLeftAndRight()){
						case 3:
							channal_x = 3;
							break;
						case 1:
							channal_x = 2;
							break;
						case 2:
							channal_x = 0;
							break;
						default:
							return;
					}
					break;
			}


			Logger.d("CameraControlActivity.POSITION_Y: "+Math.abs(CameraControlActivity.joystickCenterY - CameraControlActivity.joystickPosY)
					+" \tCameraControlActivity.joystickCenterY: "+Math.abs(CameraControlActivity.joystickCenterX - CameraControlActivity.joystickPosX)
					+" \tCameraControlActivity.joystickButtonRadius "+ CameraControlActivity.joystickButtonRadius +" \tCameraControlActivity.joystickButtonDirection  "+CameraControlActivity.joystickButtonDirection );
			Logger.d("bleInvent: " + "y_channal "+ channal_y +" x_channal: "+channal_x +" x "+x+" y "+y);

			//其中遥感数值大于阈值的时候才发送数值，小于阈值时候自动归0
			if(Math.abs(CameraControlActivity.joystickCenterY - CameraControlActivity.joystickPosY) < CameraControlActivity.joystickButtonRadius) {
				if(AppConfig.isJoystickActive){
					droneControl.setDoubleParam(channal_y, -y);
				}else{
					droneControl.setDoubleParam(channal_y, 0); //自动恢复到默认位置（0）
				}
			} else {
				Logger.d("bleInvent: " + "Math.abs(CameraControlActivity.CENTER_Y - CameraControlActivity.POSITION_Y) > CameraControlActivity.BUTTON_RADIUS ");
				droneControl.setDoubleParam(channal_y, -y);
			}

		// The same dead-zone rule applied to the x axis and channal_x.
		if (Math.abs(CameraControlActivity.joystickCenterX - CameraControlActivity.joystickPosX) < CameraControlActivity.joystickButtonRadius) {

			if(AppConfig.isJoystickActive){
				droneControl.setDoubleParam(channal_x, x);
			}else{
				droneControl.setDoubleParam(channal_x, 0);
			}
		} else {
			Logger.d("bleInvent: " + "Math.abs(CameraControlActivity.CENTER_X - CameraControlActivity.POSITION_X) > CameraControlActivity.BUTTON_RADIUS");
			droneControl.setDoubleParam(channal_x, x);
		}
		}
	}



	@Override
	public void setPitch(double value) {
		if(droneControl==null){
			droneControl= droneManager.getVehicle();
		}

		if(droneManager!=null&&droneControl!=null&& droneManager.isConnected()){
			droneControl.setDoubleParam(1,value);  // 角度 -1-1
		}
	}

	@Override
	public void resetPitch(double value) {
		if(droneControl==null){
			droneControl= droneManager.getVehicle();
		}

		if(droneManager!=null&&droneControl!=null&& droneManager.isConnected()){
			droneControl.setDoubleParam(1,value);  // 角度 -1-1
			view.onCodeChanged(1500);
			pitchValue=0;
		}
	}

	@Override
	public boolean isArmed() {
		if(droneControl==null){
			droneControl= droneManager.getVehicle();
		}
		if(droneManager!=null&&droneControl!=null&& droneManager.isConnected()){
			return droneControl.isReady();
		}else
			return false;
	}

    @Override
    public void setArmed(boolean value) {
		if(droneControl==null){
			droneControl= droneManager.getVehicle();
		}
		if(droneManager!=null&&droneControl!=null&& droneManager.isConnected()){
			droneControl.setRecording(value);
		}
    }


    @Override
    public void setPitchProgress(int progress) {
        // The slider runs 1100..1900 with 1500 level, the inverse of the dial's 1500 - pitch * 400.
        pitchValue = (1500 - progress) / 400f;
        setPitch(pitchValue);
    }

    @Override
    public void enterStandby() {
        // Only a failure reaches the view, as its message; success changes nothing.
        RetrofitClient.withBaseUrl(AppConfig.cameraUrl).getApiService().sleep()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.onDeviceFound(msg);
                    }

                    @Override
                    public void onSuccess(Void r) {
                    }
                });
    }

    @Override
    public void toggleAgingMode() {
        if (AppConfig.displayGroup == 0)
            toggleAging(1);
        else
            toggleAging(0);
    }

	@Override
    public void refreshDeviceState() {

		if(AppConfig.isDisplayBlocked) {   // 连接了主设备
			view.onRefresh();
			Logger.i("电池    主设备");

			if(droneControl==null){
				droneControl= droneManager.getVehicle();
				return;
			}

			int rssi=-100;
			if (!droneManager.isConnected() || droneControl == null) {

				view.onReset();

				view.onConnectionChanged(false);
				view.onValueChanged(-100);
			} else {
				if(droneControl.isReady()) {
					droneControl.stop();
					if(view!=null)
						view.onUpdate();
				}else {
					if(view!=null)
						view.onReset();
				}
				rssi = droneControl.getRssi();

				// isDisplayOutlined is set by the switchLight event whenever its value is at least
				// 10, and it then overrides the rssi threshold.
				if (AppConfig.isDisplayOutlined) {
					view.onConnectionChanged(true);
				} else {
					if (rssi > 30) {
						view.onConnectionChanged(true);
					} else {
						view.onConnectionChanged(false);
					}
				}
			}

		}else{   // 副设备
			view.onStop3(); //初始化界面

			if (!droneManager.isConnected()) {
				Logger.i("电池    从设备   机器未连接");
				view.onConnectionChanged(false);
				view.onValueChanged(-100d);
			}
		}

		// Both branches finish by re-showing the saved power level and refreshing the aging
		// indicator.
		view.onSpeedChanged(AppSettings.getPowerLevel());

		refreshAgingState();
    }

	@Override
    public void setFlightMode(int mode) {
		if(droneControl==null){
			droneControl= droneManager.getVehicle();
		}

		if(droneManager!=null&&droneControl!=null&& droneManager.isConnected()){
			droneControl.setFlightMode(mode);
		}
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revCameraEvent(final TaggedValue event) {
        switch (event.getLabel()) {
            // 连上无人机系统
            case "com.evmedor.seltalio.date.droneManager.connected":
				// Re-caches the vehicle on each connect so that later commands use the current
				// handle.
				droneControl= droneManager.getVehicle();
                refreshAgingState(); // 更新老化测试的状态
                break;
            case "com.evmedor.seltalio.date.droneManager.disconnected":
            	// The stop and refresh run only when a vehicle was cached; otherwise a disconnect
            	// changes nothing here.
            	if(droneControl!=null) {
					droneControl.stop();
					refreshDeviceState();
				}
                break;

            case "com.evmedor.seltalio.date.droneManager.aging.time.to.check.param":  // 检查修改老化测试状态
                view.onStateChanged(false);
                refreshAgingState();
                break;

            // 姿态
            case "com.evmedor.seltalio.date.droneManager.attitude":
				// The attitude payload is shown only while AppConfig.isAttitudeShown is set.
				if(AppConfig.isAttitudeShown) {
					Attitude attitude = (Attitude) event.getPayload();
					view.onAccelerometerChanged(attitude.getRoll(), attitude.getPitch(), attitude.getYaw());
				}
				break;

			case "com.evmedor.seltalio.date.cameraManager.net.speed.state":  // 网速
				view.onTitleChanged(AppConfig.displayTimestamp + "kb/s");
				break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revDroneEvent(final TaggedValue event) {

        switch (event.getLabel()) {
            case "com.evmedor.seltalio.date.droneManager.state":
            	// State events are ignored unless AppConfig.isDisplayBlocked is set; the view then
            	// shows updated when the vehicle is ready or the payload toggle is enabled.
            	if(!AppConfig.isDisplayBlocked){
            		return;
				}
				ToggleState flickerEnablerState = (ToggleState) event.getPayload();

                if ((droneControl != null && droneControl.isReady()) || flickerEnablerState.isEnabled()) {
                	if(view!=null)
						view.onUpdate();
                } else {
					if(view!=null)
						view.onReset();
                }
                break;
            case "com.evmedor.seltalio.date.droneManager.battery":
                updateBattery((BatteryMonitor) event.getPayload());
                break;
            case "com.evmedor.seltalio.date.droneManager.receive.status.text":
                String statusText = (String) event.getPayload();
                view.onMessage(statusText);
                break;
			case "com.evmedor.seltalio.date.droneManager.warning":
			case "com.evmedor.seltalio.date.droneManager.warning.other":
				StatusMessage errorMsg = (StatusMessage) event.getPayload(); // 接收错误信息
				view.onError(errorMsg.getCode(), errorMsg.getMessage());
				break;

            case "com.evmedor.seltalio.date.droneManager.temperature":
                // Shown with one decimal using an English locale, e.g. 21.37 becomes "21.4"; with
                // US units the value first passes through celsiusToFahrenheit.
                float value = (Float) event.getPayload();
                if (!AppSettings.isUseUsUnit()) {
                    view.onTextChanged(String.format(Locale.ENGLISH, "%2.1f", value));
                }else {
                    value = AppUtils.celsiusToFahrenheit(value);
                    view.onTextChanged(String.format(Locale.ENGLISH, "%2.1f", value));
                }

                break;
            case "com.evmedor.seltalio.date.droneManager.test.dron.heartbeat.mode":
                String mode = (String) event.getPayload();
                view.onDataReceived(mode);
                break;

			case "com.evmedor.seltalio.date.droneManager.alt": //显示主页高度
                double altitude = (Double) event.getPayload();
                showAltitude(altitude);
				break;

            case "com.evmedor.seltalio.date.droneManager.switchLight":
               // A value of 10 or more, e.g. 12, sets isDisplayOutlined, which refreshDeviceState
               // reads, and turns the connection indicator on.
               int val= (Integer) event.getPayload();
               if(val>=10){
				   AppConfig.isDisplayOutlined=true;
			   }else{
				   AppConfig.isDisplayOutlined=false;
			   }
                view.onConnectionChanged(val >=10);
                break;
        }
    }

    /**
     * The sign is kept. The 100 threshold is tested on the raw value before any unit conversion:
     * 123.6 shows "124" and 12.5 shows "12.50"; with US units the value passes through
     * AppUtils.feetToMeters before formatting.
     */
    public final void showAltitude(double value) {
        String finalAddress;
        if (!AppSettings.isUseUsUnit()) {
            if (Math.abs(value) >= 100f) {
                finalAddress = String.format(Locale.ENGLISH, "%3.0f", value);
            } else {
                finalAddress = String.format(Locale.ENGLISH, "%2.2f", value);
            }
        } else {
            if (Math.abs(value) >= 100f) {
                finalAddress = String.format(Locale.ENGLISH, "%3.0f", AppUtils.feetToMeters((float) value));
            } else {
                finalAddress = String.format(Locale.ENGLISH, "%2.2f", AppUtils.feetToMeters((float) value));
            }
        }
        view.onAddressChanged(finalAddress);
    }

    /** 数值取绝对值后格式化显示 */
    public String formatDistance(double value) {
        String finalAddress;
        // The sign is dropped first, so -7.5 shows "7.5" and -150.4 shows "150"; below 100 one
        // decimal is kept instead of two.
        value = Math.abs(value);
        if (!AppSettings.isUseUsUnit()) {
            if (value >= 100) {
                finalAddress = String.format(Locale.ENGLISH, "%3.0f", value);
            } else {
                finalAddress = String.format(Locale.ENGLISH, "%2.1f", value);
            }
        } else {
            if (value >= 100) {
                finalAddress = String.format(Locale.ENGLISH, "%3.0f", AppUtils.feetToMeters((float) value));
            } else {
                finalAddress = String.format(Locale.ENGLISH, "%2.1f", AppUtils.feetToMeters((float) value));
            }
        }
        return finalAddress;
    }

}
