package sdk.core.account.auth.login;

import android.os.Bundle;

import app.ads.text.base.StringTable;

public interface LoginConfig {
    boolean initialized = initialize();

    static boolean initialize() {
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        return true;
    }

    String getAppId();

    Bundle getExtras();

    int getCode();

    String getChannelId();

    String getHost();

    String getKey();

    String getName();

    String getSign();

    int[] getSupportedTypes();

    boolean isEnabled();
}
