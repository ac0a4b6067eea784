package org.crashrecovery.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import app.ads.text.base.StringTable;
import app.crash.model.CrashReport2;
import app.crash.model.ReportUploader;
import tasks.BackgroundTask;

/**
 * The recovery service (started by app.backup.CrashHandler and RecoveryManager): it uploads the report it is given
 * and the stored ones (ReportUploader) on a background thread, then stops.
 */
public class CrashRecoveryService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final CrashReport2 report = intent != null ? (CrashReport2) intent.getParcelableExtra(StringTable.decode("")) : null;
        BackgroundTask.callInBackground(() -> {
            try {
                boolean sent = new ReportUploader(CrashRecoveryService.this, report).uploadPending();
                Log.i("CrashRecoveryService", "reports sent: " + sent);
            } catch (RuntimeException e) {
                Log.w("CrashRecoveryService", "upload failed", e);
            }
            stopSelf(startId);
            return null;
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
