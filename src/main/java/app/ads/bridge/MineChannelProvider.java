package app.ads.bridge;

import D0DU.D0CDCQ.ODQ0U.QCD0_2;

import TORDEFEN.UCDQ.DOUOO0U.DOUOO0U.ODQ0U.DOUOO0U;

import app.ads.text.base.StringTable;

import com.weldeza.bridge.mine.IMineChannel;

public final class MineChannelProvider extends QCD0_2<IMineChannel> implements D0DU.D0CDCQ.CD.DOUOO0U<IMineChannel> {
    public static final MineChannelProvider INSTANCE = new MineChannelProvider();

    public MineChannelProvider() {
        super(0);
    }

    @Override
    // D0DU.D0CDCQ.CD.DOUOO0U
    public final IMineChannel invoke() {
        String path = StringTable.decode("");
        Object navigation = DOUOO0U.UCDQ().DOUOO0U(path).navigation();
        if (navigation != null) {
            return (IMineChannel) navigation;
        }
        throw new NullPointerException(StringTable.decode(""));
    }
}
