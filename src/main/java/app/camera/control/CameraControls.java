package app.camera.control;

import app.calibration.BatteryMonitor;

/**
 * Lifecycle hooks plus drone and camera commands. updateBattery takes a BatteryMonitor as its
 * source of battery state.
 */
public interface CameraControls {
    void onResume();

    void onPause();

    void onStart();

    void onStop();

    void refreshMediaStatus();

    void refreshBatteryState();

    void refreshFlightMode();

    boolean isArmed();

    void switchFlightMode();

    void stopRecordingAndLoad();

    void setGear(int gear);

    void startRecording();

    void setLedOn(boolean on);

    void setPitch(double pitch);

    void resetPitch(double pitch);

    void close5gLink();

    void open5gLink();

    /**
     * Left and right sticks are sent by separate calls, each with one x/y pair.
     */
    void sendLeftStick(float x, float y);

    void sendRightStick(float x, float y);

    void updateBattery(BatteryMonitor monitor);

    void toggleAgingMode();

    void openVrVideo();

    void closeVrVideo();

    boolean isVrVideoOpen();

    void setSpeedLevel(float level);
}
