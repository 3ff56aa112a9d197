/*
 * Stand-in for recyclerview-animators' scale-in wrapper (jp.wasabeef.recyclerview): each bound item
 * grows from half size to full size.
 */
package jp.wasabeef.recyclerview.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The starting scale is fixed at half here, while the library also offers a constructor that takes
 * a custom starting scale.
 */
public class ScaleInAnimationAdapter extends AnimationAdapter {
    private static final float FROM = .5f;

    public ScaleInAnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        super(adapter);
    }

    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "scaleX", FROM, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", FROM, 1f)
        };
    }

    @Override
    protected void resetView(View view) {
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
