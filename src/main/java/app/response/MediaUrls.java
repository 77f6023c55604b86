/*
 * Builds media and thumbnail URLs for a filename; the plain variants always use
 * AppConfig.cameraBaseUrl, the Local variants the base chosen by getBaseUrl.
 */
package app.response;

import app.camera.api.ServerConfig;
import app.config3.AppConfig;
import app.network2.NetworkMonitor;

import java.util.Locale;

public class MediaUrls {

    /**
     * A null name yields an empty string; any other name is inserted unescaped after the base, so
     * the base must end in '/'.
     */
    public static String getMediaUrl(String filename) {
        if (filename == null)
            return "";

        return String.format(Locale.ENGLISH, "%sv1/medias/%s", AppConfig.cameraBaseUrl, filename);
    }


    public static String getLocalMediaUrl(String filename) {
        if (filename == null)
            return "";

        return String.format(Locale.ENGLISH, "%sv1/medias/%s", getBaseUrl(), filename);
    }

    public static String getThumbnailUrl(String filename) {
        if (filename == null)
            return "";

        return String.format(Locale.ENGLISH, "%sv1/medias/%s/thumbnail", AppConfig.cameraBaseUrl, filename);
    }

    public static String getLocalThumbnailUrl(String filename) {
        if (filename == null)
            return "";

        return String.format(Locale.ENGLISH, "%sv1/medias/%s/thumbnail", getBaseUrl(), filename);
    }

    public static String getBaseUrl() {
        if (NetworkMonitor.INSTANCE.getHasPublicNetwork()) {
            return "http://" + "127.0.0.1:" + ServerConfig.servicePort7002 + "/";
        }
        return AppConfig.cameraBaseUrl;
    }
}
