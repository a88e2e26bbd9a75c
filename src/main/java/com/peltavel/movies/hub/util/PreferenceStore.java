/*
 * Reads and writes strings in the default SharedPreferences; the config JSON lives under panel.
 */
package com.peltavel.movies.hub.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps strings, such as the config under "panel", in the app's SharedPreferences.
 */
public class PreferenceStore {

    /** Answers null when nothing is stored under the key. */
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }

    public static void saveString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk later, so getString right after already
        // sees the value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
