/*
 * Shows the about screen over a translucent status bar and fills its version text from the build's
 * version name.
 */
package com.taldano.ninestarsreader.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.taldano.ninestarsreader.BuildConfig;
import com.taldano.ninestarsreader.R;

/**
 * The about page: the app's name and version.
 */
public class AboutUsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent flag lets the layout extend behind the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.about_us);
        ((TextView) findViewById(R.id.versionTextView)).setText(BuildConfig.VERSION_NAME);
    }
}
