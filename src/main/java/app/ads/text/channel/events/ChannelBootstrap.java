package app.ads.text.channel.events;

import app.ads.text.channel.task.schedule.core.TaskScheduler;

public final class ChannelBootstrap {

    public static ChannelEventNotifier notifier;

    public static final ChannelBootstrap instance = new ChannelBootstrap();

    public final void start() {
        notifier = new ChannelEventNotifier();
        ChannelEventForwarder forwarder = new ChannelEventForwarder();
        forwarder.onEvent(new ChannelEventSink());
        ChannelEventNotifier current = notifier;
        if (current != null) {
            current.onEvent(forwarder);
        }
        TaskScheduler.start();
    }
}
