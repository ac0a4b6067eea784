/*
 * Supplies the make-money channel for the lazy delegate in Channels. invoke looks up the
 * IMakeMoneyChannel provider through ARouter, returns it cast to that interface, and throws if no
 * provider comes back.
 */
package app.ads.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ads.text.base.StringTable;

import com.weldeza.bridge.makemoney.IMakeMoneyChannel;

public final class MakeMoneyChannelProvider extends Lambda<IMakeMoneyChannel>
        implements Function0<IMakeMoneyChannel> {
    public static final MakeMoneyChannelProvider INSTANCE = new MakeMoneyChannelProvider();

    public MakeMoneyChannelProvider() {
        super(0);
    }

    @Override
    // D0DU.D0CDCQ.CD.DOUOO0U
    public final IMakeMoneyChannel invoke() {
        String path = StringTable.decode("");
        // the hidden path is shared by several @Route classes: the provider is found by its interface
        Object navigation = ARouter.getInstance().navigation(IMakeMoneyChannel.class);
        if (navigation != null) {
            // A ClassCastException arises here if the object ARouter returns does not implement
            // IMakeMoneyChannel.
            return (IMakeMoneyChannel) navigation;
        }
        throw new NullPointerException(StringTable.decode(""));
    }
}
