package app.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.ads.bridge.Channels;
import app.ads.text.base.StringTable;

/** The gift box's claim: once the reward countdown shows, the amount and text the reward video stored are sent. */
public final class StoreValueAndTextBridge extends Lambda implements Function0 {
    public final Ref.DoubleRef valueRef;
    public final Ref.ObjectRef<String> textRef;

    public StoreValueAndTextBridge(Ref.DoubleRef valueRef, Ref.ObjectRef<String> textRef) {
        super(0);
        this.valueRef = valueRef;
        this.textRef = textRef;
    }

    @Override
    public Object invoke() {
        Channels.getCoinChannel().completeTask(StringTable.lookup(""), valueRef.element, textRef.element,
                new CoinBalanceUpdater(null));
        return Unit.INSTANCE;
    }
}
