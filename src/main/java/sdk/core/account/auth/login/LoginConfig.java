/*
 * Describes the settings a login host supplies, such as app, channel, host, device ids, allowed
 * login types and a debug flag. The constant initialized is set once, when the interface is
 * initialised, by running initialize.
 */
package sdk.core.account.auth.login;

import android.os.Bundle;

import app.ads.text.base.StringTable;

public interface LoginConfig {
    boolean initialized = initialize();

    /**
     * Calls StringTable.decode three times for its side effects and returns true.
     */
    static boolean initialize() {
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        return true;
    }

    String getAppId();

    Bundle getExtras();

    int getEnvironment();

    String getChannelId();

    String getHost();

    String getDeviceId();

    String getExtraId();

    String getDeviceIdOrNull();

    int[] getLoginTypes();

    boolean isDebug();
}
