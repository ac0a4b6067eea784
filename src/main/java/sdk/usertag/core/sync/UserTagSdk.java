package sdk.usertag.core.sync;

import sdk.usertag.core.SdkInfoBase;

/** The user-tag module: the description of the app it syncs tags for. */
public final class UserTagSdk {
    private static final UserTagSdk INSTANCE = new UserTagSdk();
    private final SdkInfoBase sdkInfo = new SdkInfoBase();

    private UserTagSdk() {
    }

    public static UserTagSdk getInstance() {
        return INSTANCE;
    }

    public SdkInfoBase getSdkInfo() {
        return sdkInfo;
    }
}
