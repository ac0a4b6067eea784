package app.ads.bridge;

import D0DU.D0CDCQ.ODQ0U.QCD0_2;

import TORDEFEN.UCDQ.DOUOO0U.DOUOO0U.ODQ0U.DOUOO0U;

import app.ads.text.base.StringTable;

import com.weldeza.bridge.ads.IAdsChannel;

public final class AdsChannelProvider extends QCD0_2<IAdsChannel> implements D0DU.D0CDCQ.CD.DOUOO0U<IAdsChannel> {
    public static final AdsChannelProvider INSTANCE = new AdsChannelProvider();

    public AdsChannelProvider() {
        super(0);
    }

    @Override
    // D0DU.D0CDCQ.CD.DOUOO0U
    public final IAdsChannel invoke() {
        String path = StringTable.decode("");
        Object navigation = DOUOO0U.UCDQ().DOUOO0U(path).navigation();
        if (navigation != null) {
            return (IAdsChannel) navigation;
        }
        throw new NullPointerException(StringTable.decode(""));
    }
}
