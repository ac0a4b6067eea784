/*
 * Supplies the phrase channel for the lazy delegate in Channels. invoke fetches the IPhraseChannel
 * provider from ARouter, casts it, and throws when the lookup yields null.
 */
package app.ads.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ads.text.base.StringTable;

import com.weldeza.bridge.phrase.IPhraseChannel;

public final class PhraseChannelProvider extends Lambda<IPhraseChannel> implements Function0<IPhraseChannel> {
    public static final PhraseChannelProvider INSTANCE = new PhraseChannelProvider();

    public PhraseChannelProvider() {
        super(0);
    }

    @Override
    // D0DU.D0CDCQ.CD.DOUOO0U
    public final IPhraseChannel invoke() {
        // ARouter must already be initialized when this runs. Otherwise ARouter.getInstance throws
        // before any lookup happens.
        String path = StringTable.decode("");
        // the hidden path is shared by several @Route classes: the provider is found by its interface
        Object navigation = ARouter.getInstance().navigation(IPhraseChannel.class);
        if (navigation != null) {
            return (IPhraseChannel) navigation;
        }
        throw new NullPointerException(StringTable.decode(""));
    }
}
