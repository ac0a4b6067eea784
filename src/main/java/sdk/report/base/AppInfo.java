/*
 * Declares the app facts that reporting code reads: test mode, permissions, identifiers, secret,
 * user agent, region, channel and version.
 */
package sdk.report.base;

import java.util.List;

public interface AppInfo {
    boolean isTestMode();

    List<String> getPermissions();

    String getAppKey();

    String getAppId();

    String getAppName();

    String getAppSecret();

    String getUserAgent();

    String getRegion();

    String getChannel();

    int getVersionCode();

    String getVersionName();
}
