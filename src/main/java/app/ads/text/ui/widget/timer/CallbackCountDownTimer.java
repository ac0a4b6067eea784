/*
 * Adapts Android's CountDownTimer to optional Kotlin function callbacks, turning each tick's
 * remaining time into whole seconds within the current minute.
 */
package app.ads.text.ui.widget.timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.os.CountDownTimer;

public final class CallbackCountDownTimer extends CountDownTimer {
   public final Function1<Long, Unit> onTickCallback;
   public final Function0<Unit> onFinishCallback;

   public CallbackCountDownTimer(long millisInFuture, long countDownInterval, Function1<? super Long, Unit> onTick, Function0<Unit> onFinish) {
      super(millisInFuture, countDownInterval);
      // The cast narrows the wildcard so onTick can be invoked with a Long.
      this.onTickCallback = (Function1<Long, Unit>) onTick;
      this.onFinishCallback = onFinish;
   }

   @Override
   public void onFinish() {
      Function0<Unit> callback = this.onFinishCallback;
      // Either callback may be null; that timer event is then ignored.
      if (callback != null) {
         callback.invoke();
      }

   }

   @Override
   public void onTick(long millisUntilFinished) {
      // reports only the seconds part of the remaining minute
      millisUntilFinished = millisUntilFinished % (long)60000 / (long)1000;
      // With 125000 ms left the callback gets 5, and with 59999 ms it gets 59, because integer
      // division truncates.
      Function1<Long, Unit> callback = this.onTickCallback;
      if (callback != null) {
         callback.invoke(millisUntilFinished);
      }

   }
}
