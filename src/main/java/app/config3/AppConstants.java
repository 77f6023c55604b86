/*
 * Collects shared values as interface fields, which Java makes implicitly public, static and
 * final: preference and joystick-axis keys, numeric codes, ports, device labels, file prefixes and
 * storage paths. Most are literals. APP_ROOT_PATH, STORAGE_ROOT_PATH, the directories built from
 * it and UPDATE_DOWNLOAD_DIR are computed through AppFileUtil when the interface first
 * initializes, so they hold whatever directories those calls return at that moment.
 */
package app.config3;

import android.Manifest;

import com.evmedor.seltalio.utils.AppFileUtil;

public interface AppConstants {
    String AGING_ENABLE_KEY = "AGING_ENABLE";

    /**
     * Many of the small integer constants below share values (ZERO_INDEX, ZERO_ALT and ZERO_LEVEL
     * are all 0), so comparisons cannot tell them apart.
     */
    int ZERO_INDEX = 0;

    int ONE_INDEX = 1;

    String HANDJOY_LEFT_HORIZONTAL = "handjoy_left_left_and_right";

    String HANDJOY_LEFT_VERTICAL = "handjoy_left_up_and_down";

    String HANDJOY_RIGHT_HORIZONTAL = "handjoy_right_left_and_right";

    String HANDJOY_RIGHT_VERTICAL = "handjoy_right_up_and_right";

    int ZERO_ALT = 0;

    int ONE_ALT = 1;

    int TWO_ALT = 2;

    int ZERO_ALT2 = 0;

    int ONE_ALT2 = 1;

    int TWO_ALT2 = 2;

    int THREE_ALT2 = 3;

    int ZERO_ALT3 = 0;

    int ONE_ALT3 = 1;

    int TWO_ALT3 = 2;

    int THREE_ALT = 3;

    int FOUR_ALT = 4;

    int FIVE_ALT = 5;

    int SIX_ALT = 6;

    int SEVEN_ALT = 7;

    int EIGHT_ALT = 8;

    String SELTALIO_NAME = "SeltaLio";

    String GAMEPAD_NAME = "Gamepad";

    String SELTALIO_PACKAGE = "SeltaLio";

    String INVENT_NAME = "INVENT";

    String SZSY_NAME = "SZSY";

    String TV231U_NAME = "Tv231u";

    String FIRMWARE_VERSION_V1 = "v1";

    String FIRMWARE_VERSION_V2 = "v2";

    String PRODUCT_DORY = "DORY";

    String PRODUCT_F1 = "CHASING F1";

    String DEVICE_ROV = "DEV_ROV";

    String DEVICE_AP = "DEV_AP";

    String DEVICE_HANDLER = "DEV_HANDLER";

    String CHARSET_UTF8 = "UTF-8";

    /**
     * Computed once when the interface initializes, with a slash appended so names can follow
     * directly.
     */
    String APP_ROOT_PATH = AppFileUtil.getCacheShareDir().getPath() + "/";

    /**
     * The array reference is final, but its elements are not, and every caller shares this one
     * array.
     */
    String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    String[] RECORD_AUDIO_PERMISSIONS = {Manifest.permission.RECORD_AUDIO};

    int ZERO_LEVEL = 0;

    int ONE_LEVEL = 1;

    int THREE_LEVEL = 3;

    int ELEVEN_LEVEL = 11;

    int TWELVE_LEVEL = 12;

    String PX4_EXTENSION = ".px4";

    /**
     * 固定前缀：img-meteor-feedback-
     */
    String FEEDBACK_IMAGE_PREFIX = "img-meteor-feedback-";

    int TYPE_ZERO = 0;

    int TYPE_ONE = 1;

    int PORT_8480 = 8480;

    String FIRMWARE_ROV_PREFIX = "firmware_rov_";

    String FIRMWARE_AP_PREFIX = "firmware_ap_";

    String FIRMWARE_HANDLE_PREFIX = "firmware_handle_";

    int TYPE_TWO = 2;

    int TYPE_THREE = 3;

    int TYPE_FOUR = 4;

    int TYPE_FIVE = 5;

    int SIZE_256 = 256;

    int ZERO_OFFSET = 0;

    long TIMESTAMP_542134337 = 542134337;

    int STATE_CODE_100 = 100;

    int ERROR_CODE_999 = 999;

    int STATE_CODE_101 = 101;

    int ERROR_CODE_10001 = 10001;

    int STATE_CODE_102 = 102;

    int ERROR_CODE_10002 = 10002;

    int ERROR_CODE_10003 = 10003;

    /**
     * Has no trailing slash, so each directory built from it below adds its own.
     */
    String STORAGE_ROOT_PATH = AppFileUtil.getAppDownloadDir().getPath();

    String  DOWNLOAD_DIR = STORAGE_ROOT_PATH + "/Download/";

    String  CACHE_DIR = STORAGE_ROOT_PATH + "/Cache/";

    /**
     * Nested under the CACHE_DIR path.
     */
    String  PIC_BEAUTIFY_CACHE_DIR = STORAGE_ROOT_PATH + "/Cache/PicBeautifyCache/";

    String MEDIA_SNAP = "SNAP";

    String MEDIA_VIDEO = "VIDEO";

    int PORT_8082 = 8082;

    int PORT_8002 = 8002;

    int PORT_5600 = 5600;

    int PORT_5580 = 5580;

    int PORT_5566 = 5566;

    int BITRATE_87552 = 87552;

    int BITRATE_87500 = 87500;

    /**
     * Plain literals, not routed through AppConfig.deviceAddress, so the device-IP property does
     * not change them.
     */
    String IP_DRONE_DEFAULT = "192.168.1.88";

    String IP_HANDLE_DEFAULT = "192.168.1.1";

    int PORT_8992 = 8992;

    String IP_RELAY_REMOTE = "202.108.22.5";

    int PORT_12320 = 12320;

    int CODE_152918 = 152918;

    byte BYTE_MINUS_52 = -52;

    String FILE_SERVER_URL = "https://web.file.vendor.example/";

    String URL_DRONE_HTTP = "http://192.168.1.88";

    String URL_HANDLE_HTTP = "http://192.168.1.1";

    /**
     * Appends the folder name to whatever getCacheDir2 returns, once, when the interface
     * initializes.
     */
    String UPDATE_DOWNLOAD_DIR = AppFileUtil.getCacheDir2() + "/UpdateDownload/";

    String JPEG_FORMAT = "JPEG";

    String ZIP_EXTENSION = ".zip";

    String RC_DEVICE_NAME = "CHASING_RC";


}
