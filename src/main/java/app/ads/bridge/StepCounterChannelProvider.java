package app.ads.bridge;

import D0DU.D0CDCQ.ODQ0U.QCD0_2;

import TORDEFEN.UCDQ.DOUOO0U.DOUOO0U.ODQ0U.DOUOO0U;

import app.ads.text.base.StringTable;

import com.weldeza.bridge.stepcounter.IStepCounterChannel;

public final class StepCounterChannelProvider extends QCD0_2<IStepCounterChannel>
        implements D0DU.D0CDCQ.CD.DOUOO0U<IStepCounterChannel> {
    public static final StepCounterChannelProvider INSTANCE = new StepCounterChannelProvider();

    public StepCounterChannelProvider() {
        super(0);
    }

    @Override
    // D0DU.D0CDCQ.CD.DOUOO0U
    public final IStepCounterChannel invoke() {
        String path = StringTable.decode("");
        Object navigation = DOUOO0U.UCDQ().DOUOO0U(path).navigation();
        if (navigation != null) {
            return (IStepCounterChannel) navigation;
        }
        throw new NullPointerException(StringTable.decode(""));
    }
}
