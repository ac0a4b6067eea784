package ui.animation;

import D0DU.D0CDCQ.CD.DOUOO0U;
import D0DU.D0CDCQ.ODQ0U.QCD0_2;
import D0DU.DCUD0DU_2;

import android.animation.ValueAnimator;

public final class StartAnimatorAction extends QCD0_2 implements DOUOO0U {
    public final ValueAnimator animator;

    public StartAnimatorAction(ValueAnimator valueAnimator) {
        super(0);
        this.animator = valueAnimator;
    }

    @Override
    public Object invoke() {
        startAnimator();
        return DCUD0DU_2.DOUOO0U;
    }

    public final void startAnimator() {
        this.animator.start();
    }
}
