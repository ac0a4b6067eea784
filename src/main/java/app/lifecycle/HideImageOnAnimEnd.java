/*
 * Animator listener bound to one ImageView. When the animation ends the view is set to GONE, so it
 * stops taking layout space. The start, repeat and cancel callbacks only check that the animator
 * argument is non-null.
 */
package app.lifecycle;

import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

public final class HideImageOnAnimEnd implements Animator.AnimatorListener {
    public final ImageView imageView;
    public HideImageOnAnimEnd(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, StringTable.decode(""));
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, StringTable.decode(""));
        this.imageView.setVisibility(View.GONE);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, StringTable.decode(""));
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, StringTable.decode(""));
    }
}
