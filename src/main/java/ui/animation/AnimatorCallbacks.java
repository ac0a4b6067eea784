package ui.animation;

import D0DU.D0CDCQ.CD.U0OO_2;
import D0DU.D0CDCQ.ODQ0U.CCQC_2;
import D0DU.DCUD0DU_2;

import android.animation.Animator;

public class AnimatorCallbacks implements Animator.AnimatorListener {
    public final U0OO_2<Animator, DCUD0DU_2> repeatCallback;

    public final U0OO_2<Animator, DCUD0DU_2> endCallback;

    public final U0OO_2<Animator, DCUD0DU_2> cancelCallback;

    public final U0OO_2<Animator, DCUD0DU_2> startCallback;

    public AnimatorCallbacks(U0OO_2<? super Animator, DCUD0DU_2> onRepeat, U0OO_2<? super Animator, DCUD0DU_2> onEnd, U0OO_2<? super Animator, DCUD0DU_2> onCancel, U0OO_2<? super Animator, DCUD0DU_2> onStart) {
        this.repeatCallback = (U0OO_2<Animator, DCUD0DU_2>) onRepeat;
        this.endCallback = (U0OO_2<Animator, DCUD0DU_2>) onEnd;
        this.cancelCallback = (U0OO_2<Animator, DCUD0DU_2>) onCancel;
        this.startCallback = (U0OO_2<Animator, DCUD0DU_2>) onStart;
    }

    // Each bit set in mask replaces the matching callback with null.
    public AnimatorCallbacks(U0OO_2 onRepeat, U0OO_2 onEnd, U0OO_2 onCancel, U0OO_2 onStart, int mask, CCQC_2 marker) {
        this((mask & 1) != 0 ? null : onRepeat, (mask & 2) != 0 ? null : onEnd, (mask & 4) != 0 ? null : onCancel,
                (mask & 8) != 0 ? null : onStart);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        U0OO_2<Animator, DCUD0DU_2> callback = this.cancelCallback;
        if (callback != null) {
            callback.invoke(animator);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        U0OO_2<Animator, DCUD0DU_2> callback = this.endCallback;
        if (callback != null) {
            callback.invoke(animator);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        U0OO_2<Animator, DCUD0DU_2> callback = this.repeatCallback;
        if (callback != null) {
            callback.invoke(animator);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        U0OO_2<Animator, DCUD0DU_2> callback = this.startCallback;
        if (callback != null) {
            callback.invoke(animator);
        }
    }
}
