/*
 * Calls WithdrawFragment.refreshBalance with false. The VIP check there only applies when the flag
 * is true, so the full-screen ad is shown whenever an activity is attached.
 */
package app.ui.loadingfooter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction implements Function0<Unit> {
    public final WithdrawFragment fragment;

    public RefreshAction(WithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.refreshBalance(false);
        return Unit.INSTANCE;
    }
}
