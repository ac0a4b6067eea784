/*
 * Gathers static device checks that each report one fact about the device, reading system
 * services, settings, a key store, a file, a property and a network clock through the context from
 * AppContextHolder. Five of the checks first look up a stored override when DEBUG is set, matching
 * it against two strings to force true or false before any real query. The property read, the file
 * read and the key store scan keep their results in static fields, so later calls return the first
 * answer without querying again. The checks that query settings, services, files, the clock or the
 * key store catch their own exceptions and fall back to false, zero or an empty string. The
 * context, environment and throwable checks hand the decision to ContextProbe, EnvironmentProbe
 * and ThrowableProbe.
 */
package guard.device.core.checks;

import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.camera2.CameraManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.annotation.WorkerThread;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import app.ads.text.base.StringTable;
import sdk.common.base.AppContextHolder;
import sdk.core.common.net.NtpClock;
import guard.device.core.detect.probe.ContextProbe;
import guard.device.core.detect.probe.EnvironmentProbe;
import guard.device.core.detect.probe.ThrowableProbe;
import guard.device.core.detect.util.Blackhole;
import guard.device.core.detect.util.PropertyReader;

public class DeviceChecks {
    /**
     * Holds the text from readFileContent; null or empty means the file is read again on the next
     * call.
     */
    public static String cachedFileContent = null;
    /**
     * Set as soon as a key store scan starts, so hasSuspiciousCertificate scans at most once for
     * the life of this class, even when the scan throws.
     */
    public static boolean certificateChecked = false;
    /**
     * Result of that single scan, returned by every later call.
     */
    public static boolean certificateFound = false;
    /**
     * Network time in milliseconds from getNetworkTime; zero means not yet read or the read
     * failed, and it causes another read on the next call.
     */
    public static long cachedServerTime;
    /**
     * Gates every log line and, in the methods that have one, the stored override lookup; with the
     * value false these branches are skipped.
     */
    public static final Boolean DEBUG = false;

    public static long getNetworkTime() {
        String value;
        // Any nonzero value counts as already loaded, so after one successful parse the property
        // is not read again.
        if (cachedServerTime != 0) {
            if (DEBUG.booleanValue()) {
                Log.d(StringTable.decode(""), StringTable.decode("") + cachedServerTime);
            }
            return cachedServerTime;
        }
        long startTime = System.currentTimeMillis();
        value = PropertyReader.getInstance().get(StringTable.decode(""));
        // A null, empty or non-numeric value makes parseLong throw and leaves cachedServerTime at
        // zero; a value of 120 becomes 120000 ms.
        try {
            // the stored value is in seconds
            cachedServerTime = Long.parseLong(value) * 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (DEBUG.booleanValue()) {
            Log.d(StringTable.decode(""), StringTable.decode("") + cachedServerTime);
            Log.d(StringTable.decode(""), StringTable.decode("") + (System.currentTimeMillis() - startTime));
        }
        // Returns zero when parsing failed, so callers must treat zero as unknown.
        return cachedServerTime;
    }

    public static boolean isUserMonkey() {
        long startTime = 0L;
        boolean isMonkey;
        if (DEBUG.booleanValue()) {
            startTime = System.currentTimeMillis();
        }
        // ActivityManager.isUserAMonkey reports whether the UI is being driven by the monkey test
        // tool; the timing exists only for the debug log.
        isMonkey = ActivityManager.isUserAMonkey();
        if (DEBUG.booleanValue()) {
            long endTime = System.currentTimeMillis();
            Log.v(StringTable.decode(""), StringTable.decode("") + isMonkey + StringTable.decode("") + (endTime - startTime));
        }
        return isMonkey;
    }

    public static boolean isSimAbsent() {
        String override;
        boolean simAbsent;
        if (DEBUG.booleanValue()) {
            // debug builds may force the result through a stored override
            override = AppContextHolder.getInstance().getOverride(StringTable.decode(""));
            // A matching override returns at once; any other non-empty value falls through to the
            // real query.
            if (!TextUtils.isEmpty(override)) {
                if (override.equals(StringTable.decode(""))) {
                    return true;
                }
                if (override.equals(StringTable.decode(""))) {
                    return false;
                }
            }
        }
        simAbsent = false;
        try {
            // getSimState() returns 1 for TelephonyManager.SIM_STATE_ABSENT; any other state, or
            // an exception such as a missing service, yields false.
            simAbsent = ((TelephonyManager) AppContextHolder.getContext().getSystemService(StringTable.decode(""))).getSimState() == 1;
        } catch (Exception e) {
            if (DEBUG.booleanValue()) {
                e.printStackTrace();
            }
        }
        if (DEBUG.booleanValue()) {
            Log.d(StringTable.decode(""), StringTable.decode("") + simAbsent);
        }
        return simAbsent;
    }

    public static boolean isSuspiciousContext(Context context) {
        long startTime = 0L;
        boolean suspicious;
        if (DEBUG.booleanValue()) {
            startTime = System.currentTimeMillis();
        }
        // A new ContextProbe is built on each call, so nothing is cached between calls.
        suspicious = new ContextProbe().isSuspicious(context);
        if (DEBUG.booleanValue()) {
            long endTime = System.currentTimeMillis();
            Log.v(StringTable.decode(""), StringTable.decode("") + suspicious + StringTable.decode("") + (endTime - startTime));
        }
        return suspicious;
    }

    public static boolean isMockLocationEnabled() {
        String override;
        boolean enabled;
        if (DEBUG.booleanValue()) {
            override = AppContextHolder.getInstance().getOverride(StringTable.decode(""));
            if (!TextUtils.isEmpty(override)) {
                if (override.equals(StringTable.decode(""))) {
                    return true;
                }
                if (override.equals(StringTable.decode(""))) {
                    return false;
                }
            }
        }
        enabled = false;
        try {
            // With a default of 0, a missing setting reads as disabled; only a nonzero value
            // counts as enabled.
            if (Settings.Secure.getInt(AppContextHolder.getContext().getContentResolver(), StringTable.decode(""), 0) != 0) {
                enabled = true;
            }
        } catch (Exception e) {
            if (DEBUG.booleanValue()) {
                e.printStackTrace();
            }
        }
        if (DEBUG.booleanValue()) {
            Log.d(StringTable.decode(""), StringTable.decode("") + enabled);
        }
        return enabled;
    }

    /**
     * Marked for worker threads only; it calls NtpClock.getTime inline and waits for its result.
     */
    @WorkerThread
    public static boolean isClockTampered() {
        long startTime = 0L;
        boolean tampered;
        long networkTime;
        if (DEBUG.booleanValue()) {
            startTime = System.currentTimeMillis();
        }
        tampered = false;
        // A failed clock read counts as not tampered rather than tampered.
        try {
            networkTime = NtpClock.getTime();
        } catch (Exception e) {
            if (DEBUG.booleanValue()) {
                Log.v(StringTable.decode(""), "", e);
            }
            return false;
        }
        // Zero is taken to mean no network time is available, which also gives false.
        if (networkTime == 0) {
            return false;
        }
        // more than five minutes away from the network time
        if (Math.abs(System.currentTimeMillis() - networkTime) > 300000L) {
            // For example, a device clock 400000 ms ahead of or behind the network time gives a
            // difference above 300000 and sets tampered.
            tampered = true;
        }
        if (DEBUG.booleanValue()) {
            long endTime = System.currentTimeMillis();
            Log.v(StringTable.decode(""), StringTable.decode("") + tampered + StringTable.decode("") + (endTime - startTime));
        }
        return tampered;
    }

    /**
     * Settings.Global exists from API 17, hence the annotation; a missing setting defaults to 0
     * and reads as disabled.
     */
    @RequiresApi(api = 17)
    public static boolean isAdbEnabled() {
        boolean enabled;
        enabled = false;
        try {
            if (Settings.Global.getInt(AppContextHolder.getContext().getContentResolver(), StringTable.decode(""), 0) != 0) {
                enabled = true;
            }
        } catch (Exception e) {
            if (DEBUG.booleanValue()) {
                e.printStackTrace();
            }
        }
        if (DEBUG.booleanValue()) {
            Log.d(StringTable.decode(""), StringTable.decode("") + enabled);
        }
        return enabled;
    }

    @RequiresApi(api = 21)
    public static boolean isMissingHardware(Context context) {
        // Without a context neither the package manager nor the camera service can be reached, so
        // the hardware is reported as present.
        if (context == null) {
            Blackhole.consumeObject(StringTable.decode(""));
            return false;
        }
        long startTime = 0;
        if (DEBUG.booleanValue()) {
            startTime = System.currentTimeMillis();
        }
        try {
            // The feature flag and the camera list are both queried before deciding; the hardware
            // counts as present only when the feature is reported and at least one camera id
            // exists, so a device with the feature but an empty camera list returns true.
            boolean hasSystemFeature = context.getPackageManager().hasSystemFeature(StringTable.decode(""));
            boolean hasCamera = ((CameraManager) context.getSystemService(StringTable.decode(""))).getCameraIdList().length >= 1;
            if (hasSystemFeature && hasCamera) {
                if (DEBUG.booleanValue()) {
                    long endTime = System.currentTimeMillis();
                    Log.v(StringTable.decode(""), StringTable.decode("") + (endTime - startTime));
                }
                return false;
            }
            if (DEBUG.booleanValue()) {
                long endTime = System.currentTimeMillis();
                Log.v(StringTable.decode(""), StringTable.decode("") + (endTime - startTime));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isHooked(Throwable throwable) {
        long startTime = 0L;
        boolean hooked;
        if (DEBUG.booleanValue()) {
            startTime = System.currentTimeMillis();
        }
        // ThrowableProbe makes the decision; this method only wraps it with debug timing.
        hooked = new ThrowableProbe(throwable).isHooked();
        if (DEBUG.booleanValue()) {
            long endTime = System.currentTimeMillis();
            Log.v(StringTable.decode(""), StringTable.decode("") + hooked + StringTable.decode("") + (endTime - startTime));
        }
        return hooked;
    }

    public static String readFileContent() {
        long startTime;
        // Only non-empty content is reused; an empty result from a missing or empty file leads to
        // a fresh read on the next call.
        if (!TextUtils.isEmpty(cachedFileContent)) {
            if (DEBUG.booleanValue()) {
                Log.d(StringTable.decode(""), StringTable.decode("") + cachedFileContent);
            }
            return cachedFileContent;
        }
        startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        File file = new File(StringTable.decode(""));
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(file));
            String line;
            // readLine strips line terminators and the lines are appended without separators, so a
            // file holding a and b on two lines yields ab.
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            if (DEBUG.booleanValue()) {
                e.printStackTrace();
            }
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Text read before a failure is kept, so a partly read file yields partial content.
        cachedFileContent = sb.toString();
        if (DEBUG.booleanValue()) {
            Log.d(StringTable.decode(""), StringTable.decode("") + cachedFileContent);
            Log.d(StringTable.decode(""), StringTable.decode("") + (System.currentTimeMillis() - startTime));
        }
        return cachedFileContent;
    }

    public static boolean isLargeScreen() {
        // Masks screenLayout with 15 (Configuration.SCREENLAYOUT_SIZE_MASK) and compares against 3
        // (SCREENLAYOUT_SIZE_LARGE), so large and xlarge (4) screens return true and small (1) or
        // normal (2) screens return false.
        boolean large = (AppContextHolder.getContext().getResources().getConfiguration().screenLayout & 15) >= 3;
        if (DEBUG.booleanValue()) {
            Log.v(StringTable.decode(""), StringTable.decode("") + large);
        }
        return large;
    }

    public static boolean isCharging() {
        String override;
        boolean charging;
        if (DEBUG.booleanValue()) {
            override = AppContextHolder.getInstance().getOverride(StringTable.decode(""));
            if (!TextUtils.isEmpty(override)) {
                if (override.equals(StringTable.decode(""))) {
                    return true;
                }
                if (override.equals(StringTable.decode(""))) {
                    return false;
                }
            }
        }
        charging = false;
        try {
            // registerReceiver with a null receiver only returns the current sticky intent and
            // registers nothing; if there is none the result is null and the exception that
            // follows leaves charging false. An absent extra defaults to -1, which matches neither
            // accepted value.
            int intExtra = AppContextHolder.getContext().registerReceiver(null, new IntentFilter(StringTable.decode(""))).getIntExtra(StringTable.decode(""), -1);
            charging = intExtra == 2 || intExtra == 1;
        } catch (Exception e) {
            if (DEBUG.booleanValue()) {
                e.printStackTrace();
            }
        }
        if (DEBUG.booleanValue()) {
            Log.d(StringTable.decode(""), StringTable.decode("") + charging);
        }
        return charging;
    }

    public static boolean isSecureSettingEnabled() {
        String override;
        boolean enabled;
        if (DEBUG.booleanValue()) {
            override = AppContextHolder.getInstance().getOverride(StringTable.decode(""));
            if (!TextUtils.isEmpty(override)) {
                if (override.equals(StringTable.decode(""))) {
                    return true;
                }
                if (override.equals(StringTable.decode(""))) {
                    return false;
                }
            }
        }
        enabled = false;
        try {
            // Same default-0 reading as the other settings checks: a missing setting is disabled
            // and only a nonzero value is enabled.
            if (Settings.Secure.getInt(AppContextHolder.getContext().getContentResolver(), StringTable.decode(""), 0) != 0) {
                enabled = true;
            }
        } catch (Exception e) {
            if (DEBUG.booleanValue()) {
                e.printStackTrace();
            }
        }
        if (DEBUG.booleanValue()) {
            Log.d(StringTable.decode(""), StringTable.decode("") + enabled);
        }
        return enabled;
    }

    public static boolean hasSuspiciousCertificate() {
        String override;
        String subjectDN;
        String name;
        if (DEBUG.booleanValue()) {
            override = AppContextHolder.getInstance().getOverride(StringTable.decode(""));
            if (!TextUtils.isEmpty(override)) {
                if (override.equals(StringTable.decode(""))) {
                    return true;
                }
                if (override.equals(StringTable.decode(""))) {
                    return false;
                }
            }
        }
        // the key store is only scanned once
        if (certificateChecked) {
            return certificateFound;
        }
        // The flag is set before the scan, so a scan that throws is not repeated and its false
        // result stands.
        certificateChecked = true;
        String[] markers = {StringTable.decode(""), StringTable.decode(""), StringTable.decode(""), StringTable.decode("")};
        try {
            // load(null, null) initializes a key store that needs no input stream or password,
            // after which every alias is enumerated.
            KeyStore keyStore = KeyStore.getInstance(StringTable.decode(""));
            keyStore.load(null, null);
            Enumeration<String> aliases = keyStore.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                // Only aliases with this prefix are inspected; the others are skipped without
                // loading their certificate.
                if (alias.startsWith(StringTable.decode(""))) {
                    X509Certificate x509Certificate = (X509Certificate) keyStore.getCertificate(alias);
                    subjectDN = x509Certificate.getSubjectDN().toString();
                    name = x509Certificate.getIssuerDN().getName();
                    // Each of the four markers is looked for as a substring of both the subject DN
                    // and the issuer name; the first hit records the result and ends the scan, so
                    // later aliases are never examined.
                    for (int i = 0; i < 4; i++) {
                        String marker = markers[i];
                        if (subjectDN.contains(marker) || name.contains(marker)) {
                            if (DEBUG.booleanValue()) {
                                Log.d(StringTable.decode(""), StringTable.decode("") + subjectDN + StringTable.decode("") + name);
                                Log.d(StringTable.decode(""), StringTable.decode("") + marker);
                            }
                            certificateFound = true;
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (DEBUG.booleanValue()) {
                e.printStackTrace();
            }
        }
        if (DEBUG.booleanValue()) {
            Log.d(StringTable.decode(""), StringTable.decode("") + certificateFound);
        }
        // Reaching this point means no marker matched or the scan failed, so the stored result is
        // false.
        return certificateFound;
    }

    public static boolean isSuspiciousEnvironment(Context context) {
        long startTime = 0L;
        boolean suspicious;
        if (DEBUG.booleanValue()) {
            startTime = System.currentTimeMillis();
        }
        // EnvironmentProbe takes the context when it is built and is dropped after giving one
        // answer.
        suspicious = new EnvironmentProbe(context).isSuspicious();
        if (DEBUG.booleanValue()) {
            long endTime = System.currentTimeMillis();
            Log.v(StringTable.decode(""), StringTable.decode("") + suspicious + StringTable.decode("") + (endTime - startTime));
        }
        return suspicious;
    }
}
