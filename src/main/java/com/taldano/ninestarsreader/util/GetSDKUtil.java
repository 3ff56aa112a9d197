package com.taldano.ninestarsreader.util;

import android.os.Build;

/**
 * True from API 21 on, where the window transitions exist.
 */
public class GetSDKUtil {

    public static boolean getSDK() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
