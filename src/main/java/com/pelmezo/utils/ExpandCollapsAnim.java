/*
 * Animates a view's height between two pixel values by writing the animated value into its layout
 * height on each frame and requesting a new layout.
 */
package com.pelmezo.utils;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ExpandCollapsAnim {
    /**
     * The view must already have layout params, since each frame writes to them directly; a zero
     * duration skips setDuration and keeps the animator's default length rather than jumping at
     * once.
     */
    public static void slideView(final View view, int currentHeight, int newHeight, long animationDuration) {
        ValueAnimator valueAnimator;
        if (animationDuration == 0) {
            valueAnimator = ValueAnimator.ofInt(currentHeight, newHeight);
        } else {
            valueAnimator = ValueAnimator.ofInt(currentHeight, newHeight).setDuration(animationDuration);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                view.getLayoutParams().height = value.intValue();
                view.requestLayout();
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        // An interpolator set on the AnimatorSet is applied to its single child, giving an
        // ease-in, ease-out curve.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(valueAnimator);
        animatorSet.start();
    }
}
