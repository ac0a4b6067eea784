/*
 * Implements Animator.AnimatorListener by forwarding each of the four lifecycle events to an
 * optional Function1 given at construction. Any callback may be null, and the matching event
 * method then returns without action, so callers pass only the events they care about. The second
 * constructor lets a bit mask null out arguments, which is how ValueAnimatorUtils keeps only the
 * end callback.
 */
package ui.animation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

import android.animation.Animator;

public class AnimatorCallbacks implements Animator.AnimatorListener {
    public final Function1<Animator, Unit> repeatCallback;

    public final Function1<Animator, Unit> endCallback;

    public final Function1<Animator, Unit> cancelCallback;

    public final Function1<Animator, Unit> startCallback;

    public AnimatorCallbacks(Function1<? super Animator, Unit> onRepeat, Function1<? super Animator, Unit> onEnd, Function1<? super Animator, Unit> onCancel, Function1<? super Animator, Unit> onStart) {
        this.repeatCallback = (Function1<Animator, Unit>) onRepeat;
        this.endCallback = (Function1<Animator, Unit>) onEnd;
        this.cancelCallback = (Function1<Animator, Unit>) onCancel;
        this.startCallback = (Function1<Animator, Unit>) onStart;
    }

    // Each bit set in mask replaces the matching callback with null.
    public AnimatorCallbacks(Function1 onRepeat, Function1 onEnd, Function1 onCancel, Function1 onStart, int mask, DefaultConstructorMarker marker) {
        // Bits map 1 to repeat, 2 to end, 4 to cancel and 8 to start; for example mask 13 is
        // 1+4+8, so only onEnd survives.
        this((mask & 1) != 0 ? null : onRepeat, (mask & 2) != 0 ? null : onEnd, (mask & 4) != 0 ? null : onCancel,
                (mask & 8) != 0 ? null : onStart);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Function1<Animator, Unit> callback = this.cancelCallback;
        if (callback != null) {
            callback.invoke(animator);
        }
    }

    /**
     * Android calls this after a normal finish and also after a cancel, following
     * onAnimationCancel.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        Function1<Animator, Unit> callback = this.endCallback;
        if (callback != null) {
            callback.invoke(animator);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Function1<Animator, Unit> callback = this.repeatCallback;
        if (callback != null) {
            callback.invoke(animator);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Function1<Animator, Unit> callback = this.startCallback;
        if (callback != null) {
            callback.invoke(animator);
        }
    }
}
