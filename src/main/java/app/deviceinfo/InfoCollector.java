/*
 * Gathers a device report in three parts, device settings, app info and network state, which
 * collect calls in that order and wraps in a DeviceReport. Most fields are gated by bit flags from
 * the ConfigManager carried in the payload. A disabled field is left as null, -1, 0, false or a
 * table default. Where the payload already supplies a value (network type name, network type,
 * language), that value is used and the system is queried only as a fallback. Lookups that throw
 * are caught and the default is kept.
 */
package app.deviceinfo;

import sdk.common.base.AppContextHolder;
import sdk.core.base.util.BrandPrefs;
import sdk.core.base.util.DeviceEnvironmentChecks;
import sdk.core.base.util.DeviceIdServiceConnection;
import sdk.core.base.util.HexEncoder;
import sdk.core.base.util.PackageUtils;
import sdk.util.device.network.ConnectivityUtil;
import app.core.ConfigManager;
import NORVIVO.D0ODDDCC.request.DeviceInfoPayload;
import app.core.request.DeviceReport;

import app.ads.text.base.StringTable;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.os.LocaleListCompat;

import java.util.Calendar;
import java.util.List;
import java.util.Properties;

public class InfoCollector {

    /**
     * Uses the network type name from the payload, or else reads it from the active NetworkInfo,
     * but only when the permission check passes. Any exception leaves it null. Bit 4 enables the
     * VPN check, bit 8 the proxy check and bit 16 the network type; without bit 16 the type stays
     * -1.
     */
    public static DeviceReport.NetworkState collectNetworkState(Context context, DeviceInfoPayload deviceInfoPayload, Properties properties) {
        ConfigManager config = deviceInfoPayload.getConfig();
        String networkTypeName = deviceInfoPayload.getNetworkTypeName();
        if (networkTypeName == null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringTable.decode(""));
                // 0 is PackageManager.PERMISSION_GRANTED.
                if (ContextCompat.checkSelfPermission(context, StringTable.decode("")) == 0) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        networkTypeName = activeNetworkInfo.getTypeName();
                    }
                }
            } catch (Exception e) {
            }
        }
        boolean checkVpn = config.isEnabled(4);
        boolean hasProxy = false;
        // Because of the short-circuit, isVpnActive runs only when bit 4 is set.
        boolean vpnActive = checkVpn && isVpnActive(context, networkTypeName);
        if (config.isEnabled(8)) {
            hasProxy = !TextUtils.isEmpty(Proxy.getDefaultHost());
        }
        int networkType = -1;
        if (config.isEnabled(16)) {
            networkType = deviceInfoPayload.getNetworkType();
            // A payload value of 0 is taken as unknown and replaced by ConnectivityUtil's reading.
            if (networkType == 0) {
                networkType = ConnectivityUtil.getNetworkType(context);
            }
        }
        return new DeviceReport.NetworkState(null, vpnActive, hasProxy, networkType);
    }

    /**
     * Returns null when the app's own PackageInfo cannot be read. Bit 512 adds the hex-encoded
     * signature. Bit 2048 adds the flag bits described below. The installer is "" when BrandPrefs
     * reports a suspicious new install; otherwise it is whatever PackageManager returns, which can
     * be null. The version code in the result comes from PackageUtils.
     */
    public static DeviceReport.AppInfo collectAppInfo(Context context, DeviceInfoPayload deviceInfoPayload, Properties properties) {
        String signature;
        String installer;
        String installerName;
        PackageInfo packageInfo;
        short s;
        ConfigManager config = deviceInfoPayload.getConfig();
        String appId = deviceInfoPayload.getAppId(context);
        String channel = deviceInfoPayload.getChannel(context);
        String sdkVersion = deviceInfoPayload.getSdkVersion();
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            packageInfo = null;
        }
        if (packageInfo == null) {
            return null;
        }
        int i = packageInfo.versionCode;
        String versionName = deviceInfoPayload.getVersionName();
        if (config.isEnabled(512)) {
            signature = HexEncoder.encode(deviceInfoPayload.getSignature());
        } else {
            signature = null;
        }
        if (!BrandPrefs.isSuspiciousNewInstall()) {
            installer = packageManager.getInstallerPackageName(packageName);
        } else {
            installer = "";
        }
        if (config.isEnabled(2048)) {
            installerName = installer;
            // Bit 1: system app, bit 2: the checked permission is granted
            short flags = (packageInfo.applicationInfo.flags & 1) != 0 ? (short) 1 : 0;
            if (ContextCompat.checkSelfPermission(context, StringTable.decode("")) == 0) {
                flags = (short) (flags | 2);
            }
            s = flags;
        } else {
            installerName = installer;
            s = 0;
        }
        List<String> permissions = deviceInfoPayload.getPermissions(context);
        String processName = deviceInfoPayload.getProcessName(context);
        String label = AppContextHolder.getLabel();
        String userId = deviceInfoPayload.getUserId();
        return new DeviceReport.AppInfo(appId, channel, sdkVersion, packageName, PackageUtils.getVersionCode(context),
                versionName, signature, installerName, packageInfo.firstInstallTime, packageInfo.lastUpdateTime,
                s, permissions, processName, label, userId);
    }

    /**
     * collectAppInfo can return null, and collect passes that null into the report unchanged. Each
     * part reads the same config from the payload.
     */
    public static DeviceReport collect(Context context, DeviceInfoPayload deviceInfoPayload) {
        DeviceReport.DeviceSettings deviceSettings = collectDeviceSettings(context, deviceInfoPayload, null);
        DeviceReport.AppInfo appInfo = collectAppInfo(context, deviceInfoPayload, null);
        DeviceReport.NetworkState networkState = collectNetworkState(context, deviceInfoPayload, null);
        return new DeviceReport(deviceSettings, appInfo, networkState);
    }

    /**
     * On API 23 and up, only the active network's transports are checked. On API 21–22, every
     * connected network that has capabilities overwrites isVpn, so the result is the one from the
     * last such network in the array. Below 21, the result is whether the type name starts with a
     * table prefix; a null or empty name gives false.
     */
    public static boolean isVpnActive(Context context, String str) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringTable.decode(""));
        boolean isVpn = false;
        // Transport 4 is NetworkCapabilities.TRANSPORT_VPN
        if (Build.VERSION.SDK_INT >= 23) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null) {
                    isVpn = networkCapabilities.hasTransport(4);
                }
            }
        } else if (Build.VERSION.SDK_INT >= 21) {
            Network[] allNetworks = connectivityManager.getAllNetworks();
            if (allNetworks != null) {
                int length = allNetworks.length;
                int i = 0;
                while (i < length) {
                    Network network = allNetworks[i];
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                    if (networkInfo != null && networkInfo.isConnected()) {
                        NetworkCapabilities networkCapabilities2 = connectivityManager.getNetworkCapabilities(network);
                        if (networkCapabilities2 != null) {
                            isVpn = networkCapabilities2.hasTransport(4);
                        }
                    }
                    i++;
                }
            }
        } else if (!TextUtils.isEmpty(str)) {
            isVpn = str.startsWith(StringTable.decode(""));
        }
        return isVpn;
    }

    /**
     * Bit 2 adds the secure setting, bit 131072 the tracking id held statically by
     * DeviceIdServiceConnection, bit 8192 the OS release, bit 262144 the environment check and bit
     * 64 the uptime. Bits 128 and 256 each read the versionName of a package named by a table
     * string. The language comes from the payload, or else from the first default locale.
     */
    public static DeviceReport.DeviceSettings collectDeviceSettings(Context context, DeviceInfoPayload deviceInfoPayload, Properties properties) {
        String osRelease;
        String deviceId;
        String secureAndroidId;
        ConfigManager config = deviceInfoPayload.getConfig();
        if (config.isEnabled(2)) {
            secureAndroidId = DeviceUtils.getSecureSetting(context);
        } else {
            secureAndroidId = null;
        }
        if (config.isEnabled(131072)) {
            deviceId = DeviceIdServiceConnection.trackingId;
        } else {
            deviceId = null;
        }
        context.registerReceiver(null, new IntentFilter(StringTable.decode("")));
        String language = deviceInfoPayload.getLanguage();
        if (TextUtils.isEmpty(language)) {
            language = LocaleListCompat.getDefault().get(0).toString();
        }
        String country = deviceInfoPayload.getCountry();
        long currentTimeMillis = System.currentTimeMillis();
        Calendar instance = Calendar.getInstance();
        // Time zone offset in minutes
        short offset = (short) ((instance.getTimeZone().getOffset(instance.getTimeInMillis()) / 1000) / 60);
        int i = Build.VERSION.SDK_INT;
        if (config.isEnabled(8192)) {
            osRelease = Build.VERSION.RELEASE;
        } else {
            osRelease = null;
        }
        boolean isSuspiciousNewInstall = false;
        if (config.isEnabled(262144)) {
            isSuspiciousNewInstall = DeviceEnvironmentChecks.check(context);
        }
        // -1 marks uptime as not collected.
        long elapsedRealtime = -1;
        if (config.isEnabled(64)) {
            elapsedRealtime = SystemClock.elapsedRealtime();
        }
        PackageManager packageManager = context.getPackageManager();
        String packageVersion = StringTable.decode("");
        if (config.isEnabled(128)) {
            try {
                // Catching Throwable means a package that is not installed, which raises
                // NameNotFoundException, keeps the table default instead of failing the report.
                packageVersion = packageManager.getPackageInfo(StringTable.decode(""), 0).versionName;
            } catch (Throwable th) {
            }
        }
        String otherPackageVersion = StringTable.decode("");
        if (config.isEnabled(256)) {
            try {
                otherPackageVersion = packageManager.getPackageInfo(StringTable.decode(""), 0).versionName;
            } catch (Throwable th2) {
            }
        }
        return new DeviceReport.DeviceSettings(context, secureAndroidId, deviceId, false,
                (byte) -1, (byte) -1, null,
                language, country, currentTimeMillis, offset, -1, -1,
                i, osRelease, isSuspiciousNewInstall, false, elapsedRealtime,
                packageVersion, otherPackageVersion);
    }
}
