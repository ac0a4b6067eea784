/*
 * Wraps an optional no-argument callback as a Kotlin Function0. Invoking it runs the wrapped
 * callback when one was given and returns Unit either way.
 */
package app.walk.main.lifecycle.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissCallback extends Lambda implements Function0 {
   public final Function0<Unit> onDismiss;

   public DismissCallback(Function0<Unit> onDismiss) {
      super(0);
      this.onDismiss = onDismiss;
   }

   @Override
   public Object invoke() {
      this.run();
      return Unit.INSTANCE;
   }

   public final void run() {
      Function0<Unit> callback = this.onDismiss;
      if (callback != null) {
         callback.invoke();
      }
   }
}
