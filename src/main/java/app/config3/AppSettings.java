/*
 * Wraps one private SharedPreferences file, named by SETTINGS_NAME, in static setters and getters
 * keyed by literal strings. Every write opens an editor on that file and calls commit, so each
 * value is written on its own, synchronously, and save has nothing left to flush. The int, long
 * and float getters first read the key in its own type; if the stored value has another type they
 * read it as a string and parse it, and they fall back to 0 when that fails too. The named
 * accessors further down pair setters and getters by sharing the same literal key, so both sides
 * must change together. Each method needs App.getAppContext() to return a usable context when it
 * is called.
 */
package app.config3;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.utils.JsonUtils;
import com.google.gson.Gson;

import java.util.Map;
import java.util.Set;

/**
 * 应用程序设置
 */
public class AppSettings {

    /**
     * Every method opens the file by this name, so changing it leaves all values saved under the
     * old name unreachable.
     */
    public static final String SETTINGS_NAME = "dfhe_settings";
    /**
     * Key strings kept for callers to pass to putBoolean or getBoolean; none of the methods in
     * this class reads them itself.
     */
    public static final String SHOW_PRIVACY_KEY = "IS_SHOW_PRIVACY";
    public static final String SHOW_WECHAT_KEY = "IS_SHOW_WECHAT";

    /** Each setter commits its value at once, so there is nothing left to write here. */
    public static void save() {
    }

    /**
     * Removes every key in the settings file, including the login token, cookie and device
     * settings, and commits before returning.
     */
    public static void clearSettings() {
        SharedPreferences.Editor editor = App.getAppContext().getSharedPreferences(SETTINGS_NAME,
                Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Does exactly what clearSettings does: it clears the same single file and commits.
     */
    public static void clearAllSettings() {
        SharedPreferences.Editor editor = App.getAppContext().getSharedPreferences(SETTINGS_NAME,
                Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    /**
     * commit writes to storage on the calling thread and returns whether it succeeded; that
     * boolean is discarded here and in the other put methods.
     */
    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = App.getAppContext().getSharedPreferences(SETTINGS_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = App.getAppContext().getSharedPreferences(SETTINGS_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = App.getAppContext().getSharedPreferences(SETTINGS_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.commit();
    }
    /**
     * The boxed Float is unboxed for editor.putFloat, so passing null throws a
     * NullPointerException before anything is written.
     */
    public static void putFloat(String key, Float value) {
        SharedPreferences.Editor editor = App.getAppContext().getSharedPreferences(SETTINGS_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        editor.commit();
    }


    /**
     * Identical to putString: same file, same string type, no extra conversion.
     */
    public static void putStringPref(String key, String value) {
        SharedPreferences.Editor editor = App.getAppContext().getSharedPreferences(SETTINGS_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = App.getAppContext().getSharedPreferences(SETTINGS_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Serialises the map to JSON text with Gson and stores it through putString, so {"a":1} is
     * saved as that text. A null map returns early and leaves any earlier value in place.
     */
    public static void putMap(String key, Map<String, Integer> map) {
        if (map == null) return;

        Gson gson = new Gson();
        String json = gson.toJson(map);
        putString(key, json);
    }

    public static void putStringSet(String key, Set<String> value) {
        SharedPreferences.Editor editor = App.getAppContext().getSharedPreferences(SETTINGS_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putStringSet(key, value);
        editor.commit();
    }

    // 值以字符串保存时按字符串解析
    public static Float getFloat(String key) {
        // Starts at 0.0f, which is also the result when the key is absent. If the key holds a
        // value of another type, getFloat throws and the string fallback runs: a stored "2.5"
        // gives 2.5f, while "abc" fails to parse and leaves 0.0f.
        Float value = 0.0f;
        SharedPreferences settings = App.getAppContext().getSharedPreferences(SETTINGS_NAME,
                Context.MODE_PRIVATE);

        try {
            value = settings.getFloat(key, 0.0f);
        } catch (Exception e1) {
            try {
                // This inner catch covers both a key that is not a string either, for example a
                // stored int, and text that Float.parseFloat rejects; in both cases the earlier
                // 0.0f is kept.
                String text = settings.getString(key, null);
                value = (text == null) ? 0.0f : Float.parseFloat(text);
            } catch (Exception e2) {

            }
        }
        return value;
    }
    public static long getLong(String key) {
        // Same two-step read as getFloat: a missing key gives 0, a string "42" gives 42L, and
        // unparsable text gives 0.
        long value = 0;
        SharedPreferences settings = App.getAppContext().getSharedPreferences(SETTINGS_NAME,
                Context.MODE_PRIVATE);

        try {
            value = settings.getLong(key, 0);
        } catch (Exception e1) {
            try {
                String text = settings.getString(key, null);
                value = (text == null) ? 0 : Long.parseLong(text);
            } catch (Exception e2) {

            }
        }
        return value;
    }

    /**
     * Returns null when the key is absent, so callers that need text must handle null themselves.
     */
    public static String getString(String key) {
        return App.getAppContext().getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE).
                getString(key, null);
    }

    /**
     * Same lookup as getString; nothing is transformed.
     */
    public static String getRawString(String key) {
        return App.getAppContext().getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE).
                getString(key, null);
    }
    public static int getInt(String key) {
        // Same pattern as getLong: a stored int is returned directly, a stored "7" is parsed to 7,
        // and anything else yields 0.
        int value = 0;
        SharedPreferences settings = App.getAppContext().getSharedPreferences(SETTINGS_NAME,
                Context.MODE_PRIVATE);

        try {
            value = settings.getInt(key, 0);
        } catch (Exception e1) {
            try {
                String text = settings.getString(key, null);
                value = (text == null) ? 0 : Integer.parseInt(text);
            } catch (Exception e2) {

            }
        }
        return value;
    }

    // 读取失败时返回0而不是默认值
    public static int getIntOrDefault(String key, int defValue) {
        // defValue is used only when the key is absent. For example, getG2ConnectionModel returns
        // 10003 when nothing has been saved, but a stored string "abc" makes it return 0.
        int value = 0;
        SharedPreferences settings = App.getAppContext().getSharedPreferences(SETTINGS_NAME,
                Context.MODE_PRIVATE);

        try {
            value = settings.getInt(key, defValue);
        } catch (Exception e1) {
            try {
                String text = settings.getString(key, null);
                value = (text == null) ? 0 : Integer.parseInt(text);
            } catch (Exception e2) {

            }
        }
        return value;
    }

    /**
     * When the key is absent the caller's defValue is returned as it stands, which may be null.
     */
    public static Set<String> getStringSet(String key, Set<String> defValue){
        return App.getAppContext().getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE).
                getStringSet(key, defValue);
    }

    public static Map<String, Integer> getMap(String key) {
        // Reads back the JSON text stored by putMap and parses it through JsonUtils into a raw
        // Map; the declared Integer value type is not checked when the result is returned.
        return JsonUtils.fromJson(getString(key), Map.class);
    }


    public static boolean getBoolean(String key) {
        // Unlike the numeric getters, this has no string fallback: a key stored as the text
        // "true", or as any other non-boolean type, reads as false.
        boolean value = false;
        SharedPreferences settings = App.getAppContext().getSharedPreferences(SETTINGS_NAME,
                Context.MODE_PRIVATE);

        try {
            value = settings.getBoolean(key, false);
        } catch (Exception e1) {

        }
        return value;
    }

    public static boolean getBooleanOrDefault(String key, boolean defValue) {
        // A key stored with another type returns defValue here, whereas getIntOrDefault returns 0
        // in the same case.
        boolean value = defValue;
        SharedPreferences settings = App.getAppContext().getSharedPreferences(SETTINGS_NAME,
                Context.MODE_PRIVATE);

        try {
            value = settings.getBoolean(key, defValue);
        } catch (Exception e1) {

        }
        return value;
    }


    /**
     * 设置登录状态
     * @param isLogin
     */
    public static void setLogin(boolean isLogin) {
        // Writes the same "IS_LOGIN" key that isLogin reads.
        AppSettings.putBoolean("IS_LOGIN", isLogin);
    }


    public static void setCookie(Set<String> cookie) {
        // Stored as a string set; getCookie reads it back and takes its own fallback set.
        AppSettings.putStringSet("COOKIE", cookie);
    }



    public static void setAppLastVersion(String appVersion) {
        AppSettings.putString("APP_LAST_VERSION", appVersion);
    }

    public static void setSwitchMode(String mode) {
        AppSettings.putString("switchMode", mode);
    }

    public static void setImperialUnit(boolean imperialUnit) {
        AppSettings.putBoolean("ImperialUnit", imperialUnit);
    }

    public static void setObstaclesRemind(boolean obstaclesRemind) {
        AppSettings.putBoolean("obstaclesRemind", obstaclesRemind);
    }

    public static void setLuringToggle(boolean luringToggle) {
        AppSettings.putBoolean("luring_Toggle", luringToggle);
    }

    public static void setInfraredToggle(boolean infraredToggle) {
        AppSettings.putBoolean("infrared_Toggle", infraredToggle);
    }

    public static void setLiveMute(boolean liveMute) {
        AppSettings.putBoolean("LIVE_MUTE", liveMute);
    }

    public static void setUseGuide(boolean useGuide) {
        AppSettings.putBoolean("UseGuide", useGuide);
    }

    public static void setUserVideoPlayGuide(boolean userVideoPlayGuide) {
        AppSettings.putBoolean("USER_VIDEO_PLAY_GUIDE", userVideoPlayGuide);
    }


    public static void setUseUsUnit(boolean useUsUnit) {
        AppSettings.putBoolean("USE_US_UNIT", useUsUnit);
    }

    public static void setDebugUrl(boolean debugUrl) {
        AppSettings.putBoolean("DEBUG_URL", debugUrl);
    }

    public static void setDeveloperMode(boolean developerMode) {
        AppSettings.putBoolean("DEVELOPER_MODE", developerMode);
    }

    public static void setDiffIp(String diffIp) {
        AppSettings.putString("diffIp", diffIp);
    }

    // 设置用户登录Token
    public static void setLoginToken(String value) {
        AppSettings.putString("LOGIN_TOKEN", value);
    }

    // 设置用户时长
    public static void setUserHours(String value) {
        AppSettings.putString("USER_HOURS", value);
    }

    public static void setCompatibleAppVersionCode(int value) {
        // An int value that getCompatibleAppVersionCode reads back, giving 0 when it was never
        // set.
        AppSettings.putInt("COMPATIBLE_APP_VERSIONCODE", value);
    }

    public static void setIgnoreAppVersionCode(int value) {
        // The key keeps this spelling, "IGNOR_", and getIgnoreAppVersionCode reads it with the
        // same spelling.
        AppSettings.putInt("IGNOR_APP_VERSIONCODE", value);
    }

    public static void setMachineFirmwareVersion(String value) {
        AppSettings.putString("MACHINE_FIRMWARE_VERSION", value);
    }

    public static void setMachineFirmwareVersionCode(int value) {
        AppSettings.putInt("MACHINE_FIRMWARE_VERSIONCODE", value);
    }



    // 设置手持上次连接的模式
    public static void setG2LastConnectModel(int value) {
        // Read back by getG2LastConnectModel, which returns 999 when this has never been called.
        AppSettings.putInt("G2_LAST_CONNECT_MODEL", value);
    }

    // 设置补光灯灯光亮度
    public static void setLightPercent(int percent) {
        AppSettings.putInt("LIGHT_PERCENT", percent);
    }

    public static void setMachineVersionUpdateMode(int flag) {
        AppSettings.putInt("MACHINE_VERSION_UPDATE_MODE", flag);
    }

    // 设置电池电量
    public static void setPowerLev(float value) {
        // The float is boxed on its way to putFloat; getPowerLevel reads it back and gives 0.0f
        // when unset.
        AppSettings.putFloat("POWER_LEV", value);
    }

    public static void setPrivacy(boolean privacy) {
        AppSettings.putBoolean("PRIVACY", privacy);
    }

    public static void setDeviceToken(String token) {
        // The key is spelled "DEVICETOCKEN", and getDeviceToken uses the same spelling, so the two
        // stay matched.
        AppSettings.putString("DEVICETOCKEN", token);
    }

    public static void setG2ConnectionModel(int model) {
        // Read back by getG2ConnectionModel, whose default is 10003 when nothing has been stored.
        AppSettings.putInt("G2_CONNECTION_MODEL", model);
    }

    public static void setWifiHandle(String wifi) {
        AppSettings.putString("G2_WIFI_HANDLE", wifi);
    }

    public static void setG2WifiF1(String wifi) {
        AppSettings.putString("G2_WIFI_F1", wifi);
    }

    public static void setStationName(String wifi) {
        AppSettings.putString("STATION_NAME", wifi);
    }

    public static void setStationPwd(String wifi) {
        AppSettings.putString("STATION_PWD", wifi);
    }

    public static void setLoginUserPhone(String wifi) {
        AppSettings.putString("LOGIN_USER_PHONE", wifi);
    }

    public static void setLoginUserEmail(String wifi) {
        AppSettings.putString("LOGIN_USER_EMAIL", wifi);
    }

    public static void setLoginUserName(String wifi) {
        AppSettings.putString("LOGIN_USER_NAME", wifi);
    }

    public static void setG2UiModeCareService(boolean value) {
        AppSettings.putBoolean("G2_UI_MODE_CARE_SERVICE", value);
    }

    public static void setG2UiModeNightService(int value) {
        // Read back by getG2UiModeNightService, which gives 1 when this was never set.
        AppSettings.putInt("G2_UI_MODE_NIGHT_SERVICE", value);
    }

    public static void setUserStamp(String value) {
        AppSettings.putString("USER_STAMP", value);
    }

    public static void setLiveUrl(String value) {
        AppSettings.putString("LIVE_URL", value);
    }

    public static void setLiveKey(String value) {
        AppSettings.putString("LIVE_KEY", value);
    }

    public static void setAppDownloadId(long value) {
        // Stored as a long; getAppDownloadId returns 0 when nothing was saved.
        AppSettings.putLong("APP_DOWNLOAD_ID", value);
    }

    public static void setLastChooseDeviceType(int value) {
        AppSettings.putInt("LAST_CHOOSE_DEVICE_TYPE", value);
    }

    public static void setLanagerSetting(int value) {
        // The key keeps the spelling "LANAGER_SETTING", shared with getLanagerSetting.
        AppSettings.putInt("LANAGER_SETTING", value);
    }

    // 设置摇杆模式
    public static void setHandjoyMode(int value) {
        AppSettings.putInt("HANDJOY_MODE", value);
    }

    public static void setHandleCurve(int value) {
        AppSettings.putInt("HANDLE_SETTING_CURVE", value);
    }

    public static void setHandjoyLeftLeftAndRight(int value) {
        AppSettings.putInt("HANDJOY_SETTING_LEFT_LEFT_AND_RIGHT", value);
    }

    public static void setHandjoyLeftUpAndDown(int value) {
        AppSettings.putInt("HANDJOY_SETTING_LEFT_UP_AND_DOWN", value);
    }

    public static void setHandjoyRightUpAndDown(int value) {
        AppSettings.putInt("HANDJOY_SETTING_RIGHT_UP_AND_DOWN", value);
    }

    public static void setHomeLocationGpsRaw(String homeGpsStr) {
        // The GPS text is stored unparsed; getHomeLocationGpsRaw returns it as it was saved, or
        // null.
        AppSettings.putString("HOME_LOCATION_GPSRAW", homeGpsStr);
    }

    public static void setDontShowFirstUseHint(boolean newFg) {
        // The key keeps the spelling "FISRT", which isDontShowFirstUseHint must match exactly.
        AppSettings.putBoolean("DONT_SHOW_FISRT_USE_HINT", newFg);
    }

    public static boolean isLogin() {
        // Returns false both when the flag was never set and when the key holds a value of another
        // type.
        return AppSettings.getBoolean("IS_LOGIN");
    }

    public static boolean isImperialUnit() {
        return AppSettings.getBoolean("ImperialUnit");
    }

    // 是否开启障碍物提醒
    public static boolean isObstaclesRemind() {
        return AppSettings.getBoolean("obstaclesRemind");
    }

    public static boolean isLuringToggle() {
        return AppSettings.getBoolean("luring_Toggle");
    }

    public static boolean isInfraredToggle() {
        return AppSettings.getBoolean("infrared_Toggle");
    }

    public static boolean isUseUsUnit() {
        return AppSettings.getBoolean("USE_US_UNIT");
    }

    public static boolean isDebugUrl() {
        return AppSettings.getBoolean("DEBUG_URL");
    }

    // 是否开启开发者模式
    public static boolean isDeveloperMode() {
        return AppSettings.getBoolean("DEVELOPER_MODE");
    }

    public static boolean isPrivacy() {
        return AppSettings.getBoolean("PRIVACY");
    }

    public static boolean isLiveMute() {
        return AppSettings.getBoolean("LIVE_MUTE");
    }

    public static boolean isG2UiModeCareService() {
        // With false as the default, this reads the same as getBoolean would for this key.
        return AppSettings.getBooleanOrDefault("G2_UI_MODE_CARE_SERVICE", false);
    }

    public static boolean isDontShowFirstUseHint() {
        return AppSettings.getBoolean("DONT_SHOW_FISRT_USE_HINT");
    }


    public static boolean isUseGuide() {
        return AppSettings.getBoolean("UseGuide");
    }

    public static boolean isUserVideoPlayGuide() {
        return AppSettings.getBoolean("USER_VIDEO_PLAY_GUIDE");
    }

    public static String getG2WifiHandle() {
        // Returns "" instead of null when the value is missing or empty, and reads the preference
        // twice to do so.
        return TextUtils.isEmpty(AppSettings.getString("G2_WIFI_HANDLE")) ? "" : AppSettings.getString("G2_WIFI_HANDLE");
    }

    public static String getG2WifiF1() {
        return TextUtils.isEmpty(AppSettings.getString("G2_WIFI_F1")) ? "" : AppSettings.getString("G2_WIFI_F1");
    }

    /**
     * Unlike the wifi getters, this passes null through when nothing was stored.
     */
    public static String getDiffIp() {
        return AppSettings.getString("diffIp");
    }

    public static String getMachineFirmwareVersion() {
        return AppSettings.getString("MACHINE_FIRMWARE_VERSION");
    }

    public static int getMachineFirmwareVersionCode() {
        // Returns 0 when no firmware version code was saved, and also when the stored value cannot
        // be read as an int.
        return AppSettings.getInt("MACHINE_FIRMWARE_VERSIONCODE");
    }

    public static String getUserStamp() {
        return AppSettings.getString("USER_STAMP");
    }

    public static String getLiveUrl() {
        return AppSettings.getString("LIVE_URL");
    }

    public static String getLiveKey() {
        return AppSettings.getString("LIVE_KEY");
    }

    public static Set<String> getCookie(Set<String> cookie) {
        // The argument is the fallback returned when no cookie was stored; it is not written to
        // the file.
        return AppSettings.getStringSet("COOKIE",cookie);
    }

    public static int getIgnoreAppVersionCode() {
        return AppSettings.getInt("IGNOR_APP_VERSIONCODE");
    }

    public static int getMachineVersionUpdateMode() {
        // Returns 0 when unset, through getInt.
        return AppSettings.getInt("MACHINE_VERSION_UPDATE_MODE");
    }


    public static int getG2ConnectionModel() {
        return AppSettings.getIntOrDefault("G2_CONNECTION_MODEL", 10003);
    }

    public static int getG2UiModeNightService() {
        return AppSettings.getIntOrDefault("G2_UI_MODE_NIGHT_SERVICE", 1);
    }

    public static float getPowerLevel() {
        // Reads the value that setPowerLev stored with putFloat; it gives 0.0f when absent or
        // unreadable.
        return AppSettings.getFloat("POWER_LEV");
    }

    public static int getCompatibleAppVersionCode() {
        return AppSettings.getInt("COMPATIBLE_APP_VERSIONCODE");
    }

    public static String getDeviceToken() {
        return AppSettings.getString("DEVICETOCKEN");
    }

    public static long getAppDownloadId() {
        // Reads the long written by setAppDownloadId, or 0 when it was never written.
        return AppSettings.getLong("APP_DOWNLOAD_ID");
    }

    public static String getAppLastVersion() {
        return AppSettings.getString("APP_LAST_VERSION");
    }

    public static String getLoginToken() {
        return AppSettings.getString("LOGIN_TOKEN");
    }

    public static String getStationName() {
        return AppSettings.getString("STATION_NAME");
    }

    public static String getStationPwd() {
        return AppSettings.getString("STATION_PWD");
    }

    public static String getLoginUserName() {
        return AppSettings.getString("LOGIN_USER_NAME");
    }

    public static String getLoginUserPhone() {
        return AppSettings.getString("LOGIN_USER_PHONE");
    }

    public static String getLoginUserEmail() {
        return AppSettings.getString("LOGIN_USER_EMAIL");
    }

    // 获取手持上次连接的模式
    public static int getLastConnectModel() {
        // Delegates to getG2LastConnectModel, so both names read the same key with the same
        // default of 999.
        return getG2LastConnectModel();
    }

    public static String getWinderMode() {
        // Uses getRawString, which behaves the same as getString, so this returns null until
        // setWinderMode has been called.
        return AppSettings.getRawString("WINDER_MODE");
    }

    public static void setWinderMode(String mode) {
        AppSettings.putString("WINDER_MODE", mode);
    }

    public static int getG2LastConnectModel() {
        // The 999 default applies only when the key is absent; a value stored with another type
        // that does not parse gives 0.
        return AppSettings.getIntOrDefault("G2_LAST_CONNECT_MODEL", 999);
    }

    public static int getHandleCurve() {
        // All the joystick getters from here on use plain getInt, so each returns 0 until its
        // matching setter has stored a value.
        return AppSettings.getInt("HANDLE_SETTING_CURVE");
    }

    public static int getHandjoyLeftLeftAndRight() {
        return AppSettings.getInt("HANDJOY_SETTING_LEFT_LEFT_AND_RIGHT");
    }

    public static int getHandjoyLeftUpAndDown() {
        return AppSettings.getInt("HANDJOY_SETTING_LEFT_UP_AND_DOWN");
    }
    // 摇杆模式
    public static int getHandjoyMode() {
        return AppSettings.getInt("HANDJOY_MODE");
    }

    public static int getHandjoyRightUpAndDown() {
        return AppSettings.getInt("HANDJOY_SETTING_RIGHT_UP_AND_DOWN");
    }

    public static int getLanagerSetting() {
        return AppSettings.getInt("LANAGER_SETTING");
    }

    // Obtaining the Last Selected Device
    public static int getLastChooseDeviceType() {
        return AppSettings.getInt("LAST_CHOOSE_DEVICE_TYPE");
    }

    public static int getLightPercent() {
        // Returns 0 when no brightness has been saved, because getInt defaults to 0.
        return AppSettings.getInt("LIGHT_PERCENT");
    }


    public static String getHomeLocationGpsRaw() {
        // Reads the key written by setHomeLocationGpsRaw; it returns null when that was never
        // called.
        return getString("HOME_LOCATION_GPSRAW");
    }


    public static String getSwitchMode() {
        // Returns the mode text saved by setSwitchMode, or null when it was never saved.
        return AppSettings.getString("switchMode");
    }

    public static String getUserHours() {
        // Returns the text saved by setUserHours, or null when it was never saved.
        return AppSettings.getString("USER_HOURS");
    }

}
