/*
 * Looks up the external channel for the lazy delegate in Channels. invoke fetches the
 * IExternalChannel provider from ARouter by interface and returns it cast to that type.
 */
package app.ads.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ads.text.base.StringTable;

import com.weldeza.bridge.external.IExternalChannel;

public final class ExternalChannelProvider extends Lambda<IExternalChannel> implements Function0<IExternalChannel> {
    public static final ExternalChannelProvider INSTANCE = new ExternalChannelProvider();

    public ExternalChannelProvider() {
        super(0);
    }

    @Override
    // D0DU.D0CDCQ.CD.DOUOO0U
    public final IExternalChannel invoke() {
        String path = StringTable.decode("");
        // the hidden path is shared by several @Route classes: the provider is found by its interface
        Object navigation = ARouter.getInstance().navigation(IExternalChannel.class);
        if (navigation != null) {
            return (IExternalChannel) navigation;
        }
        // This is thrown inside the lazy initializer and propagates to the caller of
        // Channels.getExternalChannel. The delegate keeps no value, so the next access runs the
        // lookup again.
        throw new NullPointerException(StringTable.decode(""));
    }
}
