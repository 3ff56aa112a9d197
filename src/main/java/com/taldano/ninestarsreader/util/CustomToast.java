package com.taldano.ninestarsreader.util;

import android.widget.Toast;

/**
 * A short toast on the application context.
 */
public class CustomToast {

    public static void setToast(String text) {
        Toast.makeText(SingletonApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
