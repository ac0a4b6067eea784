package app.ads.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ads.text.base.StringTable;

import com.weldeza.bridge.wp.IWPChannel;

public final class WpChannelProvider extends Lambda<IWPChannel> implements Function0<IWPChannel> {
    public static final WpChannelProvider INSTANCE = new WpChannelProvider();

    public WpChannelProvider() {
        super(0);
    }

    @Override
    // D0DU.D0CDCQ.CD.DOUOO0U
    public final IWPChannel invoke() {
        String path = StringTable.decode("");
        // the hidden path is shared by several @Route classes: the provider is found by its interface
        Object navigation = ARouter.getInstance().navigation(IWPChannel.class);
        if (navigation != null) {
            return (IWPChannel) navigation;
        }
        throw new NullPointerException(StringTable.decode(""));
    }
}
