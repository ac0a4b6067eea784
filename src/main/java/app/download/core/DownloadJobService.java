/*
 * Handles a scheduled job by sending an explicit broadcast, built from DownloadSettings.appendName
 * and the package name, to the receiver class that ComponentRegistry supplies.
 */
package app.download.core;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import app.common.ComponentRegistry;

@TargetApi(21)
public class DownloadJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {

        Intent intent = new Intent(DownloadSettings.appendName(getPackageName()));
        intent.setClassName(getPackageName(), ComponentRegistry.getReceiverClass().getName());
        intent.setPackage(getPackageName());
        sendBroadcast(intent);

        // Returning false tells the scheduler the work ended within this call, so no jobFinished
        // call is owed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
