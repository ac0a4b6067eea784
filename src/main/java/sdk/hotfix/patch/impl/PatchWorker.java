/*
 * Runs patch checks on a dedicated handler thread. It reads the stored patch and base versions for
 * this process, decides whether a patch applies, then installs a cached patch file or starts a
 * download. One lazily created instance is the handler callback, the PatchCallback and the owner
 * of the thread, so PatchLoader, scheduleCheck and onPatchFile all feed messages into
 * handleMessage. Messages 2, 3 and 4 run processPatch; message 1 logs startup and, in the main
 * process, starts PatchReceiver's worker and the first check; message 5 sends a check broadcast.
 * lastCheckTime limits checks to one per ten minutes.
 */
package sdk.hotfix.patch.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;
import com.tencent.tinker.entry.ApplicationLike;

import java.io.File;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import sdk.common.base.AppContextHolder;
import sdk.common.core.ConfigStore;
import sdk.core.base.util.HashStrings;
import sdk.hotfix.patch.api.PatchCallback;
import sdk.hotfix.patch.api.PatchInfo;

import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

import app.ads.text.base.StringTable;

public final class PatchWorker implements Handler.Callback, PatchCallback<ApplicationLike> {
    public ApplicationLike applicationLike;
    public String processName;
    public final Handler handler;
    public String cachedVersion;
    public String buildVersion;
    public long lastCheckTime;

    @Nullable
    public final String getProcessName() {
        return processName != null ? processName :
                (processName = PatchSupport.getManifestTinkerId());
    }

    /**
     * The thread starts in the constructor, so the first getInstance call creates it. All
     * handleMessage work runs on that thread.
     */
    public PatchWorker() {
        ShadowHandlerThread thread = new ShadowHandlerThread(StringTable.decode(""),
                StringTable.decode(""));
        ShadowThread.setThreadName(thread, StringTable.decode(""));
        thread.start();
        handler = new Handler(thread.getLooper(), this);
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, on first access, without explicit locking.
     */
    public static final class InstanceHolder {
        public static final PatchWorker INSTANCE = new PatchWorker();
    }

    public static PatchWorker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static void registerLifecycle() {
        PatchReceiver.registerActivityCallbacks();
    }

    public static void registerCleanup() {
        ConfigStore.register(new SendMessageListener(), StringTable.decode(""));
    }

    /**
     * A failed mkdirs is only reported; the path is returned anyway.
     */
    public static File getPatchDir(Context context) {
        File patchDir = new File(context.getFilesDir(), StringTable.decode(""));
        if (!patchDir.exists() && !patchDir.mkdirs()) {
            StatsReporter.reportEvent(StringTable.decode(""), null);
        }
        return patchDir;
    }

    public final PatchInfoImpl buildPatchInfo() {
        // Both versions are read from ConfigStore under keys prefixed with the process name; a
        // null name becomes the text "null" in the key.
        final String processName = getProcessName();

        String patchVersion = ConfigStore.getString(
                StringTable.decode(""), processName + StringTable.decode(""), null);
        String baseVersion = ConfigStore.getString(
                StringTable.decode(""), processName + StringTable.decode(""), null);

        // If either version is missing or empty, the result is null and processPatch stops.
        if (TextUtils.isEmpty(patchVersion) || TextUtils.isEmpty(baseVersion)) {
            return null;
        }

        return new PatchInfoImpl(applicationLike, patchVersion, baseVersion, buildVersion);
    }

    public final void processPatch() {
        final PatchInfoImpl patch = buildPatchInfo();

        if (patch != null) {
            StatsReporter.logPatchInfo(StringTable.decode(""),
                    String.valueOf(patch.needsPatch),
                    patch.patchVersion + StringTable.decode("") + patch.baseVersion +
                            StringTable.decode("") + patch.appVersion +
                            StringTable.decode("") + patch.secondaryVersion);
        }

        // Continues only when needsPatch is true, as computed in PatchInfoImpl.
        if (patch == null || !patch.needsPatch) {
            return;
        }
        final Context context = AppContextHolder.getContext();
        final File sdcard = getPatchDir(context);
        // The file name is a hash of the patch version, so a file from an earlier download of the
        // same version is found again.
        final File file = new File(sdcard, HashStrings.hash(patch.patchVersion));

        // A valid cached file is installed at once. Otherwise the download starts with this worker
        // as listener; its onPatchFile posts message 4, which re-runs processPatch to pick up the
        // file.
        if (PatchSupport.isPatchFileValid(file, patch)) {
            installPatch(file);
        } else {
            PatchDownloader.download(patch, file, this);
            StatsReporter.reportEvent(StringTable.decode(""), patch.baseVersion);
        }
    }

    public final void installPatch(@NonNull File file) {
        // slip mended: the test was inverted, so a patch was applied only when Tinker could not apply one; now a
        // check that cannot apply resets the throttle (lastCheckTime = 0) so the next check tries again
        if (!PatchSupport.isPatchSupported()) {
            lastCheckTime = 0;
            return;
        }
        // The properties are only reported; a null result still goes on to install.
        Properties properties = PatchSupport.readPatchProperties(file);
        StatsReporter.reportEvent(StringTable.decode(""),
                properties != null ? properties.toString() : null);

        // Passes the path to Tinker, which applies the patch through the listener and reporters
        // installed in PatchLoader.setup.
        TinkerInstaller.onReceiveUpgradePatch(AppContextHolder.getContext(), file.getAbsolutePath());
    }

    @Override
    public final void scheduleCheck() {
        // Only the main process checks; calls from other processes are ignored.
        if (!AppContextHolder.isMainProcess()) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        long lc = this.lastCheckTime;
        long interval = TimeUnit.MINUTES.toMillis(10);

        /* Not too frequent. */
        if (lc > 0 && (now - lc) < interval) {
            return;
        }
        this.lastCheckTime = now;

        // Removing a pending message 2 merges a burst of calls into one processPatch, run 5 s
        // after the last accepted call.
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, 5000);
    }

    @Override
    public final void onPatchFile(File file) {
        StatsReporter.reportEvent(StringTable.decode(""),
                PatchSupport.getFileDigest(file));
        // Sent through the handler so processPatch runs on the worker thread, not the caller's.
        handler.sendMessage(handler.obtainMessage(4));
    }

    @Override
    public final boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 1:
                String processName = getProcessName();
                // The build version is computed once, then cached.
                String version = this.cachedVersion != null ? this.cachedVersion :
                        (this.cachedVersion = PatchSupport.getBuildVersion(applicationLike));
                StatsReporter.logEvent(processName, version);
                if (AppContextHolder.isMainProcess()) {
                    PatchReceiver.startWorker();
                    scheduleCheck();
                }
                break;

            case 5:
                PatchReceiver.sendCheckBroadcast();
                break;

            case 2:
            case 3:
            case 4:
                processPatch();
                break;

            // Unknown codes throw on the worker thread, with the code appended to the message.
            default:
                throw new UnsupportedOperationException(
                        new StringBuilder(StringTable.decode(""))
                                .append(msg.what).toString());
        }
        return true;
    }

    public static final class PatchInfoImpl implements PatchInfo {
        public final String patchVersion;
        public final String baseVersion;
        public final String appVersion;
        public String secondaryVersion;
        public final boolean needsPatch;

        public PatchInfoImpl(ApplicationLike applicationLike,
                             String patchVersion, String baseVersion,
                             String secondaryVersion) {
            this.patchVersion = patchVersion;
            this.baseVersion = baseVersion;
            this.appVersion = TinkerApplicationHelper.getCurrentVersion(applicationLike);
            this.secondaryVersion = secondaryVersion;

            // True only when both versions are present and the base version differs from the
            // current app version and from secondaryVersion; a comparison is skipped when that
            // value is empty. Example: base 1.0 and app 1.1 give true, while app 1.0 gives false.
            this.needsPatch = !TextUtils.isEmpty(patchVersion) &&
                    !TextUtils.isEmpty(baseVersion) &&
                    (TextUtils.isEmpty(appVersion) || !appVersion.equals(baseVersion)) &&
                    (TextUtils.isEmpty(secondaryVersion) ||
                            !secondaryVersion.equals(baseVersion));
        }

        @Override
        public final String getPatchVersion() {
            return patchVersion;
        }

        @Override
        public final String getBaseVersion() {
            return baseVersion;
        }

        @Override
        public final String toString() {
            return "";
        }
    }
}
