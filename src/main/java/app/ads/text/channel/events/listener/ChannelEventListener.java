package app.ads.text.channel.events.listener;

/**
 * What the external channel's event chain is built from (ChannelBootstrap links a notifier, a forwarder and a
 * sink). A marker: each link declares the hand-over it takes itself.
 */
public interface ChannelEventListener {
}
