/*
 * Provides the splash channel for the lazy delegate in Channels. invoke looks up the
 * ISplashChannel provider through ARouter by interface and returns it cast to that type.
 */
package app.ads.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ads.text.base.StringTable;

import com.weldeza.bridge.splash.ISplashChannel;

public final class SplashChannelProvider extends Lambda<ISplashChannel> implements Function0<ISplashChannel> {
    public static final SplashChannelProvider INSTANCE = new SplashChannelProvider();

    public SplashChannelProvider() {
        super(0);
    }

    @Override
    // D0DU.D0CDCQ.CD.DOUOO0U
    public final ISplashChannel invoke() {
        String path = StringTable.decode("");
        // the hidden path is shared by several @Route classes: the provider is found by its interface
        Object navigation = ARouter.getInstance().navigation(ISplashChannel.class);
        // ARouter returns null when no provider is found for the class. That case falls through to
        // the exception below.
        if (navigation != null) {
            return (ISplashChannel) navigation;
        }
        throw new NullPointerException(StringTable.decode(""));
    }
}
