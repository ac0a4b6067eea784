/*
 * Resolves the step counter channel for the lazy delegate in Channels. invoke asks ARouter for the
 * IStepCounterChannel provider and returns it cast to that interface, or throws if nothing is
 * returned.
 */
package app.ads.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ads.text.base.StringTable;

import com.weldeza.bridge.stepcounter.IStepCounterChannel;

public final class StepCounterChannelProvider extends Lambda<IStepCounterChannel>
        implements Function0<IStepCounterChannel> {
    public static final StepCounterChannelProvider INSTANCE = new StepCounterChannelProvider();

    public StepCounterChannelProvider() {
        super(0);
    }

    @Override
    // D0DU.D0CDCQ.CD.DOUOO0U
    public final IStepCounterChannel invoke() {
        String path = StringTable.decode("");
        // the hidden path is shared by several @Route classes: the provider is found by its interface
        Object navigation = ARouter.getInstance().navigation(IStepCounterChannel.class);
        if (navigation != null) {
            return (IStepCounterChannel) navigation;
        }
        // The NullPointerException escapes through the lazy delegate to the caller of
        // Channels.getStepCounterChannel. No value is cached, so a later call tries again.
        throw new NullPointerException(StringTable.decode(""));
    }
}
