/*
 * Sizes itself to its text plus one text size of padding and draws the label twice. The first pass
 * is gray. The second uses the theme colour plus an underline bar, clipped to the left fraction of
 * the width given by the progress. Each setProgress call triggers a redraw.
 */
package com.taldano.ninestarsreader.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.taldano.ninestarsreader.R;

/**
 * A tab label (android:text) whose text and underline fill with the theme colour from the left
 * as the progress goes from 0 (not selected) to 1 (selected).
 */
public class RLoadView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Read once from android:text in the layout.
     */
    private final String mText;
    private float mProgress;

    public RLoadView(Context context) {
        this(context, null);
    }

    public RLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RLoadView);
        mText = array.getString(R.styleable.RLoadView_android_text);
        array.recycle();
        // 16 sp, for example 48 px at scaledDensity 3.0. This size also sets the padding and the
        // underline thickness.
        mPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding equals the text size, so a 48 px font adds 48 px to both width and height, split
        // evenly around the centred text.
        int padding = (int) mPaint.getTextSize();
        setMeasuredDimension(resolveSize((int) mPaint.measureText(mText) + padding, widthMeasureSpec),
                resolveSize((int) (mPaint.descent() - mPaint.ascent()) + padding, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This baseline centres the glyph box vertically; ascent is negative, so subtracting it
        // moves the baseline down.
        float baseline = (getHeight() - mPaint.ascent() - mPaint.descent()) / 2;
        mPaint.setColor(Color.GRAY);
        canvas.drawText(mText, getWidth() / 2f, baseline, mPaint);
        canvas.save();
        // Only the left strip, getWidth() * mProgress wide, gets the coloured pass; progress 0.5
        // on a 200 px view colours the left 100 px.
        canvas.clipRect(0, 0, getWidth() * mProgress, getHeight());
        mPaint.setColor(getResources().getColor(R.color.theme));
        canvas.drawText(mText, getWidth() / 2f, baseline, mPaint);
        // The underline is one eighth of the text size high (6 px at 48 px) along the bottom edge,
        // and the same progress clip limits its width.
        canvas.drawRect(0, getHeight() - mPaint.getTextSize() / 8, getWidth(), getHeight(), mPaint);
        // Removes the clip so later drawing on this canvas is not cut off.
        canvas.restore();
    }
}
