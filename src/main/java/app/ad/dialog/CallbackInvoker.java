/*
 * Wraps a no-argument callback as a Kotlin Lambda so it can be passed wherever a Function0 is
 * expected; invoke runs it and returns Unit.
 */
package app.ad.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackInvoker extends Lambda implements Function0 {
    public final Function0<Unit> $callback;

    public CallbackInvoker(Function0<Unit> callback) {
        super(0);
        this.$callback = callback;
    }

    public final void invoke_2() {
        this.$callback.invoke();
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
