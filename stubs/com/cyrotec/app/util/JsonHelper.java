// Stand-in for the loading app's JSON helper, handing on to Gson.
package com.cyrotec.app.util;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JsonHelper {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /** The list a JSON array holds; empty for null or empty text. */
    public static <T> List<T> fromJsonToList(String json, Class<T[]> type) {
        T[] items = json == null || json.isEmpty() ? null : GSON.fromJson(json, type);
        return items == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(items));
    }
}
