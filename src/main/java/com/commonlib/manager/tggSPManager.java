/*
 * Typed get and put over one private SharedPreferences file, "tgg_sp", reached through
 * BaseApplication's instance. Writes use apply, so a get right after a put sees the new value
 * while the disk write finishes in the background.
 */
package com.commonlib.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.commonlib.BaseApplication;

public class tggSPManager {

    private static final tggSPManager instance = new tggSPManager();

    public static tggSPManager getInstance() {
        return instance;
    }

    /**
     * Looked up on every call, so every get and put needs BaseApplication's instance to exist.
     */
    private SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences("tgg_sp", Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }
}
