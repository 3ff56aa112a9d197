/*
 * update shows an AlertDialog built from the Builder's fields. It then rewires the positive button
 * so a tap disables it, retitles the dialog with the app name and starts an OkGo file download of
 * the URL. Progress rewrites the dialog message. Success re-enables the button, dismisses the
 * dialog unless the update is forced, and fires an install intent on a FileProvider URI. Failure
 * shows a toast and re-enables the button.
 */
package com.taldano.ninestarsreader.util.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.taldano.ninestarsreader.util.CustomToast;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The update dialog: shows the new version's title and content, and its button downloads the APK
 * into the external cache with the progress in the dialog, then opens the installer on it. A
 * forced update cannot be dismissed.
 */
public class AppUpdater {
    /**
     * Every option set on the Builder; read when showing, downloading and installing.
     */
    private final Builder mBuilder;
    /**
     * Kept so the download callbacks can rewrite, re-enable and dismiss the shown dialog.
     */
    private AlertDialog mDialog;

    private AppUpdater(Builder builder) {
        mBuilder = builder;
    }

    public void update() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mBuilder.activity)
                .setTitle(mBuilder.title).setMessage(mBuilder.content)
                .setCancelable(!mBuilder.force).setPositiveButton("立即更新", null);
        // setCancelable above stops back presses and outside taps from closing a forced dialog.
        // Here only unforced dialogs get a button that simply closes it.
        if (!mBuilder.force) {
            dialogBuilder.setNegativeButton("以后再说", null);
        }
        mDialog = dialogBuilder.show();
        // Set after show so a tap does not close the dialog, which then shows the download.
        mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button stops a second download from starting while one is running.
                v.setEnabled(false);
                mDialog.setTitle(mBuilder.app);
                download();
            }
        });
    }

    private void download() {
        // The saved name is the URL's last path segment: a URL ending in "/app-v2.apk" saves as
        // "app-v2.apk". A URL with no slash keeps the whole string, since lastIndexOf returns -1.
        String name = mBuilder.url.substring(mBuilder.url.lastIndexOf('/') + 1);
        // Saves under the activity's external cache dir, the same dir that
        // DataCleanUtil.clearAllCache empties.
        OkGo.get(mBuilder.url).execute(new FileCallback(mBuilder.activity.getExternalCacheDir().getPath(), name) {
            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                // progress is a fraction, so 0.437 shows as "43%" below the description.
                mDialog.setMessage(mBuilder.description + "\n" + (int) (progress * 100) + "%");
            }

            @Override
            public void onSuccess(File file, Call call, Response response) {
                // A forced update keeps its dialog, whose button downloads and installs again.
                mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                if (!mBuilder.force) {
                    mDialog.dismiss();
                }
                install(file);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The dialog stays open and the button is enabled again, so the user can retry.
                CustomToast.setToast("下载失败");
                mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
            }
        });
    }

    private void install(File apk) {
        // The authority is the package name plus ".fileprovider". FileProvider requires it to
        // match a declared provider whose paths cover this file.
        Uri uri = FileProvider.getUriForFile(mBuilder.activity, mBuilder.activity.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK starts it in a task of
        // its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        mBuilder.activity.startActivity(intent);
    }

    /**
     * Each setter stores one option and returns this for chaining. url must be set before the
     * button is tapped, because download() parses it.
     */
    public static class Builder {
        private final Activity activity;
        private String url;
        private String title;
        private String content;
        private String app;
        private String description;
        private boolean force;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder app(String app) {
            this.app = app;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder force(boolean force) {
            this.force = force;
            return this;
        }

        /**
         * The updater keeps this builder itself, not a copy, so setters called after build still
         * change that updater.
         */
        public AppUpdater build() {
            return new AppUpdater(this);
        }
    }
}
