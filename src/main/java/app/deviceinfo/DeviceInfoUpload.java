/*
 * Answers DeviceInfoPayload's questions one getter at a time, drawing on AppContextHolder, Locale,
 * Build, the package manager and helper classes. getRawData asks InfoCollector to gather the
 * report from this object and serializes it as UTF-8 JSON. send starts a named worker thread that
 * runs upload. upload hands a new payload to a RequestRunner whose body mapper returns the reply
 * text unchanged.
 */
package app.deviceinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.base.common.config.AppConfig;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import NORVIVO.D0ODDDCC.request.DeviceInfoPayload;
import app.ads.text.base.StringTable;
import app.core.ConfigManager;
import app.util.ProcessUtils;
import sdk.common.base.AppContextHolder;
import sdk.common.core.config2.PropertyConfig;
import sdk.core.base.util.SimOperator;
import sdk.request.RequestRunner;
import sdk.request.TaskResult;

/**
 * The device fingerprint upload: InfoCollector's report as JSON in the deflate + XOR + CRC frame, sent to the
 * endpoint once the user has agreed to the privacy terms (Tracker.init).
 */
public final class DeviceInfoUpload extends DeviceInfoPayload {
    static final byte FORMAT = 1;
    static final byte CODEC = 0x2B;
    /** Every item but the VPN check (bit 4), whose connectivity service name is hidden. */
    static final long DEFAULT_ITEMS = 0xFFFFFFFFL & ~4L;

    public DeviceInfoUpload(Context context) {
        super(context);
    }

    /** Sends the fingerprint on a worker thread; the stand-in's reply code comes back through the runner. */
    public static void send(Context context) {
        new Thread(() -> upload(context), "device-info").start();
    }

    /**
     * Blocks the calling thread until the runner finishes and returns its result. send exists so
     * callers can start the upload without waiting.
     */
    public static TaskResult<String> upload(Context context) {
        return new RequestRunner<String>(context, new DeviceInfoUpload(context), body -> body).execute();
    }

    @Override
    public byte[] getRawData() throws org.json.JSONException {
        // The report is gathered each time the runner asks for the raw body, so it reflects the
        // device's state at send time. A JSONException from serializing propagates to the runner.
        return InfoCollector.collect(getContext(), this).toJson().toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public byte getFormat() {
        return FORMAT;
    }

    @Override
    public byte getCodec() {
        return CODEC;
    }

    @Override
    public boolean hasPackageChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return AppConfig.Companion.getEndpoint() + StringTable.decode("");
    }

    @Override
    public ConfigManager getConfig() {
        // The item mask is read as text from a PropertyConfig whose file and key names both come
        // from StringTable.decode.
        String items = new PropertyConfig(getContext(), StringTable.decode(""), AppContextHolder.getAppName(), false, false)
                .getString(StringTable.decode(""));
        try {
            // Worked case: a stored "15" parses to the mask 15. An empty or missing value, or text
            // that is not a decimal long such as "abc", falls back to DEFAULT_ITEMS.
            return new ConfigManager(items != null && !items.isEmpty() ? Long.parseLong(items) : DEFAULT_ITEMS);
        } catch (NumberFormatException e) {
            return new ConfigManager(DEFAULT_ITEMS);
        }
    }

    @Override
    public String getNetworkTypeName() {
        return null; // InfoCollector looks it up
    }

    @Override
    public String getAppId(Context context) {
        return AppContextHolder.getAppKey();
    }

    @Override
    public String getChannel(Context context) {
        return AppContextHolder.getChannel();
    }

    @Override
    public String getSdkVersion() {
        // Reports the host app's version code as text, so a version code of 120 is sent as "120".
        return String.valueOf(AppContextHolder.getVersionCode());
    }

    @Override
    public String getVersionName() {
        return AppContextHolder.getVersionName();
    }

    @Override
    public byte[] getSignature() {
        try {
            Signature[] signatures = getContext().getPackageManager()
                    .getPackageInfo(getContext().getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Only the first signature is sent. A package with no signatures gives null, and so
            // does any exception thrown by the package manager.
            return signatures != null && signatures.length > 0 ? signatures[0].toByteArray() : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public List<String> getPermissions(Context context) {
        return AppContextHolder.getPermissions();
    }

    @Override
    public String getProcessName(Context context) {
        return ProcessUtils.Companion.getProcessName();
    }

    @Override
    public String getUserId() {
        return AppContextHolder.getUserData();
    }

    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public String getCountry() {
        return Locale.getDefault().getCountry();
    }

    @Override
    public List<String> listItems(Context context) {
        // Returns the same permission list that getPermissions gives.
        return getPermissions(context);
    }

    @Override
    public byte[] getPayload() {
        return DeviceUtils.buildOperatorData(this);
    }

    @Override
    public String getDeviceId(Context context) {
        return AppContextHolder.getDeviceKey();
    }

    @Override
    public String getAndroidId(Context context) {
        return DeviceUtils.getSecureSetting(context);
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public String getCarrier() {
        return SimOperator.getCachedSimCarrier(getContext());
    }

    @Override
    public String getLocale(Context context) {
        return Locale.getDefault().toString();
    }

    @Override
    public String getSerial() {
        // The serial comes from DeviceIdGenerator instead of a value read from Build.
        return DeviceIdGenerator.generate(getContext());
    }

    @Override
    public String getAppVersion() {
        return AppContextHolder.getVersionName();
    }
}
