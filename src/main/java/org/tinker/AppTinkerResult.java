package org.tinker;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerServiceInternals;

import java.io.File;

import sdk.hotfix.patch.impl.StatsReporter;

/**
 * The service Tinker hands a patch result to. It ends the patch process, deletes the downloaded patch once it
 * is applied and reports the result; unlike Tinker's default it does not kill the app: the patch is loaded at
 * the next start (PatchReceiver restarts the app once it has been in the background).
 */
public class AppTinkerResult extends DefaultTinkerResultService {
    @Override
    public void onPatchResult(PatchResult result) {
        if (result == null) {
            return;
        }
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());
        if (result.isSuccess && result.rawPatchFilePath != null) {
            deleteRawPatchFile(new File(result.rawPatchFilePath));
        }
        StatsReporter.reportEvent("result", result.isSuccess + " " + result.patchVersion);
    }
}
