/*
 * Static reads of the signed-in user's fields from the "user" preferences supplied by
 * SingletonApplication, each with a default when absent. Boolean flags live in a separate
 * "setting" file. The Wi-Fi getter and setter are plain aliases of getBoolean and setBoolean on
 * that same file.
 */
package com.taldano.ninestarsreader.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the signed-in user from the "user" preferences (an empty id means signed out). The
 * first_open and wifi flags live in "setting", so logging out, which clears "user", keeps them.
 */
public class UserInfo {
    private static final String SETTING = "setting";

    public static SharedPreferences getUserPreferences() {
        return SingletonApplication.getUserPreferences();
    }

    public static String getUserId() {
        // The empty-string default is the signed-out marker.
        return getUserPreferences().getString("id", "");
    }

    public static String getUserName() {
        return getUserPreferences().getString("username", "");
    }

    public static String getUserCode() {
        return getUserPreferences().getString("userCode", "");
    }

    public static String getOrganizationId() {
        // Defaults to "0" rather than an empty string, unlike the other fields.
        return getUserPreferences().getString("organizationId", "0");
    }

    public static String getUserPhoto() {
        return getUserPreferences().getString("photo", "");
    }

    /**
     * Keys that were never set read as false.
     */
    public static boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getBoolean right after sees the new value.
        context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getWIFIBoolean(Context context, String key) {
        return getBoolean(context, key);
    }

    public static void setWifiBoolean(Context context, String key, boolean value) {
        setBoolean(context, key, value);
    }
}
