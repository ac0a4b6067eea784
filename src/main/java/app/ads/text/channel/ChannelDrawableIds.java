package app.ads.text.channel;

public final class ChannelDrawableIds {

    public static final int drawableId1 = 2131231382;

    public static final int drawableId2 = 2131231375;

    public static final int drawableId3 = 2131231378;

    public static final int drawableId4 = 2131231373;

    public static final int drawableId5 = 2131231381;

    public static final int drawableId6 = 2131231376;

    public static final int drawableId7 = 2131231377;

    public static final int drawableId8 = 2131231374;
}
