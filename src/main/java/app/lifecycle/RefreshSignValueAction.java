package app.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.ads.bridge.Channels;
import app.ads.text.base.StringTable;

/** The charging panel's claim: the coins counted up while charging are sent once the reward countdown shows. */
public final class RefreshSignValueAction extends Lambda implements Function0 {
    public final Ref.FloatRef amountRef;

    public RefreshSignValueAction(Ref.FloatRef amountRef) {
        super(0);
        this.amountRef = amountRef;
    }

    @Override
    public Object invoke() {
        Channels.getCoinChannel().completeTask(StringTable.lookup(""), amountRef.element, StringTable.lookup(""),
                new CoinBalanceUpdater(null));
        return Unit.INSTANCE;
    }
}
