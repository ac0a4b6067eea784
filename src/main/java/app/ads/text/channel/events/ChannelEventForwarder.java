package app.ads.text.channel.events;

import app.ads.text.base.StringTable;
import app.ads.text.channel.events.listener.ChannelEventListener;

public final class ChannelEventForwarder implements ChannelEventListener {

    public ChannelEventForwarder() {
        StringTable.decode("");
    }

    public void onEvent(@org.jetbrains.annotations.NotNull ChannelEventListener listener) {
    }
}
