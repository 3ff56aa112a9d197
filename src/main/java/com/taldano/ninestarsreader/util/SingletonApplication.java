package com.taldano.ninestarsreader.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.koolearn.klibrary.ui.android.library.ZLAndroidApplication;

/**
 * The application: keeps the application context for the presenters and the DB managers, and
 * hands out the "user" preferences that LoginPresenter writes.
 */
public class SingletonApplication extends ZLAndroidApplication {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static SharedPreferences getUserPreferences() {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }
}
