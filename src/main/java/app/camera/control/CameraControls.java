/*
 * Declares the camera screen's control actions: arming, flight mode, gimbal pitch, recording and
 * photos, lights, VR video, standby and stick input. updateBattery takes a BatteryMonitor, so an
 * implementation can read its samples.
 */
package app.camera.control;

import app.calibration.BatteryMonitor;

public interface CameraControls {
    void registerEvents();

    void unregisterEvents();

    void prepare();

    void release();

    void takePhoto();

    void refreshDeviceState();

    void refreshFlightMode();

    boolean isArmed();

    void switchFlightMode();

    void stopVideoRecording();

    void setFlightMode(int gear);

    void startRecording();

    void setArmed(boolean on);

    void setPitch(double pitch);

    void resetPitch(double pitch);

    void toggleLight();

    void open5g();

    void onLeftMove(float x, float y);

    void onRightMove(float x, float y);

    void updateBattery(BatteryMonitor monitor);

    void toggleAgingMode();

    void openVrVideo();

    void closeVrVideo();

    boolean isVrVideoOpen();

    void setSpeedLevel(float level);

    void setPitchProgress(int progress);

    void enterStandby();
}
