/*
 * Layout resource ids; PhraseAdapter maps item type 1 to layoutUserItem and type 2 to
 * layoutPhraseItem when inflating rows.
 */
package app.phrase.ui;

public final class LayoutIds {
    public static final int layoutPhraseItem = 2131494163;
    public static final int layoutDefault = 2131494161;
    public static final int layoutUserItem = 2131494164;
    public static final int layoutHeader = 2131494162;
    // the quiz (DetailActivity): resources pinned in tasks_public.xml
    public static final int activity_detail = 2131498496;
}
