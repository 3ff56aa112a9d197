package com.artifex.mupdfdemo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Shows one page of its adapter at a time. A swipe, or a tap on the left or right half, moves to
 * the previous or next page.
 */
public class ReaderView extends FrameLayout {
    private final GestureDetector mGestureDetector;
    private Adapter mAdapter;
    private int mCurrent;
    private OnMoveListener mMoveListener;

    public interface OnMoveListener {
        /** Called after each page change with the new page. */
        void setMovePosition(int currentPosition);

        /** Called when the user tries to move on from the current page. */
        void showDialog(int currentPosition);
    }

    public ReaderView(Context context) {
        this(context, null);
    }

    public ReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                moveBy(velocityX < 0 ? 1 : -1);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                moveBy(e.getX() < getWidth() / 2 ? -1 : 1);
                return true;
            }
        });
        // Quick taps in a row are each a tap, not a double tap.
        mGestureDetector.setOnDoubleTapListener(null);
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        mCurrent = 0;
        showPage();
    }

    public int getDisplayedViewIndex() {
        return mCurrent;
    }

    /** Shows the page at index; an index outside the adapter is ignored. */
    public void setDisplayedViewIndex(int index) {
        if (mAdapter == null || index < 0 || index >= mAdapter.getCount()) {
            return;
        }
        mCurrent = index;
        showPage();
        if (mMoveListener != null) {
            mMoveListener.setMovePosition(index);
        }
    }

    public void setOnMoveListener(OnMoveListener listener) {
        mMoveListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    private void moveBy(int step) {
        if (step > 0 && mMoveListener != null) {
            mMoveListener.showDialog(mCurrent);
        }
        setDisplayedViewIndex(mCurrent + step);
    }

    private void showPage() {
        removeAllViews();
        addView(mAdapter.getView(mCurrent, null, this));
    }
}
