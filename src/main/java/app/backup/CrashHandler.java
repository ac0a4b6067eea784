/*
 * Installs a process-wide uncaught exception handler. On a crash it stores crash timing in
 * preferences and asks the registered callbacks whether to stop or kill. Otherwise it builds a
 * report archive, hands it to a recovery service or upload activity, writes it to disk and kills
 * the process. initialize must run once on the main thread: it creates the singleton, and
 * installHandler saves the previous default handler, creates the RecoveryManager dispatcher and
 * posts startup work to the main looper. Non-fatal exceptions go through captureException, which
 * reuses the same report building and sending path.
 */
package app.backup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.config.RecoveryConfig;
import app.crash.model.CrashReport2;
import app.handler.DownloadCallback;
import app.util.CommonUtils;
import crashkit.core.callback.CrashCallback;
import sdk.crash.report.CrashConfig;
import org.crashrecovery.service.CrashRecoveryService;
import org.crashrecovery.service.CrashUploadActivity;
import tasks.BackgroundTask;
import tasks.TaskContinuation;
import app.ads.text.base.StringTable;

/**
 * Serves as the default uncaught exception handler; the live instance is kept in the static
 * instance field and is created only through initialize.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Wall-clock and uptime seconds recorded by installHandler; both stay -1 until the handler is
     * installed.
     */
    public static long startTimeSeconds = -1;
    public static long startUptimeSeconds = -1;

    /**
     * Set before the instance is built, so a later call returns early even if construction or
     * installation threw.
     */
    public static boolean installed;

    public final Context appContext;
    /**
     * The handler that was default before installHandler replaced it; handleCrash forwards
     * repeated quick crashes to it, but skips it if it is itself a CrashHandler so the crash is
     * not handled twice.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Created in installHandler and null before that; sendReport wraps its scheduleCheck call in a
     * catch, so a crash reported earlier still completes.
     */
    public RecoveryManager dispatcher;
    public List<CrashCallback> callbacks;
    public RecoveryConfig config;
    /**
     * Set on the main looper from the stored version check; it stays false until that posted work
     * runs, which also decides whether the 30-second cleanup clears stale files.
     */
    public static boolean sendAllowed;
    /**
     * Counts crashes this instance processed that no callback claimed; handleCrash uses it to tell
     * the first quick repeat from later ones.
     */
    @VisibleForTesting
    public int crashCount = 0;

    @VisibleForTesting
    public static CrashHandler instance;

    /**
     * Returns silently when called off the main thread or after an earlier call, so only the first
     * main-thread call installs the handler.
     */
    public static void initialize(RecoveryConfig config) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return;
        }

        if (installed) {
            return;
        }

        installed = true;
        instance = new CrashHandler(config.getApplication(), config);
        instance.installHandler();
    }

    public static void loadNativeModule(CrashHandler h) {
        h.callNativeInit();
    }

    public static Context getContext(CrashHandler h) {
        return h.appContext;
    }

    public static void putReportExtra(Intent intent, CommonUtils.ReportType st, BackupArchive backup, RecoveryConfig cfg) {
        CrashReport2 r = buildReport(st, backup, cfg);
        intent.putExtra(StringTable.decode(""), r);
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.dataSize();
    }

    /**
     * Finds a class and a method by name through reflection and invokes it with the context, the
     * recovery directory path and the current process name; a missing class is ignored, and any
     * other failure goes to logInternalError.
     */
    public final void callNativeInit() {
        try {
            Class<?> c = Class.forName(StringTable.decode(""));
            Method m = c.getDeclaredMethod(StringTable.decode(""), Context.class, String.class, String.class);
            m.invoke(c, appContext, CrashFiles.getRecoveryDir(appContext).getAbsolutePath(), CommonUtils.getProcessName());
        }
        catch (ClassNotFoundException e) {
            // the native module is optional
        }
        catch (Throwable e) {
            logInternalError(e);
        }
    }

    public static void logInternalError(Throwable error) {
        // internal errors are ignored
    }

    /**
     * Copies identity fields from the config into a new report; osVersion takes the version name
     * and deviceModel the version code as text, so code 42 becomes "42".
     */
    public static CrashReport2 buildReport(CommonUtils.ReportType type, BackupArchive archive, RecoveryConfig config) {
        CrashReport2 report = new CrashReport2();
        report.processName = config.getProcessName();
        report.packageName = config.getPackageName();
        report.stackTrace = CommonUtils.getSourceLabel(config.getAppPackageName(), type);
        report.osVersion = config.getVersionName();
        report.deviceModel = String.valueOf(config.getVersionCode());
        report.appVersion = CrashConfig.getAppVersion(config);
        report.timestamp = CrashConfig.getTimestamp(config);
        report.crashInfo = archive;
        return report;
    }

    public static void sendReport(CrashHandler h, BackupArchive archive, CommonUtils.ReportType st) {
        h.sendReport(archive, st);
    }

    public static RecoveryManager getDispatcher(CrashHandler h) {
        return h.dispatcher;
    }

    public static RecoveryConfig getConfig(CrashHandler h) {
        return h.config;
    }

    public CrashHandler(Context context, RecoveryConfig config) {
        appContext = context;
        this.config = config;
        callbacks = config.getCallbacks();
    }

    /**
     * Returns without installing when isOwnProcess reports the recovery process, so the handler is
     * installed only in other processes.
     */
    public static void initIfOwnProcess(final RecoveryConfig config) {
        if (isOwnProcess(config.getCurrentProcessName())) {
            return;
        }
        initialize(config);
    }

    /**
     * A null name is replaced by the one CommonUtils looks up; an empty name never counts as the
     * recovery process.
     */
    public static boolean isOwnProcess(@Nullable String processName) {
        if (processName == null) {
            processName = CommonUtils.getProcessName();
        }
        return !TextUtils.isEmpty(processName)
                && StringTable.decode("").equals(processName);
    }

    /**
     * Replaces the current default handler with a DownloadCallback wrapper built from the
     * instance's config. With no default handler it only logs. With no instance or config it logs
     * and, outside the recovery process, throws AssertionError. The current handler's class name
     * decides which of two warnings is logged first.
     */
    public static void wrapDefaultHandler() {
        Thread.UncaughtExceptionHandler h = Thread.getDefaultUncaughtExceptionHandler();
        if (h == null) {
            Log.w(StringTable.decode(""), StringTable.decode(""));
            return;
        }

        CrashHandler i = instance;
        if (i != null && i.config != null) {
            RecoveryConfig config = i.config;
            String w = h.getClass().getName();
            if (w.contains(StringTable.decode(""))) {
                Log.w(StringTable.decode(""), StringTable.decode("") + w);
            }
            else {
                Log.w(StringTable.decode(""), StringTable.decode("") + w);
            }

            Thread.setDefaultUncaughtExceptionHandler(DownloadCallback.wrap(h, config));
            return;
        }

        Log.w(StringTable.decode(""), StringTable.decode(""));
        if (!isOwnProcess(null)) {
            throw new AssertionError(StringTable.decode(""));
        }
    }

    /** Reports are made once the capture is set up, and not in the recovery process itself. */
    public static boolean shouldReport(String processName) {
        return instance != null && !isOwnProcess(processName);
    }

    /**
     * Requires initialize to have set instance; called earlier, it throws NullPointerException.
     */
    public static void reportException(Throwable error) {
        instance.captureException(error);
    }

    /**
     * Asks every callback in order, and a throwing callback counts as DEFAULT. Any HANDLED makes
     * the result HANDLED. Any KILL kills the process only after all callbacks ran, so the results
     * DEFAULT, KILL, HANDLED run all three and then kill before returning.
     */
    public final CrashCallback.Result notifyHandlers(Thread t, Throwable e) {
        boolean stop = false, kill = false;
        for (CrashCallback h : callbacks) {
            CrashCallback.Result action = CrashCallback.Result.DEFAULT;
            try {
                action = h.onUncaughtException(t, e);
            } catch (Throwable ignored) {}

            switch (action) {
                case HANDLED:
                    stop = true;
                    break;

                case KILL:
                    kill = true;
                    break;

                case DEFAULT:
                    break;
            }
        }

        if (kill) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        return stop ? CrashCallback.Result.HANDLED : CrashCallback.Result.DEFAULT;
    }

    /**
     * Tells each callback the crash was processed, swallowing exceptions so one failing callback
     * cannot skip the rest.
     */
    public final void notifyCallbacksDone() {
        for (CrashCallback h : callbacks) {
            try {
                h.onHandled();
            } catch (Throwable ignored) {
                // ignore
            }
        }
    }

    /**
     * Decides what uncaughtException does next. HANDLED leaves the process alive. KILL kills at
     * once. DEFAULT means a report was sent and the process is killed after a delay.
     */
    @VisibleForTesting
    public CrashCallback.Result handleCrash(Thread t, Throwable e) {
        long ts = System.currentTimeMillis();
        // Reads the previous crash time, 0 when none is stored, then stores the current time
        // before taking the difference.
        long last = PrefsStore.getLong(appContext, StringTable.decode(""), 0);
        PrefsStore.saveTimestamp(appContext, ts);
        // ts now holds the gap since the previous crash: a crash at 8000 ms after one at 1000 ms
        // gives 7000, which is quick. With nothing stored, the gap is the full epoch time and is
        // never quick.
        ts = ts - last;
        // a crash within ten seconds of the previous one counts as a quick repeat
        boolean quick = ts <= 10_000;
        recordRecovery(ts, quick);

        CrashCallback.Result action = notifyHandlers(t, e);
        if (action == CrashCallback.Result.HANDLED) {
            return action;
        }

        // A null throwable or a quick repeat skips the report. The first such crash of this
        // instance returns KILL. Later ones are passed to the previous handler and return HANDLED.
        crashCount += 1;
        if (e == null || quick) {
            if (crashCount == 1) {
                return CrashCallback.Result.KILL;
            }

            if (defaultHandler != null && !(defaultHandler instanceof CrashHandler)) {
                defaultHandler.uncaughtException(t, e);
            }
            return CrashCallback.Result.HANDLED;
        }

        // The report is sent before the archive is written to disk, and callbacks are told last,
        // only on this full path.
        BackupArchive r = createReport(t, e);
        sendReport(r, CommonUtils.ReportType.CRASH);
        writeArchive(r);

        notifyCallbacksDone();
        return CrashCallback.Result.DEFAULT;
    }

    @VisibleForTesting
    public void recordRecovery(long duration, boolean quick) {
        String processName = CommonUtils.getProcessName();
        String name = StringTable.decode("") + processName;
        int crashCount = PrefsStore.getInt(appContext, name, 0);
        // This local shadows the crashCount field, which is left unchanged here.
        crashCount = quick? crashCount + 1: 0;
        PrefsStore.putInt(appContext, name, crashCount);
        if (crashCount > 10) {
            return;
        }

        try {
            Bundle e = new Bundle();
            e.putString(StringTable.decode(""), processName);
            e.putLong(StringTable.decode(""), duration);
            EventLogger.log(67301749, e);
        }
        catch (Throwable e) {}
    }

    /**
     * Writes into a directory named after the archive's file and gives up if that directory cannot
     * be created. The optional entry is written only when present, and its failure is caught on
     * its own so the main buffer is still written. The writer must be an EntryBuffer, or the cast
     * throws and is swallowed.
     */
    public final void writeArchive(BackupArchive backup) {
        try {
            String name = backup.getFile().getName();
            File dir = new File(CrashFiles.getFilesDirFile(appContext, true), name);

            if (!dir.exists() && !dir.mkdir()) {
                return;
            }

            try {
                byte[] r = backup.getWriter().getEntry(StringTable.decode(""));
                if (r != null) {
                    CommonUtils.writeToFile(r, new File(dir, StringTable.decode("")));
                }
            }
            catch (Throwable e) {}

            CommonUtils.writeToFile(
                    ((BackupArchive.EntryBuffer) backup.getWriter()).toByteArray(),
                    new File(dir, StringTable.decode(""))
            );
        }
        catch (Throwable ignored) {}
    }

    /**
     * Uses the service when the upload activity is disabled or the type is EXCEPTION, and the
     * activity otherwise. A failed start returns before the dispatcher check. A successful one
     * schedules the check with zero delay.
     */
    public final void sendReport(BackupArchive backup, CommonUtils.ReportType st) {
        if (!config.isUploadActivityEnabled() || st == CommonUtils.ReportType.EXCEPTION) {
            Intent intent = new Intent(appContext, CrashRecoveryService.class);
            putReportExtra(intent, st, backup, config);

            try {
                appContext.startService(intent);
            }
            catch (Throwable e) {
                return;
            }
        }
        else {
            Intent intent = new Intent(appContext, CrashUploadActivity.class);
            // Required because appContext is not an activity, and an activity started from such a
            // context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            putReportExtra(intent, st, backup, config);

            try {
                appContext.startActivity(intent);
            }
            catch (Throwable e) {
                return;
            }
        }

        try {
            dispatcher.scheduleCheck(0);
        }
        catch (Throwable ignored) {}
    }

    public final void captureException(Throwable e) {
        // Throwables whose class name starts with the given prefix are reported at once on the
        // calling thread as DIRECT. Others are reported only when preferences enable it: the
        // report is built on a background task, sent as EXCEPTION, and a further check is
        // scheduled after 20 seconds.
        if (e.getClass().getName().startsWith(StringTable.decode(""))) {
            BackupArchive backup = createReport(Thread.currentThread(), e);
            sendReport(backup, CommonUtils.ReportType.DIRECT);
        }
        else if (PrefsStore.isEnabled(appContext)) {
            BackgroundTask.callInBackground(new Callable<Void>() {
                @Override
                public Void call() {
                    BackupArchive backup = createReport(null, e);
                    sendReport(CrashHandler.this, backup, CommonUtils.ReportType.EXCEPTION);
                    getDispatcher(CrashHandler.this).scheduleCheck(20_000);
                    return null;
                }
            });
        }
    }

    @VisibleForTesting
    public BackupArchive createReport(Thread t, Throwable e) {
        BackupArchive r = CrashReportFactory.create(appContext, e);
        for (CrashCallback h : callbacks) {
            try {
                h.onReportCreated(r, t, e);
            }
            catch (Throwable ignored) {}
        }
        return r;
    }

    /**
     * The previous default is read before it is replaced so handleCrash can forward to it. Work
     * needing the version check, the native module and file cleanup is posted to the main looper
     * rather than run inline.
     */
    public final void installHandler() {
        startTimeSeconds = System.currentTimeMillis() / 1000;
        startUptimeSeconds = SystemClock.uptimeMillis() / 1000;

        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // When wrapping is enabled, a DownloadCallback wrapper around this instance is installed
        // instead of the instance itself.
        Thread.UncaughtExceptionHandler wrapper = config.isHandlerWrappingEnabled() ? DownloadCallback.wrap(this, config.getWrapperConfig()) : this;
        Thread.setDefaultUncaughtExceptionHandler(wrapper);
        dispatcher = new RecoveryManager(appContext, config);

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int code = getConfig(CrashHandler.this).getVersionCode();
                // A failed version check schedules a dispatcher check after five seconds.
                // Otherwise the current time is saved.
                sendAllowed = PrefsStore.checkVersion(getContext(CrashHandler.this), getConfig(CrashHandler.this).getVersionName(), code);
                if (!sendAllowed) {
                    getDispatcher(CrashHandler.this).scheduleCheck(5_000);
                }
                else {
                    PrefsStore.saveTimestamp(getContext(CrashHandler.this), System.currentTimeMillis());
                }

                BackgroundTask.callInBackground(new Callable<Void>() {
                    @Override
                    public Void call() {
                        // Reads the static instance, which initialize sets before it calls
                        // installHandler.
                        loadNativeModule(instance);
                        return null;
                    }
                });

                // After 30 seconds, old files are always deleted, and stale files are cleared only
                // when the version check passed.
                BackgroundTask.delay(TimeUnit.SECONDS.toMillis(30))
                        .continueWith(new TaskContinuation<Void, Void>() {
                            @Override
                            public Void then(BackgroundTask<Void> sessionTask) {
                                try {
                                    CrashFiles.deleteOldFiles(getContext(CrashHandler.this));
                                    if (sendAllowed) {
                                        CrashFiles.clearStaleFiles(getContext(CrashHandler.this));
                                    }
                                } catch (Throwable ignored) {}
                                return null;
                            }
                        });
            }
        });
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e(StringTable.decode(""), StringTable.decode(""));
        Log.e(StringTable.decode(""), (t != null? StringTable.decode("") + t.getId(): StringTable.decode("")), e);

        CrashCallback.Result action = CrashCallback.Result.KILL;
        try {
            action = handleCrash(t, e);
        } catch (Throwable le) {
            if (config.isEventLoggingEnabled()) {
                try {
                    Bundle b = new Bundle();
                    b.putString(StringTable.decode(""), StringTable.decode(""));
                    b.putString(StringTable.decode(""), CommonUtils.getProcessName());
                    b.putString(StringTable.decode(""), le.getClass().getName());
                    EventLogger.log(67247477, b);
                } catch (Throwable ignored) {}
            }
        }

        Log.e(StringTable.decode(""), StringTable.decode(""));

        switch (action) {
            case KILL:
                android.os.Process.killProcess(android.os.Process.myPid());
                break;

            case DEFAULT:
                try {
                    Thread.sleep(3_000);
                }
                catch (Throwable ignored) {}
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
        }
    }
}
