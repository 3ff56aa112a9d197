/*
 * Draws up to five rows, the selected index and two on each side, shifted by the current drag, and
 * fades each row by its distance from the centre. onTouchEvent adds the drag to mMoveLen. Whenever
 * the offset passes half a row, it moves mSelected by whole rows and keeps the remainder as
 * offset. On lift it snaps back and reports the selected text. setData resets the selection to
 * index 0.
 */
package com.taldano.ninestarsreader.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.taldano.ninestarsreader.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of texts: the selected one in the middle, its neighbours fading above and below.
 * Dragging moves the selection one row per row height; lifting the finger reports the text.
 */
public class PickerView extends View {
    /**
     * Number of rows drawn on each side of the selected one.
     */
    private static final int SHOWN = 2;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 36 sp in pixels: at scaledDensity 3.0 a row is 108 px high.
     */
    private final float mItemHeight;
    private List<String> mData = new ArrayList<>();
    private int mSelected;
    /**
     * Drag offset in pixels from the snapped position; a positive value moves the rows down. The
     * move loops keep it within half a row either way, except when the list end stops them.
     */
    private float mMoveLen;
    private float mLastY;
    private onSelectListener mSelectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        mItemHeight = 36 * scaled;
        mPaint.setTextSize(18 * scaled);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(getResources().getColor(R.color.theme));
    }

    public void setData(List<String> data) {
        mData = data;
        mSelected = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        mSelected = selected;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        for (int i = -SHOWN; i <= SHOWN; i++) {
            int index = mSelected + i;
            if (index < 0 || index >= mData.size()) {
                continue;
            }
            // Example: with i = 1, 108 px rows and a 20 px offset, the row is drawn 128 px below
            // the centre.
            float y = center + i * mItemHeight + mMoveLen;
            // Opacity falls linearly to zero at three row heights from the centre. At 128 px off
            // with 108 px rows: 1 - 128/324 ≈ 0.605, so alpha is 154. max() clamps rows farther
            // out to 0.
            float near = Math.max(0, 1 - Math.abs(y - center) / ((SHOWN + 1) * mItemHeight));
            mPaint.setAlpha((int) (255 * near));
            // Subtracting half of ascent plus descent centres the glyphs on y instead of placing
            // their baseline there.
            canvas.drawText(mData.get(index), getWidth() / 2f, y - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the finger's movement since the last event; dragging down makes the offset
                // grow positive.
                mMoveLen += event.getY() - mLastY;
                mLastY = event.getY();
                // Dragging down past half a row selects the previous item. With 108 px rows, an
                // offset of 60 exceeds 54, so mSelected drops by one and the offset becomes -48,
                // and the drawing does not jump. The loop stops at index 0 and keeps the extra
                // offset.
                while (mMoveLen > mItemHeight / 2 && mSelected > 0) {
                    mSelected--;
                    mMoveLen -= mItemHeight;
                }
                // Mirror case for dragging up; it stops at the last index.
                while (mMoveLen < -mItemHeight / 2 && mSelected < mData.size() - 1) {
                    mSelected++;
                    mMoveLen += mItemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Drops the leftover offset so the selected row snaps back to the centre.
                mMoveLen = 0;
                invalidate();
                mSelectListener.onSelect(mData.get(mSelected));
                break;
        }
        return true;
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
