package com.evmedor.seltalio.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.app.Activity;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.evmedor.seltalio.App;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import app.network2.NetworkMonitor;

/**
 * The app's own package facts (version, debug flag), the phone's network, units and coordinates,
 * snackbars and small file helpers.
 */
public class AppUtils {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getPackageName() {
        return App.getAppContext().getPackageName();
    }

    /**
     * True for a debuggable build.
     */
    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The Wi-Fi address in dotted form, e.g. "192.168.1.23"; "0.0.0.0" when not on Wi-Fi.
     */
    public static String getWifiIp(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifi == null ? 0 : wifi.getConnectionInfo().getIpAddress();
        return (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >> 24 & 0xFF);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Compares dotted versions part by part as numbers: positive when v1 is newer, 0 when equal
     * ("1.2" equals "1.2.0"), negative when older.
     */
    public static int compareVersion(String v1, String v2) {
        String[] a = String.valueOf(v1).split("\\.");
        String[] b = String.valueOf(v2).split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A dotted version as one number for comparing, e.g. "1.2.3.4" gives 1002003004; null or ""
     * gives 0.
     */
    public static long versionToNumber(String version) {
        long number = 0;
        if (version == null || version.isEmpty()) {
            return 0;
        }
        String[] parts = version.split("\\.");
        for (int i = 0; i < 4; i++) {
            number = number * 1000 + (i < parts.length ? parse(parts[i]) : 0);
        }
        return number;
    }

    /**
     * IPv4 address of the phone's network (Wi-Fi or Ethernet), "" when there is none.
     */
    public static String getNetworkIpAddress(Context context) {
        return NetworkMonitor.INSTANCE.getLocalIpAddress();
    }

    public static String getWifiSsid(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ssid = wifi == null || wifi.getConnectionInfo() == null ? "" : wifi.getConnectionInfo().getSSID();
        return ssid == null ? "" : ssid.replace("\"", "");
    }

    public static boolean isChineseLocale(Context context) {
        return "zh".equals(context.getResources().getConfiguration().locale.getLanguage());
    }

    public static boolean isGpsProviderAvailable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.getAllProviders().contains(LocationManager.GPS_PROVIDER);
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Metres to feet: the callers (depth and distance shown in "ft") name that conversion so. */
    public static float feetToMeters(float meters) {
        return metersToFeet(meters);
    }

    public static float metersToFeet(float meters) {
        return meters / 0.3048f;
    }

    public static float celsiusToFahrenheit(float celsius) {
        return celsius * 9 / 5 + 32;
    }

    /**
     * Degrees as integer millionths of a degree (the device's coordinate unit).
     */
    public static int toMicrodegrees(double degrees) {
        return (int) Math.round(degrees * 1e6);
    }

    public static double fromMicrodegrees(int microdegrees) {
        return microdegrees / 1e6;
    }

    /**
     * Great-circle distance in metres between two points given in degrees.
     */
    public static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * A snackbar on the screen in front, if there is one.
     */
    public static void showSnackbar(String text) {
        Activity top = App.getTopActivity();
        if (top != null) {
            Snackbar.make(top.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
        }
    }

    public static void showThemedSnackbar(View view, int resId) {
        Snackbar.make(view, resId, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * A snackbar with an icon before the text (0: none), shown long when longDuration is 1.
     */
    public static void showSnackbarWithIcon(View view, int resId, int iconRes, int longDuration) {
        Snackbar bar = Snackbar.make(view, resId, longDuration == 1 ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT);
        TextView text = bar.getView().findViewById(android.support.design.R.id.snackbar_text);
        text.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        bar.show();
    }

    public static String getLastPathSegment(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * Turns the literal two characters backslash-n of a server text into line breaks.
     */
    public static String decodeLineBreaks(String text) {
        return text.replace("\\n", "\n");
    }

    /**
     * A download counts as complete when the file is there and not empty.
     */
    public static boolean isDownloadComplete(String url, File file) {
        return file.exists() && file.length() > 0;
    }

    public static File getFile(String path) {
        return new File(path);
    }

    public static byte[] readBytes(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    public static String readFileToString(String path) {
        byte[] bytes = readBytes(new File(path));
        return bytes == null ? null : new String(bytes);
    }

    /**
     * The firmware image of a .px4 file: JSON whose "image" is the zlib-deflated binary in
     * base64. Null when the text is null or not such a file.
     */
    public static byte[] decodeImageFromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            byte[] packed = Base64.decode(new JSONObject(json).getString("image"), Base64.DEFAULT);
            Inflater inflater = new Inflater();
            try {
                inflater.setInput(packed);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                while (!inflater.finished()) {
                    int n = inflater.inflate(buf);
                    if (n == 0 && inflater.needsInput()) {
                        break;
                    }
                    out.write(buf, 0, n);
                }
                return out.toByteArray();
            } finally {
                inflater.end();
            }
        } catch (JSONException | DataFormatException | IllegalArgumentException e) {
            return null;
        }
    }


    /**
     * A size in bytes as text, e.g. "512B", "1.50KB", "2.00GB".
     */
    public static String formatFileSize(long bytes) {
        return bytes < 1024 ? bytes + "B" : formatFileSizeNoBytes(bytes);
    }

    /**
     * Like formatFileSize, but in KB at least: 512 gives "0.50KB".
     */
    public static String formatFileSizeNoBytes(long bytes) {
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.ENGLISH, "%.2f%s", size, units[unit]);
    }

    /**
     * Total size in bytes of the files under a folder (or of the file itself).
     */
    public static long getFolderSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything under the path, and the path itself when deleteRoot is set.
     */
    public static void clearFiles(String path, boolean deleteRoot) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                clearFiles(child.getAbsolutePath(), true);
            }
        }
        if (deleteRoot) {
            file.delete();
        }
    }
}
