/*
 * A Glide BitmapTransformation that paints the source bitmap through a rounded-rectangle shape
 * into a same-sized ARGB_8888 bitmap, reusing a pooled bitmap when one is free. The radius is
 * fixed at construction and also goes into getId, so Glide's cache keeps results with different
 * radii apart.
 */
package com.taldano.ninestarsreader.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that rounds a picture's corners by the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final float mRadius;

    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // Uses the system display density, so 8 dp on a density 2.0 screen gives a 16 px radius.
        mRadius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source bitmap's size; outWidth and outHeight are not used.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps the source one-to-one, and the rect below matches the bitmap exactly, so
        // CLAMP never stretches edge pixels here.
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight());
        new Canvas(result).drawRoundRect(rect, mRadius, mRadius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Appends the rounded pixel radius, so a 16.0 px radius yields the class name followed by
        // "16".
        return getClass().getName() + Math.round(mRadius);
    }
}
