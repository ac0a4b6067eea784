package sdk.device.info;

/** What the app tells the device-info SDK about the device: brand, model and its launch-state check. */
public abstract class DeviceInfoProvider {
    public abstract String getBrand();

    public abstract String getModel();

    public abstract boolean checkLaunchState();
}
