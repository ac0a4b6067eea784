/*
 * Deferred task that showPhrase schedules after drawing a phrase; when run, it picks the option
 * frame matching that phrase's right index and plays the activity's shared bounce scale sequence
 * on it.
 */
package app.main;

import ui.animation.ViewBounceAnimator;
import app.phrase.ui.ViewIds;

import android.widget.FrameLayout;

import com.weldeza.pharse.bean.PhraseBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Bounces the frame of the correct answer once the phrase is shown
public final class RevealDelayTask extends Lambda implements Function0 {
   public final PhraseBean bean;
   public final DetailActivity detail;

   public RevealDelayTask(PhraseBean bean, DetailActivity detail) {
      super(0);
      this.bean = bean;
      this.detail = detail;
   }

   @Override
   public Object invoke() {
      reveal();
      return Unit.INSTANCE;
   }

   public final void reveal() {
      // Right index 1 maps to the left frame because selectLeftOption grades answer 1; any other
      // value, including 0, bounces the right frame. The phrase used is the one captured at
      // scheduling time.
      if (bean.getRight_index() == 1) {
         FrameLayout left = (FrameLayout) detail.findCachedView(ViewIds.left_frame);
         if (left != null) {
            ViewBounceAnimator.bounce$default(left, 0L, DetailActivity.getBounceScales(detail), 1, null);
         }
      } else {
         FrameLayout right = (FrameLayout) detail.findCachedView(ViewIds.right_frame);
         if (right != null) {
            ViewBounceAnimator.bounce$default(right, 0L, DetailActivity.getBounceScales(detail), 1, null);
         }
      }
   }
}
