/*
 * Adapts an end callback that takes a ValueAnimator into the Animator-typed end slot of
 * AnimatorCallbacks, handing the callback the animator captured at construction rather than the
 * one the listener reports.
 */
package ui.animation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.ads.text.base.StringTable;

import android.animation.Animator;
import android.animation.ValueAnimator;

public final class AnimateEndAction extends Lambda implements Function1 {
    public final Function1<ValueAnimator, Unit> onEnd;

    public final ValueAnimator valueAnimator;

    public AnimateEndAction(Function1<? super ValueAnimator, Unit> onEnd, ValueAnimator valueAnimator) {
        super(1);
        this.onEnd = (Function1<ValueAnimator, Unit>) onEnd;
        this.valueAnimator = valueAnimator;
    }

    @Override
    public Object invoke(Object argument) {
        invoke((Animator) argument);
        return Unit.INSTANCE;
    }

    /**
     * Ignores the animator argument and does nothing when onEnd is null; the not-null check on the
     * captured animator runs only when there is a callback to receive it.
     */
    public final void invoke(Animator animator) {
        Function1<ValueAnimator, Unit> callback = this.onEnd;
        if (callback != null) {
            Intrinsics.checkNotNullExpressionValue(this.valueAnimator, StringTable.decode(""));
            callback.invoke(this.valueAnimator);
        }
    }
}
