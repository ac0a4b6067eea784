package app.ads.text.channel;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.external.IExternalChannel;

@Route(
        path = "/DC0QCCQe/IExternalChannel"
)
public final class ExternalChannelImpl implements IExternalChannel {

    @Override
    public int getPendingTab() {
        return ChannelManager.INSTANCE.getStatus();
    }

    @Override
    public boolean isExclude(@org.jetbrains.annotations.NotNull String activityName) {
        return ChannelManager.INSTANCE.getActivityNames().contains(activityName);
    }

    @Override
    public void clearPendingTab() {
        ChannelManager.INSTANCE.setStatus(-1);
    }

    @Override
    public void init(@org.jetbrains.annotations.NotNull Context context) {
        // the router made this provider: the channel registers its popup activities and starts its events
        ChannelManager.INSTANCE.init();
    }
}
