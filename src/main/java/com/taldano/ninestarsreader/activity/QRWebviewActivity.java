package com.taldano.ninestarsreader.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.taldano.ninestarsreader.R;

/**
 * Shows a scanned text that is none of the app's own codes, as a web page.
 */
public class QRWebviewActivity extends Activity {
    @BindView(R.id.qrwebview)
    WebView qrwebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrwebview);
        ButterKnife.bind(this);
        qrwebview.getSettings().setJavaScriptEnabled(true);
        qrwebview.setWebViewClient(new WebViewClient());
        qrwebview.loadUrl(getIntent().getStringExtra("url"));
    }
}
