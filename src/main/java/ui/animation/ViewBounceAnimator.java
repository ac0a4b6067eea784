package ui.animation;

import D0DU.D0CDCQ.CD.U0OO_2;
import D0DU.D0CDCQ.ODQ0U.D0DU_2;
import D0DU.D0CDCQ.ODQ0U.QCD0_2;
import D0DU.DCUD0DU_2;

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
        D0DU_2.CD(view, StringTable.decode("fzBfDDB6"));
        if (animators.containsKey(view)) {
            animators.remove(view);
        }
    }


    public static final void bounce(View view, long duration, float[] scales) {
        D0DU_2.CD(view, StringTable.decode("fzBfDDB6"));
        D0DU_2.CD(scales, StringTable.decode("NSVbECY3"));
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
            scales = new float[]{1.0f, 0.9f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.1f, 1.0f};
        }
        bounce(view, duration, scales);
    }

    private static final class StoreAnimator extends QCD0_2 implements U0OO_2 {
        private final View view;

        StoreAnimator(View view) {
            super(1);
            this.view = view;
        }

        public final void invoke(ValueAnimator valueAnimator) {
            D0DU_2.CD(valueAnimator, StringTable.decode("KjA="));
            animators.put(view, valueAnimator);
        }

        @Override
        public Object invoke(Object argument) {
            invoke((ValueAnimator) argument);
            return DCUD0DU_2.DOUOO0U;
        }
    }


    // Restarts the finished animation after a pause while the view is still registered.
    private static final class StartWhenReadyCallback extends QCD0_2 implements U0OO_2 {
        private final View view;

        StartWhenReadyCallback(View view) {
            super(1);
            this.view = view;
        }

        public final void invoke(ValueAnimator valueAnimator) {
            D0DU_2.CD(valueAnimator, StringTable.decode("KjA="));
            if (animators.get(this.view) == null) {
                return;
            }
            HandlerUtilsKt.runDelayed(300L, new StartAnimatorAction(valueAnimator));
        }

        @Override
        public Object invoke(Object argument) {
            invoke((ValueAnimator) argument);
            return DCUD0DU_2.DOUOO0U;
        }
    }

    private static final class ScaleCallback extends QCD0_2 implements U0OO_2 {
        private final View view;

        ScaleCallback(View view) {
            super(1);
            this.view = view;
        }

        public final void invoke(float f) {
            this.view.setScaleX(f);
            this.view.setScaleY(f);
        }

        @Override
        public Object invoke(Object argument) {
            invoke(((Number) argument).floatValue());
            return DCUD0DU_2.DOUOO0U;
        }
    }
}
