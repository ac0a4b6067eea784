/*
 * Runs ReportUploader.uploadPending off the main thread, then replaces the uploading dialog with
 * the outcome dialog: true maps to type 3 and clears the PrefsStore value, false maps to type 4.
 * If the activity is already finishing (for example after Hide), the process is killed instead of
 * showing anything. Any exception while switching dialogs finishes the activity and kills the
 * process.
 */
package app.crash.model;

import app.ads.text.base.StringTable;

import app.backup.PrefsStore;

import android.app.Activity;
import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Process;

public class ReportUploadTask extends AsyncTask<Void, Void, Boolean> {

    public Activity activity;
    public CrashReport2 config;

    public ReportUploadTask(Activity activity, CrashReport2 config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Boolean doInBackground(Void... params) {
        ReportUploader uploader = new ReportUploader(activity, config);
        return uploader.uploadPending();
    }

    @Override
    public void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        try {
            int dialogType = success.booleanValue() ? 3 : 4;
            if (success.booleanValue()) {
                PrefsStore.clearValue(activity);
            }

            if (activity.isFinishing()) {
                Process.killProcess(Process.myPid());
                return;
            }

            android.app.FragmentManager fm = activity.getFragmentManager();
            String tag = StringTable.getString("");
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment != null && (fragment instanceof CrashDialog)) {
                ((CrashDialog) fragment).dismiss();
            }
            CrashDialog.show(activity, dialogType, config);

        } catch (Exception e) {
            activity.finish();
            Process.killProcess(Process.myPid());
        }
    }
}
