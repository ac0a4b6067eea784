/*
 * Starts the Tinker-based hot patch flow and sends native library loads through installed patches
 * first. install hooks activity lifecycle tracking. setup runs once: it installs Tinker with its
 * reporters and listener, registers the broadcast receivers, posts message 1 to the PatchWorker
 * thread and publishes the worker as the callback. start runs once and, in the main process,
 * registers a config listener. The two AtomicBoolean flags make setup and start run at most once
 * and let other classes ask whether setup has begun.
 */
package sdk.hotfix.patch;

import sdk.common.base.AppContextHolder;
import sdk.common.core.config2.ComponentRegistry;
import sdk.hotfix.patch.impl.PatchEventReporter;
import sdk.hotfix.patch.impl.PatchReceiver;
import sdk.hotfix.patch.impl.PatchResultReporter;
import sdk.hotfix.patch.impl.PatchSupport;
import sdk.hotfix.patch.impl.PatchWorker;
import sdk.hotfix.patch.impl.PatchWorkerFallbackListener;

import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.util.UpgradePatchRetry;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.listener.DefaultPatchListener;

import app.ads.text.base.StringTable;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.tinker.entry.ApplicationLike;

import java.util.concurrent.atomic.AtomicBoolean;

import org.tinker.AppTinkerResult;

public class PatchLoader {
    /**
     * Set at the start of the first setup call; PatchReceiver.onActivityStopped returns early
     * while it is false.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    public static AtomicBoolean checkStarted = new AtomicBoolean(false);

    public static boolean isInitialized() {
        return initialized.get();
    }

    public static boolean isChecked() {
        return checkStarted.get();
    }

    public static void install(ApplicationLike applicationLike) {
        PatchWorker.getInstance().registerLifecycle();
    }

    public static void setup(ApplicationLike applicationLike) {
        // compareAndSet lets only one caller through, even across threads, so Tinker is never
        // installed twice and the receivers are never registered twice.
        if (!initialized.compareAndSet(false, true)) {
            return;
        }

        PatchWorker patchWorker = PatchWorker.getInstance();
        Context context = AppContextHolder.getContext();

        // Stored before message 1 is posted, because the worker's handleMessage reads
        // applicationLike to get the build version.
        patchWorker.applicationLike = applicationLike;

        UpgradePatchRetry.getInstance(context).setRetryEnable(true);
        TinkerInstaller.install(applicationLike, new PatchEventReporter(context),
                new PatchResultReporter(context), new DefaultPatchListener(context),
                AppTinkerResult.class, new UpgradePatch());

        // Setup fallback native library loader
        ComponentRegistry.setReporter(new PatchWorkerFallbackListener(patchWorker));

        PatchReceiver.registerReceivers();

        // Message 1 makes the worker thread log the process and version. In the main process it
        // also starts PatchReceiver's worker thread and schedules the first check.
        patchWorker.handler.sendEmptyMessage(1);

        // PatchReceiver reaches scheduleCheck through this holder, so the callback is only
        // available from this point on.
        PatchCallbackHolder.setCallback(PatchWorker.getInstance());
    }

    public static void start() {
        // Run only once
        if (!checkStarted.compareAndSet(false, true)) {
            return;
        }
        // Only check patch in main process.
        if (AppContextHolder.isMainProcess()) {
            PatchWorker worker = PatchWorker.getInstance();
            worker.registerCleanup();
        }
    }

    public static void loadLibrary(String name) {
        // Without an applicationLike, meaning setup has not stored one yet, the ABI loop is
        // skipped and the system loader is used. Otherwise each non-empty ABI is tried in order,
        // and the first one Tinker loads ends the call.
        ApplicationLike appLike = PatchWorker.getInstance().applicationLike;
        if (appLike != null) {
            String[] abis = PatchSupport.getSupportedAbis();
            if (abis != null) {
                for (String abi : abis) {
                    if (!TextUtils.isEmpty(abi) && TinkerApplicationHelper.loadLibraryFromTinker(
                            appLike, StringTable.decode("").concat(String.valueOf(abi)), name)) {
                        return;
                    }
                }
            }
        }
        // Reached when no patch supplied the library, including when the ABI list is null or
        // empty.
        System.loadLibrary(name);
    }
}
