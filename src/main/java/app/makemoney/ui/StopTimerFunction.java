/*
 * Bound function reference: invoking it casts the stored receiver to TaskCoinFragment and calls
 * reloadTaskInfo. TaskCoinFragment hands it to the coin channel as the callback for both the
 * countdown and the reward dialog.
 */
package app.makemoney.ui;

import app.ads.text.base.StringTable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StopTimerFunction extends FunctionReferenceImpl implements Function0 {
    public StopTimerFunction(Object receiver) {
        super(0, receiver, TaskCoinFragment.class, StringTable.decode(""), StringTable.decode(""), 0);
    }

    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }

    public final void invokeVoid() {
        ((TaskCoinFragment) this.receiver).reloadTaskInfo();
    }
}
