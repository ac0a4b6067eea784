package app.lifecycle;

public final class StyleIds {

    public static final int PRIMARY_STYLE = 2131755114;
    public static final int SECONDARY_STYLE = 2131755291;
}
