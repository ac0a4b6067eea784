/*
 * Maps animator lifecycle callbacks onto the owning AnimatedProgressBar's state field. Start and
 * resume set it to running (1). End runs the optional onEnd callback and then sets it to idle (0).
 */
package app.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationListener extends AnimatorListenerAdapter {
    public final Function0<Unit> onEnd;
    public final AnimatedProgressBar progressBar;

    public AnimationListener(Function0<Unit> onEnd, AnimatedProgressBar progressBar) {
        this.onEnd = onEnd;
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Function0<Unit> callback = onEnd;
        if (callback != null) {
            callback.invoke();
        }
        // Set after the callback, so onEnd still sees the bar in its earlier state.
        progressBar.state = 0;
    }

    @Override
    public void onAnimationResume(Animator animation) {
        super.onAnimationResume(animation);
        progressBar.state = 1;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        progressBar.state = 1;
    }
}
