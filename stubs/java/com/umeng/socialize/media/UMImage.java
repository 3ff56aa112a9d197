/*
 * Stand-in for the Umeng share SDK's picture (com.umeng.socialize.media), which no registry
 * serves: a drawable resource to share, with its thumbnail and compression style.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public enum CompressStyle {
        SCALE
    }

    private final int resId;
    private UMImage thumb;
    public CompressStyle compressStyle = CompressStyle.SCALE;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public int getResId() {
        return resId;
    }
}
