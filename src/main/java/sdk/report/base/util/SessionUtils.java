/*
 * Reports the current network type through ConnectivityUtil and builds session ids by hashing a
 * decoded string joined with the current time.
 */
package sdk.report.base.util;

import android.content.Context;

import sdk.util.device.network.ConnectivityUtil;
import sdk.core.base.util.HashStrings;

import app.ads.text.base.StringTable;

public class SessionUtils {
    public static int getNetworkType(Context context) {
        return ConnectivityUtil.getNetworkType(context);
    }

    public static String createSessionId(Context context) {
        // Calls made within the same millisecond produce the same id.
        return HashStrings.hash(StringTable.decode("") + System.currentTimeMillis());
    }
}
