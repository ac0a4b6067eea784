/*
 * Produces the home channel on demand. invoke asks ARouter for the IHomeChannel provider and
 * returns it, or throws when ARouter yields null. Channels runs it once through a lazy delegate.
 */
package app.ads.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ads.text.base.StringTable;

import com.weldeza.bridge.home.IHomeChannel;

public final class HomeChannelProvider extends Lambda<IHomeChannel> implements Function0<IHomeChannel> {
    /**
     * The class holds no state, so this one shared object is what Channels hands to its lazy
     * delegate.
     */
    public static final HomeChannelProvider INSTANCE = new HomeChannelProvider();

    public HomeChannelProvider() {
        super(0);
    }

    @Override
    // D0DU.D0CDCQ.CD.DOUOO0U
    public final IHomeChannel invoke() {
        String path = StringTable.decode("");
        // the hidden path is shared by several @Route classes: the provider is found by its interface
        Object navigation = ARouter.getInstance().navigation(IHomeChannel.class);
        if (navigation != null) {
            return (IHomeChannel) navigation;
        }
        throw new NullPointerException(StringTable.decode(""));
    }
}
