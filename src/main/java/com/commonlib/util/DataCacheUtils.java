/*
 * Lists are kept as JSON strings in the private SharedPreferences file "tgg_data_cache", written
 * and read through JsonUtils. Without a key, saveData uses the first element's simple class name
 * and getData(cls) reads cls's simple name, so the two match when the list holds cls itself.
 * Classes with the same simple name in different packages share a key.
 */
package com.commonlib.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Caches lists of entities as JSON, under a key or, by default, the entity's class name. */
public class DataCacheUtils {

    private static final String NAME = "tgg_data_cache";

    public static void saveData(Context context, List list) {
        // Null, empty or null-first lists save nothing, and any earlier cache under that key is
        // left as it was.
        if (list == null || list.isEmpty() || list.get(0) == null) {
            return;
        }
        saveData(context, list, list.get(0).getClass().getSimpleName());
    }

    public static void saveData(Context context, List list, String key) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, JsonUtils.toJson(list)).apply();
    }

    public static <T> ArrayList<T> getData(Context context, Class<T> cls) {
        return getData(context, cls, cls.getSimpleName());
    }

    public static <T> ArrayList<T> getData(Context context, Class<T> cls, String key) {
        String json = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
        if (json == null) {
            // Null means nothing was saved, as distinct from a saved empty list.
            return null;
        }
        return new ArrayList<>(JsonUtils.fromJsonList(json, cls));
    }
}
