/*
 * Receives an amount and a label through a two-argument callback and writes them into shared
 * reference holders, so that a ChannelInvoker built on the same holders can read them later.
 */
package app.ui.loadingfooter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class AmountCallback implements Function2<Double, String, Unit> {
    public final Ref.DoubleRef amountRef;
    public final Ref.ObjectRef<String> labelRef;

    public AmountCallback(Ref.DoubleRef amountRef, Ref.ObjectRef<String> labelRef) {
        this.amountRef = amountRef;
        this.labelRef = labelRef;
    }

    @Override
    public Unit invoke(Double amount, String label) {
        amountRef.element = amount;
        labelRef.element = label;
        return Unit.INSTANCE;
    }
}
