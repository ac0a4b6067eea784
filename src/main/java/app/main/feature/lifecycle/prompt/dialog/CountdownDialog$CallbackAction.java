/*
 * Wraps a no-argument callback as a Function0 so that it can be passed to AutoDismissDialog.
 * Invoking the wrapper runs the wrapped callback once and returns Unit.
 */
package app.main.feature.lifecycle.prompt.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CountdownDialog$CallbackAction extends Lambda implements Function0 {
    public final Function0<Unit> onDismiss;

    public CountdownDialog$CallbackAction(Function0<Unit> onDismiss) {
        super(0);
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        onInvoke();
        return Unit.INSTANCE;
    }

    public final void onInvoke() {
        this.onDismiss.invoke();
    }
}
