package app.ads.bridge;

import D0DU.D0CDCQ.ODQ0U.QCD0_2;

import TORDEFEN.UCDQ.DOUOO0U.DOUOO0U.ODQ0U.DOUOO0U;

import app.ads.text.base.StringTable;

import com.weldeza.bridge.splash.ISplashChannel;

public final class SplashChannelProvider extends QCD0_2<ISplashChannel> implements D0DU.D0CDCQ.CD.DOUOO0U<ISplashChannel> {
    public static final SplashChannelProvider INSTANCE = new SplashChannelProvider();

    public SplashChannelProvider() {
        super(0);
    }

    @Override
    // D0DU.D0CDCQ.CD.DOUOO0U
    public final ISplashChannel invoke() {
        String path = StringTable.decode("");
        Object navigation = DOUOO0U.UCDQ().DOUOO0U(path).navigation();
        if (navigation != null) {
            return (ISplashChannel) navigation;
        }
        throw new NullPointerException(StringTable.decode(""));
    }
}
