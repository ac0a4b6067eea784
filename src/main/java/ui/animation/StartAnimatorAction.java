/*
 * Wraps a ValueAnimator as a no-argument Kotlin function whose call starts that animator, so it
 * can be handed to code that runs a Function0 later, as ViewBounceAnimator does for restarts.
 */
package ui.animation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.animation.ValueAnimator;

public final class StartAnimatorAction extends Lambda implements Function0 {
    public final ValueAnimator animator;

    public StartAnimatorAction(ValueAnimator valueAnimator) {
        super(0);
        this.animator = valueAnimator;
    }

    @Override
    public Object invoke() {
        startAnimator();
        return Unit.INSTANCE;
    }

    public final void startAnimator() {
        this.animator.start();
    }
}
