package app.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ads.bridge.Channels;
import app.ads.bridge.ConversionUtils;
import app.ads.text.base.StringTable;

/** The charging panel's claim with nothing counted: the reward video's own reward (its tag and message) is sent. */
public final class RefreshSignTextAction extends Lambda implements Function0 {
    public final String text;
    public final String subtitle;

    public RefreshSignTextAction(String text, String subtitle) {
        super(0);
        this.text = text;
        this.subtitle = subtitle;
    }

    @Override
    public Object invoke() {
        Channels.getCoinChannel().completeTask(StringTable.lookup(""), ConversionUtils.parseFloatOrZero(text),
                subtitle != null ? subtitle : "", new CoinBalanceUpdater(null));
        return Unit.INSTANCE;
    }
}
