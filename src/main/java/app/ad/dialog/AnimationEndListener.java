/*
 * Animator listener that, once an animation finishes, replaces the view's text with a fixed
 * decoded string and then runs an optional callback.
 */
package app.ad.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ads.text.base.StringTable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final Function0<Unit> callback;
    public final TextView view;

    public AnimationEndListener(TextView textView, Function0<Unit> callback) {
        this.view = textView;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.view.setText(StringTable.decode("cw=="));
        Function0<Unit> function = this.callback;
        // The callback may be null; the text is reset either way before this check.
        if (function != null) {
            function.invoke();
        }
    }
}
