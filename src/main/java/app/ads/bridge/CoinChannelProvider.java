package app.ads.bridge;

import D0DU.D0CDCQ.ODQ0U.QCD0_2;

import TORDEFEN.UCDQ.DOUOO0U.DOUOO0U.ODQ0U.DOUOO0U;

import app.ads.text.base.StringTable;

import com.weldeza.bridge.coin.ICoinChannel;

public final class CoinChannelProvider extends QCD0_2<ICoinChannel> implements D0DU.D0CDCQ.CD.DOUOO0U<ICoinChannel> {
    public static final CoinChannelProvider INSTANCE = new CoinChannelProvider();

    public CoinChannelProvider() {
        super(0);
    }

    @Override
    // D0DU.D0CDCQ.CD.DOUOO0U
    public final ICoinChannel invoke() {
        String path = StringTable.decode("");
        Object navigation = DOUOO0U.UCDQ().DOUOO0U(path).navigation();
        if (navigation != null) {
            return (ICoinChannel) navigation;
        }
        throw new NullPointerException(StringTable.decode(""));
    }
}
