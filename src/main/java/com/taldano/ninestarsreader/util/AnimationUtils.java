package com.taldano.ninestarsreader.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

/**
 * Shelf animations that report their end to the listener set last, and the scale-in wrapper for
 * list adapters.
 */
public class AnimationUtils {
    private static final int DURATION = 500;
    private OnAnimationListener mListener;

    public void setAnimationListener(OnAnimationListener listener) {
        mListener = listener;
    }

    /**
     * Slides the view sideways by distance px.
     */
    public void startAnimation(View view, int distance) {
        view.animate().translationX(distance).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                mListener.setListener();
            }
        });
    }

    /**
     * Slides view down by distance px, then puts it and back, moved by startAnimation, in place.
     */
    public void endAnimation(final View view, final View back, int distance) {
        view.animate().translationY(distance).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setTranslationY(0);
                back.setTranslationX(0);
                mListener.setListener();
            }
        });
    }

    /**
     * Rows scale in over 500 ms with a light overshoot, on every bind.
     */
    public static AnimationAdapter setAnimationAdapter(RecyclerView.Adapter adapter) {
        ScaleInAnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
        animationAdapter.setDuration(DURATION);
        animationAdapter.setFirstOnly(false);
        animationAdapter.setInterpolator(new OvershootInterpolator(.5f));
        return animationAdapter;
    }

    public interface OnAnimationListener {
        void setListener();
    }
}
