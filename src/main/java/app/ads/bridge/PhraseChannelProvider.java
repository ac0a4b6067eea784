package app.ads.bridge;

import D0DU.D0CDCQ.ODQ0U.QCD0_2;

import TORDEFEN.UCDQ.DOUOO0U.DOUOO0U.ODQ0U.DOUOO0U;

import app.ads.text.base.StringTable;

import com.weldeza.bridge.phrase.IPhraseChannel;

public final class PhraseChannelProvider extends QCD0_2<IPhraseChannel> implements D0DU.D0CDCQ.CD.DOUOO0U<IPhraseChannel> {
    public static final PhraseChannelProvider INSTANCE = new PhraseChannelProvider();

    public PhraseChannelProvider() {
        super(0);
    }

    @Override
    // D0DU.D0CDCQ.CD.DOUOO0U
    public final IPhraseChannel invoke() {
        String path = StringTable.decode("");
        Object navigation = DOUOO0U.UCDQ().DOUOO0U(path).navigation();
        if (navigation != null) {
            return (IPhraseChannel) navigation;
        }
        throw new NullPointerException(StringTable.decode(""));
    }
}
