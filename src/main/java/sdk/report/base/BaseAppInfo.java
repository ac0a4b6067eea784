/*
 * Answers most AppInfo queries by reading the static AppContextHolder, and leaves app id, secret
 * and user agent to subclasses.
 */
package sdk.report.base;

import sdk.common.base.AppContextHolder;

import java.util.List;

public abstract class BaseAppInfo implements AppInfo {
    @Override
    public final boolean isTestMode() {
        return AppContextHolder.isTestMode();
    }

    @Override
    public List<String> getPermissions() {
        return AppContextHolder.getPermissions();
    }

    @Override
    public String getAppKey() {
        return AppContextHolder.getAppKey();
    }

    @Override
    public String getAppName() {
        return AppContextHolder.getAppName();
    }

    @Override
    public String getRegion() {
        // Region is empty unless a subclass overrides it.
        return "";
    }

    @Override
    public String getChannel() {
        return AppContextHolder.getChannel();
    }

    @Override
    public final int getVersionCode() {
        return AppContextHolder.getVersionCode();
    }

    @Override
    public final String getVersionName() {
        return AppContextHolder.getVersionName();
    }
}
