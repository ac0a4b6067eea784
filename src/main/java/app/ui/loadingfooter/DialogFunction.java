/*
 * Adapts a one-argument dialog callback to WithdrawFragment.startSignIn and passes the dialog on,
 * so the sign-in ad flow can dismiss it later.
 */
package app.ui.loadingfooter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Dialog;

public final class DialogFunction implements Function1<Dialog, Unit> {
    public final WithdrawFragment fragment;

    public DialogFunction(WithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Dialog dialog) {
        fragment.startSignIn(dialog);
        return Unit.INSTANCE;
    }
}
