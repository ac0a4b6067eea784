package app.device.info;

import sdk.device.info.DeviceInfoProvider;

/** Holds the app's DeviceInfoProvider, through which the device-info SDK reads brand, model and launch state. */
public final class DeviceInfoBridge {
    private static DeviceInfoProvider configProvider;

    private DeviceInfoBridge() {
    }

    public static void setConfigProvider(DeviceInfoProvider provider) {
        configProvider = provider;
    }

    public static DeviceInfoProvider getConfigProvider() {
        return configProvider;
    }
}
