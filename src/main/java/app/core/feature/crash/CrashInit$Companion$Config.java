/*
 * Configuration passed to CrashReporter.init by CrashInit.startSdk; its app id comes from
 * StringTable.decode.
 */
package app.core.feature.crash;

import app.ads.text.base.StringTable;

import sdk.crash.report.CrashConfig;

public final class CrashInit$Companion$Config extends CrashConfig {
    @Override
    public String getAppId() {
        return StringTable.decode("");
    }

    public CrashInit$Companion$Config() {
    }
}
