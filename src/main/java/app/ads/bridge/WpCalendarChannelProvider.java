/*
 * Supplies the calendar channel for the lazy delegate in Channels. invoke looks up the
 * IWpCalendarChannel provider through ARouter, returns it cast to that interface, and throws on a
 * null result.
 */
package app.ads.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ads.text.base.StringTable;

import com.weldeza.bridge.wpcalendar.IWpCalendarChannel;

public final class WpCalendarChannelProvider extends Lambda<IWpCalendarChannel>
        implements Function0<IWpCalendarChannel> {
    public static final WpCalendarChannelProvider INSTANCE = new WpCalendarChannelProvider();

    public WpCalendarChannelProvider() {
        super(0);
    }

    @Override
    // D0DU.D0CDCQ.CD.DOUOO0U
    public final IWpCalendarChannel invoke() {
        String path = StringTable.decode("");
        // the hidden path is shared by several @Route classes: the provider is found by its interface
        Object navigation = ARouter.getInstance().navigation(IWpCalendarChannel.class);
        // Only a non-null lookup result is returned, so Channels never stores null for this
        // channel.
        if (navigation != null) {
            return (IWpCalendarChannel) navigation;
        }
        throw new NullPointerException(StringTable.decode(""));
    }
}
