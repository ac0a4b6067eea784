/*
 * Drawable resource ids as plain int constants. PhraseAdapter.bindBlankView sets
 * ICON_SELECTED_BLANK on the image at the phrase's first blank index and iconEmptyBlank on every
 * other blank image.
 */
package app.phrase.ui;

public final class DrawableIds {
    public static final int ICON_FILLED_BLANK = 2131231832;
    public static final int ICON_SELECTED_BLANK = 2131231841;

    public static final int iconDefault = 2131231830;
    public static final int iconSpeaker = 2131231834;
    public static final int iconEmptyBlank = 2131231840;
    public static final int iconPause = 2131231831;
    // the quiz (DetailActivity): resources pinned in tasks_public.xml
    public static final int slot_correct = 2131236352;
    public static final int slot_selected = 2131236353;
    public static final int slot_blank = 2131236354;
    public static final int slot_plain = 2131236355;
}
