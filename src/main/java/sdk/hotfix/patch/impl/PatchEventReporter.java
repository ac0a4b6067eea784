package sdk.hotfix.patch.impl;

import android.content.Context;

import com.tencent.tinker.lib.reporter.DefaultLoadReporter;

import java.io.File;

/** Tinker's load reporter: Tinker's default handling, and each load result reported as a hot-fix event. */
public class PatchEventReporter extends DefaultLoadReporter {
    public PatchEventReporter(Context context) {
        super(context);
    }

    @Override
    public void onLoadResult(File patchDirectory, int loadCode, long cost) {
        super.onLoadResult(patchDirectory, loadCode, cost);
        StatsReporter.reportEvent("load", loadCode + " in " + cost + " ms");
    }
}
