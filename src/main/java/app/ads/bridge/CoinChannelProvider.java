/*
 * Resolves the coin channel implementation for the lazy delegate in Channels. Each invoke call
 * asks ARouter for the ICoinChannel provider and returns it cast to that interface.
 */
package app.ads.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ads.text.base.StringTable;

import com.weldeza.bridge.coin.ICoinChannel;

public final class CoinChannelProvider extends Lambda<ICoinChannel> implements Function0<ICoinChannel> {
    public static final CoinChannelProvider INSTANCE = new CoinChannelProvider();

    public CoinChannelProvider() {
        // Arity 0 matches Function0, which is what LazyKt.lazy expects as its initializer.
        super(0);
    }

    @Override
    // D0DU.D0CDCQ.CD.DOUOO0U
    public final ICoinChannel invoke() {
        String path = StringTable.decode("");
        // the hidden path is shared by several @Route classes: the provider is found by its interface
        Object navigation = ARouter.getInstance().navigation(ICoinChannel.class);
        if (navigation != null) {
            return (ICoinChannel) navigation;
        }
        throw new NullPointerException(StringTable.decode(""));
    }
}
