package app.core.bridge;

import app.ads.text.base.StringTable;

/** The addresses of the legal pages the consent dialogs link to (one class for SdkCore.getAppConfig()'s). */
public final class AdsBridge {
    private static final AdsBridge INSTANCE = new AdsBridge();

    private AdsBridge() {
    }

    public static AdsBridge getInstance() {
        return INSTANCE;
    }

    public String getPrivacyPolicyUrl() {
        return StringTable.decode("");
    }

    public String getUserAgreementUrl() {
        return StringTable.decode("");
    }
}
