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
        return ChannelManager.instance.getStatus();
    }

    @Override
    public boolean isExclude(@org.jetbrains.annotations.NotNull String activityName) {
        return ChannelManager.instance.getActivityNames().contains(activityName);
    }

    @Override
    public void clearPendingTab() {
        ChannelManager.instance.setStatus(-1);
    }

    @Override
    public void init(@org.jetbrains.annotations.NotNull Context context) {
    }
}
