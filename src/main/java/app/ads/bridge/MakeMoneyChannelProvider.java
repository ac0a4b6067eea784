package app.ads.bridge;

import D0DU.D0CDCQ.ODQ0U.QCD0_2;

import TORDEFEN.UCDQ.DOUOO0U.DOUOO0U.ODQ0U.DOUOO0U;

import app.ads.text.base.StringTable;

import com.weldeza.bridge.makemoney.IMakeMoneyChannel;

public final class MakeMoneyChannelProvider extends QCD0_2<IMakeMoneyChannel>
        implements D0DU.D0CDCQ.CD.DOUOO0U<IMakeMoneyChannel> {
    public static final MakeMoneyChannelProvider INSTANCE = new MakeMoneyChannelProvider();

    public MakeMoneyChannelProvider() {
        super(0);
    }

    @Override
    // D0DU.D0CDCQ.CD.DOUOO0U
    public final IMakeMoneyChannel invoke() {
        String path = StringTable.decode("");
        Object navigation = DOUOO0U.UCDQ().DOUOO0U(path).navigation();
        if (navigation != null) {
            return (IMakeMoneyChannel) navigation;
        }
        throw new NullPointerException(StringTable.decode(""));
    }
}
