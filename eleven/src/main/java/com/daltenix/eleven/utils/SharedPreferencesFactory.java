/*
 * Reads and writes strings, ints and longs in one private preferences file, and each call takes a
 * Context to open it. Saves use apply, so the disk write happens in the background, while a read
 * made right after already sees the new value in memory.
 */
package com.daltenix.eleven.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences (lock counters, lock settings, spoken text).
 */
public final class SharedPreferencesFactory {
    private SharedPreferencesFactory() {
    }

    private static SharedPreferences prefs(Context context) {
        // Every method uses this same file name, so a key saved by one screen can be read by any
        // other.
        return context.getSharedPreferences("eleven_prefs", Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void saveInteger(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInteger(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void saveLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }
}
