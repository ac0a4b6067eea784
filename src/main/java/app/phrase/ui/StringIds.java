package app.phrase.ui;

public final class StringIds {
    public static final int stringTitle = 2131755471;
    public static final int stringDefault = 2131755469;
    public static final int stringCancel = 2131755476;
    public static final int stringConfirm = 2131755477;
    public static final int stringHint = 2131755470;
}
