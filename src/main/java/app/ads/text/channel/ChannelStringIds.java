package app.ads.text.channel;

public final class ChannelStringIds {

    public static final int stringId1 = 2131493917;

    public static final int stringId2 = 2131493915;

    public static final int stringId3 = 2131493916;
    // the popup activities' layouts (part mine)
    public static final int activity_center_popup = 2131497476; // 0x7f0c1204
    public static final int activity_top_popup = 2131497477; // 0x7f0c1205
}
