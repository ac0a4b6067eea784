/*
 * Wraps a no-argument Kotlin function in a Lambda so that AutoDismissDialog can take it. invoke
 * runs the stored action through perform and returns Unit.
 */
package app.ads.countdown;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public final void perform() {
        action.invoke();
    }

    public DismissAction(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public Object invoke() {
        this.perform();
        return Unit.INSTANCE;
    }
}
