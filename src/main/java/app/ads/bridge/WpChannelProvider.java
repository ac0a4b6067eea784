package app.ads.bridge;

import D0DU.D0CDCQ.ODQ0U.QCD0_2;

import TORDEFEN.UCDQ.DOUOO0U.DOUOO0U.ODQ0U.DOUOO0U;

import app.ads.text.base.StringTable;

import com.weldeza.bridge.wp.IWPChannel;

public final class WpChannelProvider extends QCD0_2<IWPChannel> implements D0DU.D0CDCQ.CD.DOUOO0U<IWPChannel> {
    public static final WpChannelProvider INSTANCE = new WpChannelProvider();

    public WpChannelProvider() {
        super(0);
    }

    @Override
    // D0DU.D0CDCQ.CD.DOUOO0U
    public final IWPChannel invoke() {
        String path = StringTable.decode("");
        Object navigation = DOUOO0U.UCDQ().DOUOO0U(path).navigation();
        if (navigation != null) {
            return (IWPChannel) navigation;
        }
        throw new NullPointerException(StringTable.decode(""));
    }
}
