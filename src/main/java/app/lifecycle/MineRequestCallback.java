/*
 * Shows a toast when the withdraw-level request does not succeed, and returns Unit whatever the
 * result.
 */
package app.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ads.text.base.StringTable;
import app.util.ToastDisplay;
import sdk.common.base.AppContextHolder;

/** The withdraw-level request's answer: a refused one is told with a toast. */
public final class MineRequestCallback extends Lambda implements Function1 {
    public static final MineRequestCallback INSTANCE = new MineRequestCallback();

    public MineRequestCallback() {
        // The argument 1 is the function's arity, matching invoke's single parameter.
        super(1);
    }

    @Override
    public Object invoke(Object success) {
        // Only exactly Boolean.TRUE counts as success; null or any other object shows the toast.
        if (!Boolean.TRUE.equals(success)) {
            ToastDisplay.showMessage(AppContextHolder.getContext(), StringTable.lookup(""), 0);
        }
        return Unit.INSTANCE;
    }
}
