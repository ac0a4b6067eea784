/*
 * View ids looked up inside adapter rows with getViewOrNull. PhraseAdapter reads avatarView and
 * nicknameView for both row types, and messageView plus the eight blank ids only for type 1 rows;
 * an id absent from the inflated layout yields null and that binding is skipped.
 */
package app.phrase.ui;

public final class ViewIds {
    /**
     * blankTop0 to blankTop3 and blankBottom0 to blankBottom3 pass blank indices 0 to 3 in
     * convert, matching the digit in each name; the declarations here are not in index order.
     */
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
    /**
     * Set to the user's nickname in both row types; a missing user sets null text.
     */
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
    // the quiz (DetailActivity): resources pinned in tasks_public.xml
    public static final int back_layout = 2131301888;
    public static final int right_button = 2131301889;
    public static final int left_button = 2131301890;
    public static final int title_text = 2131301891;
    public static final int left_frame = 2131301892;
    public static final int right_frame = 2131301893;
    public static final int ad_container = 2131301894;
    public static final int question_text_0 = 2131301895;
    public static final int question_text_1 = 2131301896;
    public static final int question_text_2 = 2131301897;
    public static final int question_text_3 = 2131301898;
    public static final int blank_image_0 = 2131301899;
    public static final int blank_image_1 = 2131301900;
    public static final int blank_image_2 = 2131301901;
    public static final int blank_image_3 = 2131301902;
    public static final int right_text = 2131301903;
    public static final int left_text = 2131301904;
}
