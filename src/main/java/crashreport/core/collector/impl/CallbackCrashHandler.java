/*
 * Lets an optional CrashCallback claim a crash: onCrash returns HANDLED only when the callback is
 * set and returns true, and CONTINUE otherwise.
 */
package crashreport.core.collector.impl;

import sdk.crash.report.CrashCallback;
import sdk.crash.report.CrashPlugin;
import sdk.crash.report.CrashReport;

public class CallbackCrashHandler extends CrashPlugin {

    public CrashCallback callback;

    @Override
    public Result onCrash(Thread t, Throwable e) {
        if (callback != null && callback.onCrash(t, e)) {
            return Result.HANDLED;
        }
        return Result.CONTINUE;
    }

    /**
     * Notifies the callback, if one is set, when this plugin's report step runs.
     */
    @Override
    public void fillReport(CrashReport config, Thread t, Throwable e) {
        if (callback != null) {
            callback.onCallbacksDone();
        }
    }
}
