package ui.animation;

import D0DU.D0CDCQ.CD.U0OO_2;
import D0DU.D0CDCQ.ODQ0U.D0DU_2;
import D0DU.D0CDCQ.ODQ0U.QCD0_2;
import D0DU.DCUD0DU_2;

import app.ads.text.base.StringTable;

import android.animation.Animator;
import android.animation.ValueAnimator;

public final class AnimateEndAction extends QCD0_2 implements U0OO_2 {
    public final U0OO_2<ValueAnimator, DCUD0DU_2> onEnd;

    public final ValueAnimator valueAnimator;

    public AnimateEndAction(U0OO_2<? super ValueAnimator, DCUD0DU_2> onEnd, ValueAnimator valueAnimator) {
        super(1);
        this.onEnd = (U0OO_2<ValueAnimator, DCUD0DU_2>) onEnd;
        this.valueAnimator = valueAnimator;
    }

    @Override
    public Object invoke(Object argument) {
        invoke((Animator) argument);
        return DCUD0DU_2.DOUOO0U;
    }

    public final void invoke(Animator animator) {
        U0OO_2<ValueAnimator, DCUD0DU_2> callback = this.onEnd;
        if (callback != null) {
            D0DU_2.UCDQ(this.valueAnimator, StringTable.decode(""));
            callback.invoke(this.valueAnimator);
        }
    }
}
