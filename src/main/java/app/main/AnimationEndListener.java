/*
 * Adapts a nullable Kotlin no-argument callback to the end event of an Animator; the adapter's
 * other events are left as no-ops.
 */
package app.main;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final Function0<Unit> onEnd;

    public AnimationEndListener(Function0<Unit> onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Function0<Unit> callback = onEnd;
        if (callback != null) {
            callback.invoke();
        }
    }
}
