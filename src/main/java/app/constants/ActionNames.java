package app.constants;

import app.ads.text.base.StringTable;

/** The broadcasts the stats reporter listens to: the app came to the front, went back, the network changed. */
public final class ActionNames {
    public static final String ACTION_RESUME = StringTable.decode("");
    public static final String ACTION_PAUSE = StringTable.decode("");
    public static final String ACTION_CONNECTIVITY = StringTable.decode("");

    private ActionNames() {
    }
}
