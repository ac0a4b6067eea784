package app.ads.text.channel.events;

import app.ads.text.base.StringTable;
import app.ads.text.channel.events.listener.ChannelEventListener;

public final class ChannelEventSink implements ChannelEventListener {

    public ChannelEventSink() {
        StringTable.decode("");
    }
}
