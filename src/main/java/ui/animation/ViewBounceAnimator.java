/*
 * Runs a looping scale bounce on views and tracks one animator per view in a concurrent map.
 * bounce starts a float animation whose creation hook stores the animator in the map, whose frames
 * set the view's X and Y scale, and whose end hook restarts the same animator after a delay while
 * the view is still mapped. Because the map entry is written before the animator starts, a second
 * bounce on the same view returns early. cancel only removes the entry, so the current run
 * finishes and the loop stops at its next end.
 */
package ui.animation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.ads.text.base.StringTable;

import com.weldeza.stepcount.tools.HandlerUtilsKt;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

public final class ViewBounceAnimator {
    public static final ConcurrentHashMap<View, Animator> animators = new ConcurrentHashMap<>();

    public static final ConcurrentHashMap getAnimators() {
        return animators;
    }


    public static final void cancel(View view) {
        Intrinsics.checkNotNullParameter(view, StringTable.decode("fzBfDDB6"));
        if (animators.containsKey(view)) {
            animators.remove(view);
        }
    }


    public static final void bounce(View view, long duration, float[] scales) {
        Intrinsics.checkNotNullParameter(view, StringTable.decode("fzBfDDB6"));
        Intrinsics.checkNotNullParameter(scales, StringTable.decode("NSVbECY3"));
        if (animators.get(view) != null) {
            return;
        }
        ValueAnimatorUtils.animateFloats$default(ValueAnimatorUtils.INSTANCE, duration, null, new ViewBounceAnimator.StoreAnimator(view), new ViewBounceAnimator.StartWhenReadyCallback(view), new ViewBounceAnimator.ScaleCallback(view), Arrays.copyOf(scales, scales.length), 2, null);
    }

    public static void bounce$default(View view, long duration, float[] scales, int mask, Object unused) {
        if ((mask & 1) != 0) {
            duration = 1000;
        }
        if ((mask & 2) != 0) {
            // Nine steps shrink to 0.8, grow to 1.2 and settle back at 1.0, spread over the
            // duration, 1000 ms by default.
            scales = new float[]{1.0f, 0.9f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.1f, 1.0f};
        }
        bounce(view, duration, scales);
    }

    private static final class StoreAnimator extends Lambda implements Function1 {
        private final View view;

        StoreAnimator(View view) {
            super(1);
            this.view = view;
        }

        public final void invoke(ValueAnimator valueAnimator) {
            Intrinsics.checkNotNullParameter(valueAnimator, StringTable.decode("KjA="));
            animators.put(view, valueAnimator);
        }

        @Override
        public Object invoke(Object argument) {
            invoke((ValueAnimator) argument);
            return Unit.INSTANCE;
        }
    }


    // Restarts the finished animation after a pause while the view is still registered.
    private static final class StartWhenReadyCallback extends Lambda implements Function1 {
        private final View view;

        StartWhenReadyCallback(View view) {
            super(1);
            this.view = view;
        }

        /**
         * Reached from onAnimationEnd; each restart ends again and re-enters here, so the loop
         * continues until cancel removes the view from the map.
         */
        public final void invoke(ValueAnimator valueAnimator) {
            Intrinsics.checkNotNullParameter(valueAnimator, StringTable.decode("KjA="));
            if (animators.get(this.view) == null) {
                return;
            }
            HandlerUtilsKt.runDelayed(300L, new StartAnimatorAction(valueAnimator));
        }

        @Override
        public Object invoke(Object argument) {
            invoke((ValueAnimator) argument);
            return Unit.INSTANCE;
        }
    }

    private static final class ScaleCallback extends Lambda implements Function1 {
        private final View view;

        ScaleCallback(View view) {
            super(1);
            this.view = view;
        }

        /**
         * The same value on both axes keeps the scale uniform; a value of 0.9 shrinks the view to
         * 90% of its size about its pivot.
         */
        public final void invoke(float f) {
            this.view.setScaleX(f);
            this.view.setScaleY(f);
        }

        @Override
        public Object invoke(Object argument) {
            invoke(((Number) argument).floatValue());
            return Unit.INSTANCE;
        }
    }
}
