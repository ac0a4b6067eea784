package sdk.hotfix.patch.impl;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.File;
import java.util.Properties;

import sdk.common.base.AppContextHolder;
import sdk.hotfix.patch.api.PatchInfo;

/** What the hot-fix check asks of Tinker and the device: ids, versions, digests, whether a patch can go in now. */
public final class PatchSupport {
    private PatchSupport() {
    }

    /** The Tinker id of the base build (the manifest's TINKER_ID meta-data), the patch config's key. */
    public static String getManifestTinkerId() {
        Context context = AppContextHolder.getContext();
        return context == null ? null : ShareTinkerInternals.getManifestTinkerID(context);
    }

    /** A downloaded patch is good when its MD5 (Tinker's patch version) is the version the config asks for. */
    public static boolean isPatchFileValid(File file, PatchInfo patch) {
        return file != null && patch != null && file.isFile()
                && SharePatchFileUtil.verifyFileMd5(file, patch.getBaseVersion());
    }

    /** Tinker can take a patch now: installed, enabled, and no patch service already at work. */
    public static boolean isPatchSupported() {
        Context context = AppContextHolder.getContext();
        return context != null && Tinker.isTinkerInstalled() && Tinker.with(context).isTinkerEnabled()
                && !TinkerServiceInternals.isTinkerPatchServiceRunning(context);
    }

    /** The patch's package meta (assets/package_meta.txt of the patch file), or null. */
    public static Properties readPatchProperties(File file) {
        return ShareTinkerInternals.fastGetPatchPackageMeta(file);
    }

    public static String getFileDigest(File file) {
        return SharePatchFileUtil.getMD5(file);
    }

    /** The patch version Tinker has installed (patch.info's new version; loaded at the next start), or null. */
    public static String getBuildVersion(ApplicationLike applicationLike) {
        if (applicationLike == null || applicationLike.getApplication() == null) {
            return null;
        }
        File dir = SharePatchFileUtil.getPatchDirectory(applicationLike.getApplication());
        if (dir == null) {
            return null;
        }
        String path = dir.getAbsolutePath();
        SharePatchInfo info = SharePatchInfo.readAndCheckPropertyWithLock(
                SharePatchFileUtil.getPatchInfoFile(path), SharePatchFileUtil.getPatchInfoLockFile(path));
        return info == null || TextUtils.isEmpty(info.newVersion) ? null : info.newVersion;
    }

    public static String[] getSupportedAbis() {
        return Build.SUPPORTED_ABIS;
    }

    /**
     * Run while the app is in the background: when Tinker has installed a patch that this process has not
     * loaded, and no activity is started, end the app's processes so that the next start loads the patch.
     */
    public static void runBackgroundWork() {
        ApplicationLike applicationLike = PatchWorker.getInstance().applicationLike;
        if (applicationLike == null || AppContextHolder.isActive()) {
            return;
        }
        String installed = getBuildVersion(applicationLike);
        if (installed == null || installed.equals(TinkerApplicationHelper.getCurrentVersion(applicationLike))) {
            return;
        }
        StatsReporter.reportEvent("restart", installed);
        ShareTinkerInternals.killAllOtherProcess(applicationLike.getApplication());
        Process.killProcess(Process.myPid());
    }
}
