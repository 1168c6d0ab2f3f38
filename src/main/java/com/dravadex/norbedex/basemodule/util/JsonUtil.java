package com.dravadex.norbedex.basemodule.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * JSON through one shared Gson. A text that is empty or not valid JSON for the type gives null.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static <T> T json2Bean(String json, TypeToken<T> typeToken) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, typeToken.getType());
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    public static <T> T json2Bean(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    /** A JSON array of objects as a list of maps. */
    public static <V> List<Map<String, V>> json2ListMap(String json, TypeToken<List<Map<String, V>>> typeToken) {
        return json2Bean(json, typeToken);
    }
}
