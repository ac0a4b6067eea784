/*
 * Sends a broadcast for the given action that is delivered only inside this app, and does nothing
 * when the context is null.
 */
package lib.account.sdk.core.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BroadcastSender extends BroadcastReceiver {
    public static void send(Context context, String action) {
        if (context == null) {
            return;
        }

        final Intent intent = new Intent(action);
        // Setting the package limits delivery to receivers in this app's own package; any
        // exception from sending is swallowed.
        intent.setPackage(context.getPackageName());

        try {
            context.sendBroadcast(intent);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
