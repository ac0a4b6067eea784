package app.lifecycle;

public final class StyleIds {

    public static final int PRIMARY_STYLE = 2131755114;
    public static final int SECONDARY_STYLE = 2131755291;
    // the two strings the tab host and the home channel toast: the values are this holder's two
    public static final int exitHint = 2131755114;
    public static final int noRemainingCount = 2131755291;
}
