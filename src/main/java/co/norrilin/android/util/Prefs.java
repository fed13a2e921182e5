/*
 * All methods share the one static preferences object, so any call before init throws a
 * NullPointerException. The file is named after the package with "_preferences" and is private to
 * the app. Every put uses apply, so the new value is readable at once while the disk write happens
 * in the background.
 */
package co.norrilin.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The old UI's key-value settings, in one SharedPreferences file. init must run first.
 */
public class Prefs {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        // Calling init again only opens the same file again.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
