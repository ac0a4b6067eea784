package app.backup;

import android.os.Bundle;

import app.ads.text.base.StringTable;
import sdk.common.base.AppContextHolder;

public class EventLogger {

    // Logs an event with the specified event type and data.
    public static void log(int eventType, Bundle data) {
        AppContextHolder.logEvent(StringTable.decode(""), eventType, data);
    }
}
