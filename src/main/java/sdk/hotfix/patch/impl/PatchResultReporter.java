package sdk.hotfix.patch.impl;

import android.content.Context;

import com.tencent.tinker.lib.reporter.DefaultPatchReporter;

import java.io.File;

/** Tinker's patch reporter: Tinker's default handling, and each patch result reported as a hot-fix event. */
public class PatchResultReporter extends DefaultPatchReporter {
    public PatchResultReporter(Context context) {
        super(context);
    }

    @Override
    public void onPatchResult(File patchFile, boolean success, long cost) {
        super.onPatchResult(patchFile, success, cost);
        StatsReporter.reportEvent("patch", (success ? "applied " : "failed ") + patchFile + " in " + cost + " ms");
    }
}
