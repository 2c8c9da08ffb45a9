// Stand-in for MotionLayout of the support-namespace ConstraintLayout 2.0, which is not served
// (only 1.1.3 is): a ConstraintLayout that keeps a transition progress and reports its changes.
// It animates nothing.
package android.support.constraint.motion;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

public class MotionLayout extends ConstraintLayout {

    public interface TransitionListener {
        void onTransitionStarted(MotionLayout motionLayout, int startId, int endId);

        void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress);

        void onTransitionCompleted(MotionLayout motionLayout, int currentId);

        void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress);
    }

    private TransitionListener transitionListener;
    private float progress;

    public MotionLayout(Context context) {
        super(context);
    }

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionListener(TransitionListener listener) {
        this.transitionListener = listener;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Reports ids 0 and moves no view, unlike MotionLayout, which interpolates its constraint
     * sets.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        if (transitionListener != null)
            transitionListener.onTransitionChange(this, 0, 0, progress);
    }
}
