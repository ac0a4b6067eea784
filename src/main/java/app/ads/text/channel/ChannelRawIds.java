package app.ads.text.channel;

public final class ChannelRawIds {

    public static final int rawId1 = 2131099803;
    public static final int highlight_color = 2131104256; // 0x7f061200 (part mine)
}
