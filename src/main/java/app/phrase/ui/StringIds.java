/*
 * String resource ids as int constants. PhraseAdapter loads stringDefault through the row's
 * Context and uses it as a String.format pattern with the user's nickname as the only argument.
 */
package app.phrase.ui;

public final class StringIds {
    public static final int stringTitle = 2131755471;
    public static final int stringDefault = 2131755469;
    public static final int stringCancel = 2131755476;
    public static final int stringConfirm = 2131755477;
    public static final int stringHint = 2131755470;
    // the quiz (DetailActivity): resources pinned in tasks_public.xml
    public static final int title_format = 2131760640;
    public static final int load_failed = 2131760641;
    public static final int network_unavailable = 2131760642;
    public static final int answer_wrong = 2131760643;
}
