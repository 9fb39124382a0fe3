/*
 * Wraps a private SharedPreferences file named after the package. putInt uses apply, so the new
 * value is visible to getInt at once while the disk write happens in the background.
 */
package com.test.demoexample.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Integer values kept in the app's preferences; a missing key reads as 0.
 */
public class PrefManager {

    private final SharedPreferences preferences;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
