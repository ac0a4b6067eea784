package app.phrase.ui;

public final class ViewIds {
    public static final int blankTop2 = 2131297897;
    public static final int blankBottom1 = 2131296709;
    public static final int blankBottom3 = 2131296713;
    public static final int confirmButton = 2131296562;
    public static final int titleView = 2131297715;
    public static final int blankTop0 = 2131297898;
    public static final int cancelButton = 2131296672;
    public static final int blankTop1 = 2131297896;
    public static final int blankBottom0 = 2131296712;
    public static final int blankTop3 = 2131297899;
    public static final int nicknameView = 2131297807;
    public static final int viewDefault = 2131296559;
    public static final int avatarView = 2131296684;
    public static final int blankBottom2 = 2131296710;
    public static final int nextButton = 2131296563;
    public static final int subtitleView = 2131297714;
    public static final int submitButton = 2131296671;
    public static final int messageView = 2131297755;
    public static final int progressView = 2131297873;
    public static final int emptyView = 2131297537;
    public static final int hintView = 2131296560;
}
