/*
 * Crash hook: onCrash returns true to claim a crash, and onCallbacksDone is a separate
 * notification.
 */
package sdk.crash.report;

public interface CrashCallback {
    boolean onCrash(Thread t, Throwable e);

    void onCallbacksDone();
}
