/*
 * Supplies the ads channel as a zero-argument Kotlin function. invoke looks up the IAdsChannel
 * provider through ARouter and casts it. Channels passes INSTANCE to a lazy delegate, so the
 * lookup runs on first access.
 */
package app.ads.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ads.text.base.StringTable;

import com.weldeza.bridge.ads.IAdsChannel;

public final class AdsChannelProvider extends Lambda<IAdsChannel> implements Function0<IAdsChannel> {
    public static final AdsChannelProvider INSTANCE = new AdsChannelProvider();

    public AdsChannelProvider() {
        super(0);
    }

    @Override
    // D0DU.D0CDCQ.CD.DOUOO0U
    public final IAdsChannel invoke() {
        String path = StringTable.decode("");
        // the hidden path is shared by several @Route classes: the provider is found by its interface
        Object navigation = ARouter.getInstance().navigation(IAdsChannel.class);
        if (navigation != null) {
            return (IAdsChannel) navigation;
        }
        // No provider was found for the interface, so the lookup fails with an exception instead
        // of returning null.
        throw new NullPointerException(StringTable.decode(""));
    }
}
