/*
 * Runs a float from 0 to a target through a ValueAnimator with a fixed update listener and
 * interpolator. The interpolator is a DecelerateInterpolator unless one is given.
 */
package com.prilevio.monitor.util.animation;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

public class AnimationHelper {
    private ValueAnimator.AnimatorUpdateListener listener;
    private ValueAnimator animator = new ValueAnimator();
    private TimeInterpolator interpolator;

    public AnimationHelper(ValueAnimator.AnimatorUpdateListener listener, TimeInterpolator interpolator) {
        this.listener = listener;
        this.interpolator = interpolator;
    }

    public AnimationHelper(ValueAnimator.AnimatorUpdateListener listener) {
        this(listener, new DecelerateInterpolator());
    }

    public void startAnimation(long duration, float to) {
        // When no animation is running, a new animator is built with the given target and
        // duration. While one is running, it is cancelled and started again from 0, and it keeps
        // its earlier target and duration.
        if (animator == null || !animator.isRunning()) {
            animator = ValueAnimator.ofFloat(0.0f, to).setDuration(duration);
            animator.setInterpolator(interpolator);
            animator.addUpdateListener(listener);
            animator.start();
        } else {
            animator.cancel();
            animator.start();
        }
    }

}
