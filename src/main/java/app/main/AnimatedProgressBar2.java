/*
 * A ProgressBar that animates its progress toward 100 over ten seconds and runs a caller-supplied
 * callback when the animation ends. startAnimation builds a ValueAnimator, and each frame's
 * integer is pushed into the bar through onAnimationUpdate. An AnimationEndListener carries the
 * callback. The animator field is shared by start and stop: each call to either cancels the
 * running animator first, so at most one animator drives the bar.
 */
package app.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import java.util.LinkedHashMap;

public final class AnimatedProgressBar2 extends ProgressBar {
    /**
     * The running animator, or null once stopAnimation has cleared it.
     */
    public ValueAnimator animator;

    static {
        new Companion(null);
    }

    public AnimatedProgressBar2(Context context, AttributeSet attrs) {
        // Mask 4 replaces defStyleAttr with 0 and keeps attrs, because bit 2 is clear.
        this(context, attrs, 0, 4, null);
    }

    public AnimatedProgressBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new LinkedHashMap<>();
    }

    // Default-argument constructor: bit 2 drops attrs, bit 4 drops defStyleAttr.
    public AnimatedProgressBar2(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final void onAnimationUpdate(AnimatedProgressBar2 progressBar, ValueAnimator animation) {
        Object animatedValue = animation.getAnimatedValue();
        // The cast holds because startAnimation builds the animator with ofInt.
        int intValue = (Integer) animatedValue;
        // Animated progress changes are only available from API 24.
        if (Build.VERSION.SDK_INT >= 24) {
            progressBar.setProgress(intValue, true);
        } else {
            progressBar.setProgress(intValue);
        }
    }

    public final void stopAnimation() {
        ValueAnimator current = animator;
        if (current != null) {
            // On Android, cancelling also fires onAnimationEnd, so the callback passed to the
            // earlier startAnimation still runs.
            current.cancel();
        }
        animator = null;
    }

    public final void startAnimation(Function0<Unit> onEnd) {
        ValueAnimator current = animator;
        if (current != null) {
            current.cancel();
        }
        // A single value is treated as the end value, so the bar climbs to 100.
        ValueAnimator created = ValueAnimator.ofInt(100);
        animator = created;
        if (created != null) {
            created.setDuration(10000L);
        }
        ValueAnimator withUpdate = animator;
        if (withUpdate != null) {
            withUpdate.addUpdateListener(animation -> onAnimationUpdate(this, animation));
        }
        ValueAnimator withEnd = animator;
        if (withEnd != null) {
            // The callback runs on natural completion and also when a later start or stop cancels
            // this animator.
            withEnd.addListener(new AnimationEndListener(onEnd));
        }
        ValueAnimator toStart = animator;
        if (toStart != null) {
            toStart.start();
        }
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
