package app.ads.text.channel;

public final class ChannelRawIds {

    public static final int rawId1 = 2131099803;
}
