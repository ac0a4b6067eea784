package ui.animation;

import D0DU.D0CDCQ.CD.U0OO_2;
import D0DU.D0CDCQ.ODQ0U.D0DU_2;
import D0DU.DCUD0DU_2;

import app.ads.text.base.StringTable;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import java.util.Arrays;

public final class ValueAnimatorUtils {
    public static final ValueAnimatorUtils INSTANCE;

    public static final void invokeWithAnimatedValue(U0OO_2<? super Float, DCUD0DU_2> callback, ValueAnimator valueAnimator) {
        if (callback != null) {
            Object animatedValue = valueAnimator.getAnimatedValue();
            if (animatedValue == null) {
                throw new NullPointerException(StringTable.decode(""));
            }
            callback.invoke(((Float) animatedValue).floatValue());
        }
    }


    // Each bit set in mask replaces the matching argument with its default.
    public static void animateFloats$default(ValueAnimatorUtils valueAnimatorUtils, long duration, Interpolator interpolator, U0OO_2 onCreated, U0OO_2 onEnd, U0OO_2 onUpdate, float[] values, int mask, Object unused) {
        valueAnimatorUtils.animateFloats((mask & 1) != 0 ? 700L : duration, (mask & 2) != 0 ? null : interpolator, (mask & 4) != 0 ? null : onCreated, (mask & 8) != 0 ? null : onEnd, (mask & 16) != 0 ? null : onUpdate, values);
    }

    public final void animateFloats(long duration, Interpolator interpolator, U0OO_2<? super ValueAnimator, DCUD0DU_2> onCreated, U0OO_2<? super ValueAnimator, DCUD0DU_2> onEnd, U0OO_2<? super Float, DCUD0DU_2> onUpdate, float... values) {
        D0DU_2.CD(values, StringTable.decode(""));
        ValueAnimator animator = ValueAnimator.ofFloat(Arrays.copyOf(values, values.length)).setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(valueAnimator -> {
            invokeWithAnimatedValue(onUpdate, valueAnimator);
        });
        animator.addListener(new AnimatorCallbacks(null, new AnimateEndAction(onEnd, animator), null, null, 13, null));
        if (onCreated != null) {
            D0DU_2.UCDQ(animator, StringTable.decode(""));
            onCreated.invoke(animator);
        }
        animator.start();
    }

    static {
        INSTANCE = new ValueAnimatorUtils();
    }
}
