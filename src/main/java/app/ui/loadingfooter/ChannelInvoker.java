/*
 * Completes a coin task using whatever amount and label the shared holders contain when it runs.
 * AmountCallback fills those holders, and SignRewardCallback handles the task's result.
 */
package app.ui.loadingfooter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import app.ads.bridge.Channels;
import app.ads.text.base.StringTable;

public final class ChannelInvoker implements Function0<Unit> {
    public final Ref.DoubleRef amountRef;
    public final Ref.ObjectRef<String> labelRef;

    public ChannelInvoker(Ref.DoubleRef amountRef, Ref.ObjectRef<String> labelRef) {
        this.amountRef = amountRef;
        this.labelRef = labelRef;
    }

    @Override
    public Unit invoke() {
        // The holders are read here, at call time, so the call sees the latest values
        // AmountCallback stored; if nothing was stored, the holders' initial values are sent.
        Channels.getCoinChannel()
                .completeTask(StringTable.decode(""), amountRef.element, labelRef.element,
                SignRewardCallback.INSTANCE);
        return Unit.INSTANCE;
    }
}
