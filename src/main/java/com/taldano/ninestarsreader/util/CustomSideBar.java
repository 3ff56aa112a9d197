/*
 * Draws the alphabet in equal-height cells and maps the touch height to a cell index kept in
 * mIndex, which also picks the highlighted letter. The listener must be set before the first
 * touch, because it is called without a null check.
 */
package com.taldano.ninestarsreader.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.taldano.ninestarsreader.R;

/**
 * The letters A to Z in a column. Touching or sliding over a letter reports onSelect once per
 * letter, and lifting the finger reports onMoveUp with the last one.
 */
public class CustomSideBar extends View {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectListener mListener;
    /**
     * -1 means no letter is selected or highlighted; it is set back to -1 when the finger lifts.
     */
    private int mIndex = -1;

    public CustomSideBar(Context context) {
        this(context, null);
    }

    public CustomSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 sp is converted to pixels with the font scale, so the letters follow the user's text
        // size setting.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a height of 520 px, each of the 26 cells is 20 px tall.
        float cell = getHeight() / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            mPaint.setColor(i == mIndex ? getResources().getColor(R.color.theme) : Color.DKGRAY);
            // ascent is negative, so this places the baseline where the glyphs sit vertically
            // centred in the cell.
            float y = cell * i + (cell - mPaint.ascent() - mPaint.descent()) / 2;
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch at y = 250 in a 520 px view gives 250/520*26 = 12.5, which truncates to 12, the
        // letter M.
        int index = (int) (event.getY() / getHeight() * LETTERS.length());
        // Clamping keeps a finger that slides above or below the view on the first or last letter.
        index = Math.max(0, Math.min(LETTERS.length() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != mIndex) {
                    mIndex = index;
                    mListener.onSelect(LETTERS.substring(index, index + 1));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Every gesture starts with ACTION_DOWN, which changes mIndex from -1 to a valid
                // index, so mIndex is in range here.
                mListener.onMoveUp(LETTERS.substring(mIndex, mIndex + 1));
                mIndex = -1;
                invalidate();
                break;
        }
        // Returning true claims the gesture, so the view keeps receiving MOVE and UP events.
        return true;
    }

    public interface OnSelectListener {
        void onSelect(String letter);

        void onMoveUp(String letter);
    }
}
