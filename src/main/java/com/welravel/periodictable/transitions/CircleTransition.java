package com.welravel.periodictable.transitions;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

/**
 * Shared element transition of the detail screen: the element's cell moves from its place in the
 * table to its place in the header, while a circle in the element's colour grows from the cell's
 * bounds until it covers the header that holds the cell.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CircleTransition extends Transition {

    /**
     * The key carries the package and class so it cannot clash with other transitions' entries in
     * TransitionValues.values.
     */
    private static final String PROPNAME_BOUNDS = "com.welravel.periodictable:CircleTransition:bounds";
    private static final String[] TRANSITION_PROPERTIES = { PROPNAME_BOUNDS };

    private int color;

    /**
     * Called by TransitionInflater for the transition resource.
     */
    public CircleTransition(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public String[] getTransitionProperties() {
        return TRANSITION_PROPERTIES;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    private void captureValues(TransitionValues transitionValues) {
        // Bounds in the parent's coordinates: at the start the framework has laid the cell out
        // where the table showed it, at the end it is at its own place in the header.
        View view = transitionValues.view;
        transitionValues.values.put(PROPNAME_BOUNDS,
                new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // A view found on only one side has no bounds to move between, so it gets no animator.
        if (startValues == null || endValues == null) {
            return null;
        }

        Rect startBounds = (Rect) startValues.values.get(PROPNAME_BOUNDS);
        Rect endBounds = (Rect) endValues.values.get(PROPNAME_BOUNDS);
        View view = endValues.view;
        // The cell's parent is the header. It takes the colour at once, and the reveal shows that
        // colour only inside the growing circle.
        View header = (View) view.getParent();
        header.setBackgroundColor(color);

        // Animates the layout bounds directly through the view's left, top, right and bottom
        // setters, with no relayout during the move.
        Animator move = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofInt("left", startBounds.left, endBounds.left),
                PropertyValuesHolder.ofInt("top", startBounds.top, endBounds.top),
                PropertyValuesHolder.ofInt("right", startBounds.right, endBounds.right),
                PropertyValuesHolder.ofInt("bottom", startBounds.bottom, endBounds.bottom));

        // The circle starts round the cell and ends at the header's farthest corner.
        int centerX = startBounds.centerX();
        // Centred where the cell starts, not where it ends.
        int centerY = startBounds.centerY();
        // This is half the cell's diagonal, so the first circle encloses the whole cell. A 100 by
        // 100 cell gives about 70.7.
        float startRadius = (float) Math.hypot(startBounds.width(), startBounds.height()) / 2;
        // This is the distance to the header corner farthest from the centre. A 1000 by 300 header
        // with the centre at (200, 150) gives hypot(800, 150), about 814.
        float endRadius = (float) Math.hypot(
                Math.max(centerX, header.getWidth() - centerX),
                Math.max(centerY, header.getHeight() - centerY));
        Animator reveal = ViewAnimationUtils.createCircularReveal(header, centerX, centerY, startRadius, endRadius);

        AnimatorSet animator = new AnimatorSet();
        animator.playTogether(move, reveal);
        return animator;
    }
}
