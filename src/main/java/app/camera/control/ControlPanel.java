package app.camera.control;

import app.telemetry.GpsRaw;
import com.evmedor.seltalio.fishingspot.FishingSpotBean;

/**
 * Home, roller, recording and fishing-spot operations along with lifecycle hooks. Several toggles,
 * such as setAutoWiring and setArmed, also have explicit boolean setters.
 */
public interface ControlPanel {
    boolean isHomeSet();

    void setHomePosition();

    void resetHome();

    void goHome();

    boolean isRtlMode();

    boolean isDroneReady();

    long getNextSpotId();

    boolean isWaypointMode();

    void updateHomeDistance();

    int getRollerStatus();

    double getHomeDistance();

    int getSignalLevel();

    int getAltitude();

    void handleJoystickPosition(float x, float y);

    void toggleRollOn();

    void toggleRollWire();

    /**
     * Varargs, so callers may pass any number of ints, including none.
     */
    void sendMavCommand(int... params);

    void sendCameraCommand(int command, int value);

    void stopRecording();

    void toggleRoller();

    void queryExtraPayOff();

    void setAutoRtl(boolean autortl);

    void testCameraSwitch();

    void setPowerSwitch(boolean powerSwitch);

    void startRecording();

    void setCameraLock(boolean cameraLock);

    void onDestroy();

    void loadMedia();

    /**
     * The boolean result tells callers whether the spot was stored.
     */
    boolean saveFishingSpot(FishingSpotBean fishingSpot);

    void toggleLed();

    void setBrightness(int batteryControlPressedBgColor);

    GpsRaw getGpsInfo();

    FishingSpotBean getFishingSpot();

    void requestCalibration();

    void onStart();

    void onStop();

    void toggleAging();

    void queryAutoWiring();

    void switchMode();

    void loadUnit();

    void onStickLeft(float x, float y);

    void stopHomeSetting();

    void toggleOnOff();

    void setAutoWiring(boolean autoWiring);

    void setArmed(boolean armed);

    void refresh();
}
