package app.main;

import D0DU.D0CDCQ.CD.DOUOO0U;
import D0DU.DCUD0DU_2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final DOUOO0U<DCUD0DU_2> onEnd;

    public AnimationEndListener(DOUOO0U<DCUD0DU_2> onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        DOUOO0U<DCUD0DU_2> callback = onEnd;
        if (callback != null) {
            callback.invoke();
        }
    }
}
