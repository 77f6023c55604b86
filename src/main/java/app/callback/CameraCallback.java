/*
 * Declares the camera events a listener receives: connection and power lifecycle, capture actions,
 * changes to individual settings, storage and wiring problems, and a few direct UI requests such
 * as showToast and hideShootButton. Every method is abstract with no default body, so an
 * implementation must define all of them, even the ones it ignores. The interface holds no state
 * and fixes no call order; which events fire, and when, is decided by the code that calls it.
 */
package app.callback;

import com.evmedor.seltalio.camera.data.bean.RotateCameraStatusBean;

import app.telemetry.FlightMode;

/**
 * 相机事件回调。
 */
public interface CameraCallback {

    void onCameraConnected();

    void onCameraDisconnected();

    void onCameraOpened();

    void onCameraStopped();

    /**
     * One flag carries both directions, true for on and false for off, so a single handler must
     * branch on it.
     */
    void onCameraPowerChanged(boolean isOn);

    void onCameraReset();

    void onCameraPhotoTaken();

    void onCameraFlashTriggered();

    /**
     * The angle arrives as a double, so a handler that shows or stores it as an int has to round
     * it itself.
     */
    void onCameraAngleChanged(double angle);

    void onCameraHdrChanged(boolean enabled);

    void onCameraRecordStopped();

    void showTime(String timeText);

    void onCameraBrightnessChanged(int value);

    /**
     * The enabled flag and the value arrive together, so a handler gets a value even when enabled
     * is false and must decide whether to apply it.
     */
    void onCameraSaturationChanged(boolean enabled, int value);

    void onCameraExposureChanged(int value);

    void onCameraSharpnessChanged(boolean value);

    void onCameraWhiteBalanceChanged(int value);

    void onCameraModeChanged(int mode);

    void onCameraFrameChanged(int mode);

    void onCameraBitrateChanged(int kbps);

    void onCameraWatermarkChanged(boolean enabled);

    void onCameraSoundChanged(boolean enabled);

    void onCameraMuteChanged(boolean enabled);

    void onCameraIsoChanged(int iso);

    void onCameraTimeChanged(long dtsMs);

    void onCameraFilterChanged(boolean enabled);

    void onCameraLockChanged(boolean locked);

    void onCameraNightChanged(boolean isNight);

    void onCameraTimerChanged(boolean enabled);

    void onCameraStabilizerChanged(boolean locked);

    /**
     * Yaw and pitch come in one call, so a handler updates both from the same event instead of
     * tracking them separately.
     */
    void onCameraOffsetChanged(float yaw, float pitch);

    void onCameraWifiChanged(boolean enabled);

    void onCameraStatusChanged(int statusCode);

    void onCameraShutterChanged(boolean enabled);

    void onCameraAutoFocusChanged(boolean enabled);

    void onCameraFlipChanged(boolean mode);

    void hideShootButton();

    void refreshControlAreaVisibility();

    void onCameraRestarted();

    void onCameraFinished();

    void onRotateStatusChanged(RotateCameraStatusBean status);

    void onCameraValuesChanged(int[] values);

    void onCameraTitleChanged(String title);

    void onCameraAddressChanged(String address);

    /**
     * The FlightMode and the name string arrive in one call, so a handler can read both without
     * waiting for a second event.
     */
    void onCameraSelected(FlightMode mode, String ssid);

    void onCameraStarted();

    void onCameraPreviewReady();

    void onCameraIdle();

    void onCameraPaused2();

    void showToast(String path);

    /**
     * The flag and the text arrive together, so this one method handles both showing and hiding
     * the error.
     */
    void onCameraErrorRaised(boolean visible, String message);

    /** The status bar state, one of FishFinderControlActivity's STATE_ constants. */
    void onCameraZoomChanged(int state);

    void onCameraRecordChanged(boolean enabled);

    void showSdcardNull();

    void showSdcardFileException();

    void onAutoWiringFailed();

    void onAutoWiringStatus(boolean enabled);

    void onPreviewModeChanged(boolean enabled);

    void setChargeState(boolean charging);

    void onChannelChanged(int channel);

    void showWinderWarning();
}
