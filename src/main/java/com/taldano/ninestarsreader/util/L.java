package com.taldano.ninestarsreader.util;

import android.util.Log;

import com.taldano.ninestarsreader.BuildConfig;

/**
 * Log wrapper, silent unless BuildConfig.LOG_DEBUG. A null message is logged as "null".
 */
public class L {

    public static void i(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
