package app.ads.bridge;

import D0DU.D0CDCQ.ODQ0U.QCD0_2;

import TORDEFEN.UCDQ.DOUOO0U.DOUOO0U.ODQ0U.DOUOO0U;

import app.ads.text.base.StringTable;

import com.weldeza.bridge.wpcalendar.IWpCalendarChannel;

public final class WpCalendarChannelProvider extends QCD0_2<IWpCalendarChannel>
        implements D0DU.D0CDCQ.CD.DOUOO0U<IWpCalendarChannel> {
    public static final WpCalendarChannelProvider INSTANCE = new WpCalendarChannelProvider();

    public WpCalendarChannelProvider() {
        super(0);
    }

    @Override
    // D0DU.D0CDCQ.CD.DOUOO0U
    public final IWpCalendarChannel invoke() {
        String path = StringTable.decode("");
        Object navigation = DOUOO0U.UCDQ().DOUOO0U(path).navigation();
        if (navigation != null) {
            return (IWpCalendarChannel) navigation;
        }
        throw new NullPointerException(StringTable.decode(""));
    }
}
