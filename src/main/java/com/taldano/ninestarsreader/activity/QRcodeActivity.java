/*
 * Hosts a barcode scan: onCreate inflates the layout, binds the views, builds a CaptureManager
 * over the decorated barcode view, lets it read its settings from the starting intent and saved
 * state, and starts decoding. Each later lifecycle callback is passed to that same manager, so it
 * must exist before onResume runs. Key presses go to the barcode view first.
 */
package com.taldano.ninestarsreader.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.taldano.ninestarsreader.R;

/**
 * The scanner screen that IntentIntegrator starts: zxing's CaptureManager on the decorated
 * barcode view returns the scanned text to RootActivity.
 */
public class QRcodeActivity extends Activity {
    @BindView(R.id.dbv_custom)
    DecoratedBarcodeView mDBV;
    @BindView(R.id.capture_imageview_back)
    RelativeLayout captureImageviewBack;
    private CaptureManager captureManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);
        // The manager wraps the bound view, so ButterKnife.bind must run before this line;
        // initializeFromIntent comes before decode so the intent's options apply to the scan.
        captureManager = new CaptureManager(this, mDBV);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    /**
     * Leaves the scanner screen by finishing the activity, which in turn runs onPause and
     * onDestroy and passes both to the capture manager.
     */
    public void onClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the first chance at the key; only if it does not consume it does
        // the default Activity handling run, for example for back.
        return mDBV.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
