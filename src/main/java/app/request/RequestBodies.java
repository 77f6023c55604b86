package app.request;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request bodies for the device's JSON API.
 */
public class RequestBodies {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The map as one JSON object, e.g. {"action":1}.
     */
    public static RequestBody fromMap(Map<String, ?> map) {
        return RequestBody.create(JSON, new Gson().toJson(map));
    }
}
