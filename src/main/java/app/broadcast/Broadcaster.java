package app.broadcast;

import android.content.Context;
import android.content.Intent;

import sdk.analytics.internal.reporting.ConfigJson;

/** Tells the app's own components (package-limited broadcast) what the stats reporter just handled; config: the reporter's. */
public final class Broadcaster {
    private Broadcaster() {
    }

    public static void broadcast(Context context, ConfigJson config, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
