package app.core.common.data;

import app.ads.text.base.StringTable;
import app.core.common.storage.MmkvStore;

/** The user's coin figures, kept in the app's key-value store. */
public final class UserData {
    public static final UserData INSTANCE = new UserData();

    private UserData() {
    }

    /** How many rewarded tasks are left today. */
    public int getRemainingCount() {
        return MmkvStore.companion.getInt(StringTable.decode(""), 0);
    }

    /** The coin balance, as the server wrote it. */
    public String getBalance() {
        return MmkvStore.companion.getString(StringTable.decode(""), "0");
    }
}
