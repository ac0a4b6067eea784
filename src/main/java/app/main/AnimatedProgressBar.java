/*
 * Drives a ProgressBar toward 100 over a given duration with a ValueAnimator, and tracks an idle,
 * running or paused state. The pause and resume methods check that state, and AnimationListener
 * updates it. Each animate call cancels the previous animator before it builds a new one. Both
 * cancelAnimation and reset return the bar to idle and drop the animator.
 */
package app.main;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimatedProgressBar extends ProgressBar {

    // 0 = idle, 1 = running, 2 = paused
    public int state;
    public int progress;
    public ValueAnimator animator;

    static {
        new Companion();
    }

    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs on every animator frame. On API 24 and up, the two-argument setProgress animates the
     * bar between frames, while older APIs jump straight to the value. The last value is kept in
     * progress.
     */
    private void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setProgress(value, true);
        } else {
            setProgress(value);
        }

        progress = value;
    }

    /**
     * Acts only when paused, so calling it while idle or running changes nothing.
     */
    public final void resume() {
        if (state == 2) {
            state = 1;
            ValueAnimator current = animator;
            if (current != null) {
                current.resume();
            }
        }
    }

    /**
     * Acts only when running, so a pause before the start callback has set state to 1 is ignored.
     */
    public final void pause() {
        if (state == 1) {
            state = 2;
            ValueAnimator current = animator;
            if (current != null) {
                current.pause();
            }
        }
    }

    public final void animate(long duration, Function0<Unit> onEnd) {
        ValueAnimator current = animator;
        if (current != null) {
            current.cancel();
        }

        // With a single value, the animator treats 100 as its end value. State becomes 1 only when
        // AnimationListener receives the start callback.
        animator = ValueAnimator.ofInt(100);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> onAnimationUpdate(animation));
        animator.addListener(new AnimationListener(onEnd, this));
        animator.start();
    }

    /**
     * Cancelling a started animator makes it report onAnimationEnd, so the onEnd callback also
     * runs here.
     */
    public final void cancelAnimation() {
        state = 0;
        ValueAnimator current = animator;
        if (current != null) {
            current.cancel();
        }
        animator = null;
    }

    public final void reset() {
        state = 0;
        setProgress(0);
        ValueAnimator current = animator;
        if (current != null) {
            current.cancel();
        }
        animator = null;
    }

    public static final class Companion {
        public Companion() {}
    }
}
