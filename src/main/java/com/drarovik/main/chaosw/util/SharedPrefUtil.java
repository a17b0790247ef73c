/*
 * Wrapper over one private preferences file named chaosw. write and read store any object as a
 * Gson JSON string, while the typed put and get pairs store values directly. Every change uses
 * apply, which writes to disk in the background; reads in the same process see the new value at
 * once.
 */
package com.drarovik.main.chaosw.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarovik.main.chaosw.MyApplication;
import com.google.gson.Gson;

/** Shared preferences of the app; objects are stored as JSON. */
public class SharedPrefUtil {

    private final SharedPreferences sp = MyApplication.getContext().getSharedPreferences("chaosw", Context.MODE_PRIVATE);

    /**
     * A new wrapper on each call, but getSharedPreferences returns the same underlying preferences
     * for one name, so all instances share state.
     */
    public static SharedPrefUtil getInstance() {
        return new SharedPrefUtil();
    }

    public void write(String key, Object value) {
        sp.edit().putString(key, new Gson().toJson(value)).apply();
    }

    public <T> T read(String key, Class<T> clazz) {
        String json = sp.getString(key, null);
        // A missing key gives null, not an empty object.
        return json == null ? null : new Gson().fromJson(json, clazz);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long def) {
        return sp.getLong(key, def);
    }

    public void putBool(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBool(String key, boolean def) {
        return sp.getBoolean(key, def);
    }
}
