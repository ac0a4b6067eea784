/*
 * Adapts the dialog's step result into a Kotlin three-argument function. When invoked with an
 * amount, a title and a step number, it unboxes them and forwards them to the optional result
 * callback. It then asks RewardHelper to request a coin reward for the same context, passing along
 * the completion callback.
 */
package app.walk.main.lifecycle.reward;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class RewardCallback extends Lambda implements Function3 {
   public final Function3<Double, String, Integer, Unit> onResult;
   public final Context context;
   public final Function0<Unit> onDone;

   @SuppressWarnings("unchecked")
   public RewardCallback(Function3<? super Double, ? super String, ? super Integer, Unit> onResult, Context context, Function0<Unit> onDone) {
      super(3);
      this.onResult = (Function3<Double, String, Integer, Unit>) onResult;
      this.context = context;
      this.onDone = onDone;
   }

   @Override
   public Object invoke(Object addToTotal, Object appTitle, Object step) {
      // The untyped arguments are unboxed through Number, so any boxed numeric type is accepted
      // for the amount and the step.
      this.handle(((Number) addToTotal).doubleValue(), (String) appTitle, ((Number) step).intValue());
      return Unit.INSTANCE;
   }

   public final void handle(double addToTotal, String appTitle, int step) {
      Function3<Double, String, Integer, Unit> callback = this.onResult;
      if (callback != null) {
         callback.invoke(addToTotal, appTitle, step);
      }

      // The coin request is made even when no result callback was given.
      RewardHelper.access$requestReward(RewardHelper.INSTANCE, this.context, this.onDone);
   }
}
