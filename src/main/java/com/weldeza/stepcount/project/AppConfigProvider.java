/*
 * Device-info provider that App.initBasic installs. Brand and model are resolved from the string
 * table, and checkLaunchState always returns false.
 */
package com.weldeza.stepcount.project;

import sdk.device.info.DeviceInfoProvider;

import app.ads.text.base.StringTable;

public final class AppConfigProvider extends DeviceInfoProvider {
    @Override
    public String getBrand() {
        return StringTable.resolve("");
    }

    @Override
    public String getModel() {
        return StringTable.resolve("");
    }

    @Override
    public boolean checkLaunchState() {
        return false;
    }
}
