package app.ads.text.channel;

public final class ChannelLayoutIds {

    public static final int layoutId1 = 2131296634;

    public static final int layoutId2 = 2131296440;

    public static final int layoutId3 = 2131296445;

    public static final int layoutId4 = 2131297764;

    public static final int bannerAdFragmentId = 2131296395;

    public static final int layoutId6 = 2131296447;

    public static final int layoutId7 = 2131297265;

    public static final int layoutId8 = 2131296441;

    public static final int layoutId9 = 2131296442;

    public static final int layoutId10 = 2131296438;
    // the popup activities' views (part mine)
    public static final int ivClose = 2131300877; // 0x7f09120d
    public static final int tvShare = 2131300878; // 0x7f09120e
    public static final int textView11 = 2131300879; // 0x7f09120f
    public static final int clBtn = 2131300880; // 0x7f091210
}
