/*
 * Declares the actions and queries behind the main control screen: home point and return-to-home,
 * line roller pay-off and take-up, camera and recording, lights, fishing spots, GPS and signal
 * readings, stick input, lifecycle callbacks and power. Implementations supply the behaviour. The
 * interface fixes only the signatures, such as sendMavCommand taking any number of int parameters
 * and saveFishingSpot returning a boolean.
 */
package app.camera.control;

import app.telemetry.GpsRaw;
import com.evmedor.seltalio.fishingspot.FishingSpotBean;

public interface ControlPanel {
    boolean isHomeSet();

    void setHomePosition();

    void resetHome();

    void startReturnHome();

    boolean isRtlMode();

    boolean isDroneReady();

    long getNextSpotId();

    boolean isWaypointMode();

    void open5g();

    int getRollerStatus();

    double getHomeDistance();

    int getSignalLevel();

    int getAltitude();

    void handleJoystickPosition(float x, float y);

    void toggleRollOn();

    void payOffLine();

    void sendMavCommand(int... params);

    void rotateCamera(int command, int value);

    void stopRecording();

    void takeUpLine();

    void queryExtraPayOff();

    void setAutoRtl(boolean autortl);

    void testCameraSwitch();

    void setPowerSwitch(boolean powerSwitch);

    void startRecording();

    void setCameraLock(boolean cameraLock);

    void onDestroy();

    void takePhoto();

    boolean saveFishingSpot(FishingSpotBean fishingSpot);

    void toggleInfraredLight();

    void setBrightness(int batteryControlPressedBgColor);

    GpsRaw getGpsInfo();

    FishingSpotBean getFishingSpot();

    void requestCalibration();

    void onStart();

    void onStop();

    void toggleAging();

    void loadAutoWiring();

    void switchMode();

    void loadUnit();

    void onStickLeft(float x, float y);

    void stopReturnHome();

    void toggleHeadingLight();

    void setAutoWiring(boolean autoWiring);

    void setArmed(boolean armed);

    void refreshRollState();

    void sleepBattery();
}
