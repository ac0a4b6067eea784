/*
 * Builds, wires and starts a float ValueAnimator in one call, with optional hooks for creation,
 * per-frame values and the end. animateFloats copies the values, sets duration and interpolator,
 * forwards each frame's animated value through invokeWithAnimatedValue, and attaches an
 * AnimatorCallbacks that fires only onEnd. The onCreated hook sees the animator before start,
 * which lets callers register it before any frame or end event.
 */
package ui.animation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.ads.text.base.StringTable;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import java.util.Arrays;

public final class ValueAnimatorUtils {
    public static final ValueAnimatorUtils INSTANCE;

    /**
     * Does nothing when callback is null; otherwise the animated value must be non-null and a
     * Float, which holds for animators built by ValueAnimator.ofFloat.
     */
    public static final void invokeWithAnimatedValue(Function1<? super Float, Unit> callback, ValueAnimator valueAnimator) {
        if (callback != null) {
            Object animatedValue = valueAnimator.getAnimatedValue();
            if (animatedValue == null) {
                throw new NullPointerException(StringTable.decode(""));
            }
            callback.invoke(((Float) animatedValue).floatValue());
        }
    }


    // Each bit set in mask replaces the matching argument with its default.
    public static void animateFloats$default(ValueAnimatorUtils valueAnimatorUtils, long duration, Interpolator interpolator, Function1 onCreated, Function1 onEnd, Function1 onUpdate, float[] values, int mask, Object unused) {
        // For example ViewBounceAnimator passes mask 2, so its own duration is kept, the 700 ms
        // default is skipped, and only the interpolator becomes null.
        valueAnimatorUtils.animateFloats((mask & 1) != 0 ? 700L : duration, (mask & 2) != 0 ? null : interpolator, (mask & 4) != 0 ? null : onCreated, (mask & 8) != 0 ? null : onEnd, (mask & 16) != 0 ? null : onUpdate, values);
    }

    public final void animateFloats(long duration, Interpolator interpolator, Function1<? super ValueAnimator, Unit> onCreated, Function1<? super ValueAnimator, Unit> onEnd, Function1<? super Float, Unit> onUpdate, float... values) {
        Intrinsics.checkNotNullParameter(values, StringTable.decode(""));
        ValueAnimator animator = ValueAnimator.ofFloat(Arrays.copyOf(values, values.length)).setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(valueAnimator -> {
            invokeWithAnimatedValue(onUpdate, valueAnimator);
        });
        animator.addListener(new AnimatorCallbacks(null, new AnimateEndAction(onEnd, animator), null, null, 13, null));
        if (onCreated != null) {
            Intrinsics.checkNotNullExpressionValue(animator, StringTable.decode(""));
            onCreated.invoke(animator);
        }
        animator.start();
    }

    static {
        INSTANCE = new ValueAnimatorUtils();
    }
}
