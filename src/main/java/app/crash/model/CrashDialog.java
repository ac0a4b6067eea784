/*
 * Shows the crash-recovery prompts as a non-cancelable DialogFragment. The kind of dialog is
 * picked by dialogType, and the crash data comes from a CrashReport2 carried in the fragment
 * arguments. show packs both values into the arguments, onCreate reads them back (falling back to
 * the bundle written by onSaveInstanceState), and onCreateDialog builds the crash prompt, the
 * upload-in-progress dialog or the restart dialog. Choosing to send a report swaps in the
 * uploading dialog and starts ReportUploadTask, which later shows the success or failure dialog.
 * The other buttons either clean stored crash files on a worker thread before the process is
 * killed, or finish the activity and kill it at once.
 */
package app.crash.model;

import app.ads.text.base.StringTable;

import app.backup.BackupArchive;
import app.backup.PrefsStore;
import app.backup.ReportManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

import com.didiglobal.booster.instrument.ShadowThread;

import org.crashrecovery.service.CrashDetailsActivity;

import sdk.crash.report.ResourceIds;

public class CrashDialog extends DialogFragment {

    /**
     * Crash data used in the dialog messages and handed to the upload task; if it is still null at
     * the end of onCreate, the host activity is finished or the VM exits.
     */
    public CrashReport2 config;
    // 1: crash prompt, 2: upload in progress, 3: upload succeeded, other: upload failed
    public int dialogType;

    /**
     * Static accessor that dereferences its argument, so a null dialog throws.
     */
    public static CrashReport2 getConfig(CrashDialog crashDialog) {
        return crashDialog.config;
    }

    /**
     * Does nothing when the activity is null or already finishing, so no dialog is attached to an
     * activity that is going away.
     */
    public static void show(Activity activity, int dialogType, CrashReport2 config) {
        if (activity != null && !activity.isFinishing()) {
            CrashDialog dialog = new CrashDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable(StringTable.getString(""), config);
            bundle.putInt(StringTable.getString(""), dialogType);
            dialog.setArguments(bundle);
            // The tag is a StringTable prefix followed by the type number, so each kind gets its
            // own tag; for example, type 2 gets that prefix plus "2".
            dialog.show(activity.getFragmentManager(), StringTable.getString("") + dialogType);
        }
    }

    public static  void showCrashDialog(Activity activity, CrashReport2 config) {
        show(activity, 1, config);
    }

    public static  void showExitDialog(Activity activity, CrashReport2 config) {
        show(activity, 2, config);
    }

    /**
     * Returns at once; the worker clears the archive cache, the other report files and the
     * PrefsStore value, then kills the process, so the caller's own following steps run first.
     */
    public static  void cleanAndKill(final Context context, final BackupArchive archive) {
        Thread worker = new ShadowThread(new Runnable() {
            @Override
            public void run() {
                if (archive != null) {
                    archive.clearCache();
                }
                ReportManager.deleteOtherFiles(context);
                PrefsStore.clearValue(context);
                try {
                    // The two-second pause gives the cleanup and the caller's activity finish time
                    // to run; an interrupt only cuts the wait short, and the kill still happens.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                }
                Process.killProcess(Process.myPid());
            }
        }, StringTable.getString(""));
        ShadowThread.setThreadName(worker, StringTable.getString(""));
        worker.start();
    }

    public static  void finishAndKill(CrashDialog crashDialog) {
        crashDialog.finishAndKillProcess();
    }

    /**
     * Finishes the host activity, then kills the process immediately; getActivity() must be
     * non-null here or this throws.
     */
    public final void finishAndKillProcess() {
        getActivity().finish();
        Process.killProcess(Process.myPid());
    }

    /**
     * Builds the outcome dialog: byUser true picks the report-sent text, false the report-failed
     * text, both formatted with config.packageName. It returns null when detached or without
     * config, and onCreateDialog turns that into System.exit.
     */
    public final Dialog createRestartDialog(boolean byUser) {
        final Activity activity = getActivity();
        if (activity == null || config == null) {
            return null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(ResourceIds.CRASH_TITLE);

        String message;
        if (byUser) {
            message = getString(ResourceIds.REPORT_SENT_MESSAGE, config.packageName);
        } else {
            message = getString(ResourceIds.REPORT_FAILED_MESSAGE, config.packageName);
        }

        builder.setMessage(message);
        builder.setPositiveButton(ResourceIds.RESTART,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Relaunches the app through its own launcher intent before killing this
                        // process; any failure to get or start the intent is swallowed, and the
                        // process is killed anyway.
                        dismiss();
                        Context context = activity;
                        try {
                            PackageManager pm = context.getPackageManager();
                            Intent intent = pm.getLaunchIntentForPackage(context.getPackageName());
                            // setFlags replaces any flags the launch intent already carried with
                            // NEW_TASK alone.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            // ignore
                        }
                        CrashDialog.this.finishAndKillProcess();
                    }
                });
        builder.setNegativeButton(ResourceIds.CLOSE_APP,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CrashDialog.this.dismiss();
                        // Close finishes and kills the process without starting anything new.
                        CrashDialog.finishAndKill(CrashDialog.this);
                    }
                });

        return builder.create();
    }

    public final Dialog createCrashDialog() {
        final Activity activity = getActivity();

        if (activity == null || config == null) {
            return null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(ResourceIds.CRASH_TITLE);
        builder.setMessage(getString(ResourceIds.CRASH_MESSAGE, config.packageName));
        builder.setPositiveButton(ResourceIds.SEND_REPORT,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The prompt is dismissed and the uploading dialog (type 2) shown before
                        // the task starts, so that dialog is on screen while the upload runs;
                        // ReportUploadTask then shows type 3 or 4.
                        CrashDialog.this.dismiss();
                        // ReportUploadTask clears this PrefsStore value again after a successful
                        // upload.
                        PrefsStore.setEnabled(CrashDialog.this.getActivity(), true);
                        CrashDialog.showExitDialog(activity, CrashDialog.this.config);
                        (new ReportUploadTask(activity, CrashDialog.this.config)).execute(new Void[0]);
                    }
                });
        builder.setNeutralButton(getString(ResourceIds.SHOW_DETAILS),
                new DialogInterface.OnClickListener() {
                    @Override
                    @SuppressLint({"NewApi"})
                    public void onClick(DialogInterface dialog, int which) {
                        Intent detail = new Intent(CrashDialog.this.getActivity(), CrashDetailsActivity.class);
                        // The package name goes under a StringTable key; this handler neither
                        // calls dismiss nor ends the process.
                        detail.putExtra(StringTable.getString(""), CrashDialog.this.config.packageName);
                        CrashDialog.this.startActivity(detail);
                    }
                });
        builder.setNegativeButton(ResourceIds.DONT_SEND,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CrashDialog.this.dismiss();
                        // Cleanup runs on cleanAndKill's worker while the activity finishes here;
                        // the process dies about two seconds later.
                        CrashDialog.cleanAndKill(activity, CrashDialog.this.config.crashInfo);
                        CrashDialog.this.getActivity().finish();
                    }
                });
        return builder.create();
    }

    /**
     * Needs no config, so only a missing activity returns null. Hide finishes the activity without
     * killing the process, which leaves ReportUploadTask running; the task kills the process once
     * it sees the activity finishing.
     */
    public final Dialog createExitDialog() {
        final Activity activity = getActivity();
        if (activity == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(ResourceIds.CRASH_TITLE);
        builder.setMessage(ResourceIds.UPLOADING_MESSAGE);
        builder.setNegativeButton(ResourceIds.HIDE,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CrashDialog.this.dismiss();
                        CrashDialog.this.getActivity().finish();
                    }
                });
        return builder.create();
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            config = (CrashReport2) bundle.getParcelable(StringTable.getString(""));
            dialogType = bundle.getInt(StringTable.getString(""));
        }
        // The saved bundle is consulted only when the arguments yielded no config.
        if (config == null && savedInstanceState != null) {
            Bundle restored = savedInstanceState.getBundle(StringTable.getString(""));
            if (restored != null) {
                config = (CrashReport2) restored.getParcelable(StringTable.getString(""));
                dialogType = restored.getInt(StringTable.getString(""));
            }
        }
        if (config == null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            } else {
                System.exit(0);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        // Types 1 and 2 are matched exactly; any other value builds the restart dialog, with 3
        // meaning sent and anything else meaning failed (for example, the 4 that ReportUploadTask
        // uses after a failed upload).
        if (1 == dialogType) {
            dialog = createCrashDialog();
        } else if (2 == dialogType) {
            dialog = createExitDialog();
        } else {
            boolean byUser = 3 == dialogType;
            dialog = createRestartDialog(byUser);
        }
        // Back presses and outside taps cannot close these dialogs, so each one ends only through
        // its buttons.
        setCancelable(false);
        if (dialog == null) {
            // A null dialog means there was no activity or no config, and the process exits
            // instead of showing an empty fragment.
            System.exit(0);
        }
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle save = new Bundle();
        save.putParcelable(StringTable.getString(""), config);
        save.putInt(StringTable.getString(""), dialogType);
        outState.putBundle(StringTable.getString(""), save);
    }
}
