/*
 * Slides two stacked child views sideways against each other: child 1, the button, moves left
 * while child 0, the content, moves in from the right. When done, reservedSpace pixels of the
 * button stay in view and the content starts at that offset. The constructor reads the reserved
 * width from the view's attributes and posts one forward slide; after that, animateSwitch can play
 * either direction, with an optional listener. Positions are worked out from the current width on
 * every call.
 */
package com.prilevio.monitor.risk.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.prilevio.monitor.R;

public class ViewSwitcher extends FrameLayout {


    private ObjectAnimator buttonAnimator, contentAnimator;
    private AnimatorSet animatorSet;
    boolean checked = false;
    private float reservedSpace;

    public ViewSwitcher(Context context) {
        this(context, null);
    }

    public ViewSwitcher(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewSwitcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray array = attrs == null ? null : getContext().obtainStyledAttributes(attrs, R.styleable.ViewSwitcher);
        if (array != null) {
            // Index 0 of the ViewSwitcher styleable; with no attributes the space stays 0.
            reservedSpace = array.getDimension(0, reservedSpace);
            array.recycle();
        }

        // Deferred with post because getWidth() returns 0 until the view has been laid out, and
        // the slide positions depend on the width.
        post(new Runnable() {
            @Override
            public void run() {
                animateSwitch(true);
            }
        });
    }

    /**
     * Child 1 is the view the animations move as the button.
     */
    public View getButton() {
        return getChildAt(1);
    }


    /**
     * 切换两个子视图的位置
     * @param direct 动画方向
     */

    private void animateSwitch(boolean direct) {

        // Child 0 is moved as the content and child 1 as the button, so exactly two children are
        // required.
        if (getChildCount() != 2)
            throw new IllegalStateException("Switch can only have two child views");
        // The button goes from 0 to reserved minus width and the content from width to reserved;
        // with width 1000 and reserved 100, direct true moves the button from 0 to -900 and the
        // content from 1000 to 100, and false plays the reverse.
        float states[] = {0, -getWidth() + reservedSpace, getWidth(), reservedSpace};


        buttonAnimator = ObjectAnimator.ofFloat(getChildAt(1), View.TRANSLATION_X, direct ? states[0] : states[1], direct ? states[1] : states[0]);
        contentAnimator = ObjectAnimator.ofFloat(getChildAt(0), View.TRANSLATION_X, direct ? states[2] : states[3], direct ? states[3] : states[2]);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(buttonAnimator, contentAnimator);
        animatorSet.start();

    }

    /**
     * 切换动画处理
     */
    public void animateSwitch(boolean direct, Animator.AnimatorListener listener) {
        if (getChildCount() != 2)
            throw new IllegalStateException("Switch can only have two child views");
        float states[] = {0, -getWidth() + reservedSpace, getWidth(), reservedSpace};

        buttonAnimator = ObjectAnimator.ofFloat(getChildAt(1), View.TRANSLATION_X, direct ? states[0] : states[1], direct ? states[1] : states[0]);
        contentAnimator = ObjectAnimator.ofFloat(getChildAt(0), View.TRANSLATION_X, direct ? states[2] : states[3], direct ? states[3] : states[2]);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(buttonAnimator, contentAnimator);
        // The listener is added before start, so it receives both the start and end callbacks of
        // this run.
        animatorSet.addListener(listener);
        animatorSet.start();
    }

    public void setReserved(int reserved) {
        // Takes effect on the next animateSwitch, which reads it again; views that have already
        // moved keep their offsets.
        reservedSpace = reserved;
    }

}
