/*
 * Holds three groups of collected values, for the device, the app and the network, in objects
 * whose fields are public, final and set only by their constructors. Each group has a
 * package-private toJson, and the outer toJson calls all three to build one JSON object. A caller
 * builds the three parts, passes them to the constructor and serializes once. No value is checked
 * or changed on the way in, so the JSON shows exactly what the caller passed.
 */
package app.core.request;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** The device fingerprint InfoCollector gathers: device settings, the app and the network; sent as JSON. */
public final class DeviceReport {
    public final DeviceSettings deviceSettings;
    public final AppInfo appInfo;
    public final NetworkState networkState;

    public DeviceReport(DeviceSettings deviceSettings, AppInfo appInfo, NetworkState networkState) {
        this.deviceSettings = deviceSettings;
        this.appInfo = appInfo;
        this.networkState = networkState;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // A missing group is stored as JSONObject.NULL, an explicit JSON null. A plain Java null
        // would make put remove the key, so this way the result always has the keys "device",
        // "app" and "network".
        json.put("device", deviceSettings != null ? deviceSettings.toJson() : JSONObject.NULL);
        json.put("app", appInfo != null ? appInfo.toJson() : JSONObject.NULL);
        json.put("network", networkState != null ? networkState.toJson() : JSONObject.NULL);
        return json;
    }

    public static final class DeviceSettings {
        public final String androidId, deviceId, cpuAbi, language, country, osRelease, packageVersion, otherPackageVersion;
        public final boolean debugEnabled, suspicious, tablet;
        public final byte platform, platformVersion;
        public final long time, elapsedRealtime;
        public final short timeZoneOffset;
        public final int screenWidth, screenHeight, sdkInt;

        public DeviceSettings(Context context, String androidId, String deviceId, boolean debugEnabled, byte platform,
                              byte platformVersion, String cpuAbi, String language, String country, long time,
                              short timeZoneOffset, int screenWidth, int screenHeight, int sdkInt, String osRelease,
                              boolean suspicious, boolean tablet, long elapsedRealtime, String packageVersion,
                              String otherPackageVersion) {
            this.androidId = androidId;
            this.deviceId = deviceId;
            this.debugEnabled = debugEnabled;
            this.platform = platform;
            this.platformVersion = platformVersion;
            this.cpuAbi = cpuAbi;
            this.language = language;
            this.country = country;
            this.time = time;
            this.timeZoneOffset = timeZoneOffset;
            this.screenWidth = screenWidth;
            this.screenHeight = screenHeight;
            this.sdkInt = sdkInt;
            this.osRelease = osRelease;
            this.suspicious = suspicious;
            this.tablet = tablet;
            this.elapsedRealtime = elapsedRealtime;
            this.packageVersion = packageVersion;
            this.otherPackageVersion = otherPackageVersion;
        }

        JSONObject toJson() throws JSONException {
            // In org.json, put with a null String removes the key. So a null androidId, for
            // example, leaves "androidId" out of the object instead of writing null. The byte and
            // short fields widen to the int overload and are written as plain numbers, so a
            // platform of 3 becomes 3.
            return new JSONObject().put("androidId", androidId).put("deviceId", deviceId).put("debug", debugEnabled)
                    .put("platform", platform).put("platformVersion", platformVersion).put("cpuAbi", cpuAbi)
                    .put("language", language).put("country", country).put("time", time)
                    .put("timeZoneOffset", timeZoneOffset).put("screenWidth", screenWidth)
                    .put("screenHeight", screenHeight).put("sdkInt", sdkInt).put("osRelease", osRelease)
                    .put("suspicious", suspicious).put("tablet", tablet).put("elapsedRealtime", elapsedRealtime)
                    .put("packageVersion", packageVersion).put("otherPackageVersion", otherPackageVersion);
        }
    }

    public static final class AppInfo {
        public final String appId, channel, sdkVersion, packageName, versionName, signature, installer, processName,
                label, userId;
        public final int versionCode;
        public final long firstInstallTime, lastUpdateTime;
        public final short flags;
        public final List<String> permissions;

        public AppInfo(String appId, String channel, String sdkVersion, String packageName, int versionCode,
                       String versionName, String signature, String installer, long firstInstallTime,
                       long lastUpdateTime, short flags, List<String> permissions, String processName, String label,
                       String userId) {
            this.appId = appId;
            this.channel = channel;
            this.sdkVersion = sdkVersion;
            this.packageName = packageName;
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.signature = signature;
            this.installer = installer;
            this.firstInstallTime = firstInstallTime;
            this.lastUpdateTime = lastUpdateTime;
            this.flags = flags;
            this.permissions = permissions;
            this.processName = processName;
            this.label = label;
            this.userId = userId;
        }

        JSONObject toJson() throws JSONException {
            // As in DeviceSettings, a null String field drops its key. The long install and update
            // times are written as JSON numbers of milliseconds, exactly as passed in.
            return new JSONObject().put("appId", appId).put("channel", channel).put("sdkVersion", sdkVersion)
                    .put("packageName", packageName).put("versionCode", versionCode).put("versionName", versionName)
                    .put("signature", signature).put("installer", installer).put("firstInstallTime", firstInstallTime)
                    .put("lastUpdateTime", lastUpdateTime).put("flags", flags)
                    .put("permissions", permissions != null ? new JSONArray(permissions) : JSONObject.NULL)
                    .put("processName", processName).put("label", label).put("userId", userId);
        }
    }

    public static final class NetworkState {
        public final String address;
        public final boolean vpn, proxy;
        public final int networkType;

        public NetworkState(String address, boolean vpn, boolean proxy, int networkType) {
            this.address = address;
            this.vpn = vpn;
            this.proxy = proxy;
            this.networkType = networkType;
        }

        JSONObject toJson() throws JSONException {
            // A null address drops the "address" key. The booleans and networkType are always
            // present.
            return new JSONObject().put("address", address).put("vpn", vpn).put("proxy", proxy)
                    .put("networkType", networkType);
        }
    }
}
