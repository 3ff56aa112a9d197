/*
 * Stand-in for the Umeng share SDK's share builder (com.umeng.socialize), which no registry serves.
 * open() shows a chooser with the link's title, description and address over the display list; a
 * pick reports onStart and onResult to the listener. The share itself belongs to the platforms'
 * services, so nothing is sent.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMImage image;
    private UMWeb web;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].toString();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onStart(displayList[which]);
                            listener.onResult(displayList[which]);
                        }
                    }
                });
        if (image != null) {
            builder.setIcon(image.getResId());
        }
        if (web != null) {
            TextView text = new TextView(activity);
            int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, 0);
            text.setText(web.getDescription() + "\n" + web.getUrl());
            builder.setTitle(web.getTitle()).setView(text);
        }
        builder.show();
    }
}
