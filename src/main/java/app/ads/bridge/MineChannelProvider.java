/*
 * Resolves the mine channel when Channels first needs it. invoke asks ARouter for the IMineChannel
 * provider by interface and throws instead of returning null.
 */
package app.ads.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ads.text.base.StringTable;

import com.weldeza.bridge.mine.IMineChannel;

public final class MineChannelProvider extends Lambda<IMineChannel> implements Function0<IMineChannel> {
    public static final MineChannelProvider INSTANCE = new MineChannelProvider();

    public MineChannelProvider() {
        // Passing 0 declares the arity as zero, matching the Function0 interface this class
        // implements.
        super(0);
    }

    @Override
    // D0DU.D0CDCQ.CD.DOUOO0U
    public final IMineChannel invoke() {
        String path = StringTable.decode("");
        // the hidden path is shared by several @Route classes: the provider is found by its interface
        Object navigation = ARouter.getInstance().navigation(IMineChannel.class);
        if (navigation != null) {
            return (IMineChannel) navigation;
        }
        throw new NullPointerException(StringTable.decode(""));
    }
}
