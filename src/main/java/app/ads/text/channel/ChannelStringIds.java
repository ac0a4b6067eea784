package app.ads.text.channel;

public final class ChannelStringIds {

    public static final int stringId1 = 2131493917;

    public static final int stringId2 = 2131493915;

    public static final int stringId3 = 2131493916;
}
