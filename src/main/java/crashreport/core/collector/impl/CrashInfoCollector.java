/*
 * Fills a crash report's fields with package, device, signing, stack-trace and timing details,
 * using the Context and InfoProvider given at construction. fillReport drives the work: it writes
 * fields directly and builds a short summary in a StringBuilder. It then calls the build,
 * app-version and runtime helpers in that order and logs the summary last. Most lookups sit in
 * their own try blocks that swallow any Throwable, so one failing source leaves only its own
 * fields unset.
 */
package crashreport.core.collector.impl;

import sdk.core.base.util.DeviceInfo;
import sdk.crash.report.CrashConfig;
import sdk.crash.report.CrashPlugin;
import sdk.crash.report.CrashReport;

import app.ads.text.base.StringTable;
import app.backup.CrashHandler;
import app.backup.PrefsStore;
import app.util.CrashUtils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.TimeZone;

public class CrashInfoCollector extends CrashPlugin {

    /**
     * getCurrentTimeSeconds must return a decimal string for collectRuntimeInfo to compute a
     * running time. getUserId is called twice per report.
     */
    public interface InfoProvider {

        String getCurrentTimeSeconds();

        String getUserId();

        String getDeviceId();

        String getChannelId();
    }

    /**
     * This key is shared by the normal stack trace and by the fallback text written when printing
     * the trace fails.
     */
    public static final String STACK_TRACE_KEY = StringTable.decode("");
    public Context context;
    public InfoProvider provider;

    public CrashInfoCollector(Context context, InfoProvider provider) {
        this.context = context;
        this.provider = provider;
    }

    /**
     * Parses each signature's bytes as an X.509 certificate and appends its issuer name followed
     * by a decoded separator, then trims the result. An empty array gives an empty string, and any
     * failure returns null.
     */
    public final String getCertIssuers(Signature[] sigs) {
        try {
            final CertificateFactory certFactory = CertificateFactory.getInstance(StringTable.decode(""));
            final StringBuilder issuers = new StringBuilder();
            for (Signature sig : sigs) {
                issuers.append(((X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(sig.toByteArray())))
                        .getIssuerDN().toString());
                issuers.append(StringTable.decode(""));
            }
            return issuers.toString().trim();
        } catch (final Throwable t) {
        }
        return null;
    }

    /**
     * Reads package info twice, each time under a decoded package name and field key. The inner
     * try lets the second lookup still run when the first throws, and the outer try swallows a
     * failure of the second.
     */
    public final void collectAppVersion(final CrashReport.ReportFields fields) {
        try {
            final PackageManager pm = context.getPackageManager();
            try {
                final PackageInfo pi = pm.getPackageInfo(
                            StringTable.decode(""),
                        0
                );
                final String versionName = pi.versionName + StringTable.decode("") + pi.versionCode;
                fields.put(StringTable.decode(""), versionName);
            } catch (Throwable t) {
            }
            final PackageInfo pi = pm.getPackageInfo(
                        StringTable.decode(""), 0);
            final String versionName = pi.versionName + StringTable.decode("") + pi.versionCode;
            fields.put(StringTable.decode(""), versionName);
        } catch (final Throwable t) {
        }
    }

    public final void collectRuntimeInfo(final CrashReport config) {
        try {
            final CrashReport.ReportFields fields = config.getFields();
            final String timeSeconds = provider.getCurrentTimeSeconds();
            fields.put(StringTable.decode(""), timeSeconds);
            fields.put(StringTable.decode(""), String.valueOf(CrashHandler.startTimeSeconds));
            fields.put(StringTable.decode(""), String.valueOf(CrashHandler.startUptimeSeconds));
            final String reportSent = CrashHandler.sendAllowed ? StringTable.decode("") : StringTable.decode("");
            fields.put(StringTable.decode(""), String.valueOf(reportSent));
            // Long division truncates, so a stored 1500999 becomes 1500.
            final long installTime = PrefsStore.getTimestamp(context) / 1000L;
            fields.put(StringTable.decode(""), String.valueOf(installTime));

            // The value stays -2 when the provider time is not a parsable long. It is -1 when
            // either time is 1 or less, and otherwise the difference, e.g. 5000 - 4200 = 800.
            long runningSeconds = -2L;
            try {
                long currentTime = Long.parseLong(timeSeconds);
                runningSeconds = (currentTime > 1L && CrashHandler.startTimeSeconds > 1L) ? (currentTime - CrashHandler.startTimeSeconds) :
                        -1L;
            } catch (NumberFormatException ignored) {
            }
            fields.put(StringTable.decode(""), String.valueOf(runningSeconds));
        } catch (final Throwable t) {
        }
    }

    @Override
    public void fillReport(CrashReport config, Thread t, Throwable e) {
        // Collects the version tag, custom data, user id, version code and signature encoding for
        // the single log line at the end. 400 is only an initial capacity.
        final StringBuilder logBuilder = new StringBuilder(400);
        final CrashReport.ReportFields fields = config.getFields();
        final String packageName = context.getPackageName();
        fields.put(StringTable.decode(""), packageName);
        fields.put(StringTable.decode(""), CrashConfig.getProviderInfo(provider));
        fields.put(StringTable.decode(""), context.getApplicationInfo().dataDir);
        fields.put(StringTable.decode(""), TimeZone.getDefault().getDisplayName());
        fields.put(StringTable.decode(""), CrashUtils.getVersionTag());
        fields.put(StringTable.decode(""), StringTable.decode(""));
        // Joins a stored string value and a stored int, with -1 passed as the int's default, using
        // a decoded separator.
        fields.put(StringTable.decode(""),
                PrefsStore.getValue(context, StringTable.decode(""))
                        + StringTable.decode("")
                        + PrefsStore.getInt(context, StringTable.decode(""), -1)
        );
        fields.put(StringTable.decode(""), CrashUtils.getVersionTag());
        logBuilder.append(StringTable.decode("")).append(CrashUtils.getVersionTag());
        fields.put(StringTable.decode(""), String.valueOf(PrefsStore.getCrashCount(context)));
        try {
            final String deviceInfo = DeviceInfo.describe(context);
            fields.put(StringTable.decode(""), deviceInfo);
        } catch (final Throwable ignored) {
        }
        try {
            final StringWriter sw = new StringWriter();
            final PrintWriter pw = new PrintWriter(sw);
            // Prints the throwable, then walks getCause() and prints each cause in turn into the
            // same writer, so the field holds all of them in sequence.
            e.printStackTrace(pw);
            Throwable cause = e;
            while (null != (cause = cause.getCause())) {
                cause.printStackTrace(pw);
            }
            final String traceStr = sw.toString();
            pw.close();
            fields.put(STACK_TRACE_KEY, traceStr);
        } catch (final Throwable traceEx) {
            // If building the trace fails, the field gets a decoded prefix plus the trace of that
            // secondary failure, so the key is still set.
            final StringWriter sw = new StringWriter();
            final PrintWriter pw = new PrintWriter(sw);
            traceEx.printStackTrace(pw);
            fields.put(STACK_TRACE_KEY, StringTable.decode("") + sw.toString());
            pw.close();
        }
        fields.put(StringTable.decode(""), String.valueOf(CrashUtils.getContextInfo(context)));
        final String customData = CrashConfig.getCustomData(provider);
        // Custom data is stored only when it is neither null nor empty, but it is appended to the
        // log summary either way.
        if (!TextUtils.isEmpty(customData)) {
            fields.put(StringTable.decode(""), customData);
        }
        fields.put(StringTable.decode(""), provider.getUserId());
        logBuilder.append(StringTable.decode("")).append(customData);
        logBuilder.append(StringTable.decode("")).append(provider.getUserId());
        // One try covers all package-manager details. A failure skips the remaining signing and
        // APK fields but not the helper calls that follow.
        try {
            final PackageManager pm = context.getPackageManager();
            final PackageInfo pi =
                    pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // 安装来源
            final String installer = pm.getInstallerPackageName(packageName);
            // getInstallerPackageName can return null, and that value is passed to put as is.
            fields.put(StringTable.decode(""), installer);
            if (null != pi) {
                fields.put(StringTable.decode(""), String.valueOf(pi.versionCode));
                logBuilder.append(StringTable.decode("")).append(pi.versionCode);
                // True only when the FLAG_SYSTEM bit is set in the application flags.
                final boolean isSystemApp = (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
                // 是否系统应用
                fields.put(StringTable.decode(""), String.valueOf(isSystemApp));
                try {
                    // Encoding failures are caught here so that the issuer and APK digest fields
                    // below still get written.
                    String issuers = CrashUtils.encodeSignature(CrashUtils.signatureBytes(pi.signatures));
                    fields.put(StringTable.decode(""), issuers);
                    logBuilder.append(StringTable.decode("")).append(issuers);
                } catch (final Throwable ignored) {
                }
                try {
                    // String.valueOf turns a null from getCertIssuers into the text "null" before
                    // it is URL-encoded with a decoded charset name.
                    fields.put(StringTable.decode(""), URLEncoder.encode(String.valueOf(getCertIssuers(pi.signatures)),
                            StringTable.decode("")));
                } catch (final Throwable ignored) {
                }
                // The digest is taken only for a readable regular file. An empty source path or an
                // unreadable file gets a decoded placeholder instead.
                if (TextUtils.isEmpty(pi.applicationInfo.publicSourceDir)) {
                    fields.put(StringTable.decode(""), StringTable.decode(""));
                } else {
                    final File apkFile = new File(pi.applicationInfo.publicSourceDir);
                    if (apkFile.isFile() && apkFile.canRead()) {
                        fields.put(StringTable.decode(""), String.valueOf(CrashUtils.fileDigest(apkFile)));
                    } else {
                        fields.put(StringTable.decode(""), StringTable.decode(""));
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // Each helper guards itself, so these calls run even when the package-manager block
        // failed.
        collectBuildInfo(config);
        collectAppVersion(config.getFields());
        collectRuntimeInfo(config);
        // Logged last, so the line includes every part appended above.
        Log.e(StringTable.decode(""), logBuilder.toString());
    }

    public final void collectBuildInfo(final CrashReport config) {
        try {
            final CrashReport.ReportFields fields = config.getFields();
            fields.put(StringTable.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            fields.put(StringTable.decode(""), Build.MODEL);
            fields.put(StringTable.decode(""), String.valueOf(Build.MANUFACTURER));
            fields.put(StringTable.decode(""), Build.CPU_ABI);
        } catch (final Throwable t) {
        }
    }
}
