package com.evmedor.seltalio.utils;

import com.google.gson.Gson;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * Null for null text; malformed JSON throws Gson's JsonSyntaxException.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
