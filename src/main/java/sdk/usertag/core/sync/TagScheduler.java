/*
 * Schedules a user tag sync run after a given delay, and picks the mechanism by how long the delay
 * is. Delays under fifteen minutes are posted to a Handler on a shared handler thread. Longer
 * delays go through WorkManager as unique one-time work that needs a connected network. Any
 * exception while scheduling is reported as an event rather than thrown.
 */
package sdk.usertag.core.sync;

import sdk.common.base.AppContextHolder;
import sdk.common.core.thread.ExecutorHolder;
import sdk.usertag.remote.stats.EventReporter;

import app.ads.text.base.StringTable;

import android.os.Bundle;
import android.os.Handler;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import org.adoto.xut.core.AdotoUserTagWorker;

public class TagScheduler {
  public static Handler handler = new Handler(ExecutorHolder.getHandlerThread().getLooper());

  public static void schedule(Data inputData, long delayMillis) {
    // 15 * 60 * 1000L is 900000 ms. A 60000 ms delay takes the Handler path, while 900000 ms or
    // more goes to WorkManager.
    if (delayMillis < 15 * 60 * 1000L) {
      // Clearing every callback and message leaves only the newest short delay pending, but it
      // also drops anything else posted to this public shared handler.
      handler.removeCallbacksAndMessages(null);
      handler.postDelayed(new AdotoUserTagWorker.DelayedTask(StringTable.decode(""), inputData), delayMillis);
      return;
    }
    Constraints constraints = new Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .setRequiresBatteryNotLow(false)
        .setRequiresCharging(false)
        .setRequiresStorageNotLow(false)
        .build();
    try {
      // 通过 WorkManager 安排唯一工作
      WorkManager.getInstance(AppContextHolder.getContext()).cancelUniqueWork(StringTable.decode(""));
      // Failed runs are retried with linear backoff starting at 10000 ms.
      OneTimeWorkRequest workRequest = (OneTimeWorkRequest) new OneTimeWorkRequest.Builder(AdotoUserTagWorker.class)
          .setInputData(inputData)
          .setConstraints(constraints)
          .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
          .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
          .build();
      // Cancelling the unique work first lets KEEP enqueue this new request instead of keeping an
      // older pending one.
      WorkManager.getInstance(AppContextHolder.getContext())
          .enqueueUniqueWork(
              StringTable.decode(""),
              ExistingWorkPolicy.KEEP,
              workRequest);
    } catch (Exception e) {
      // The failure event uses id 84037493 with needUserConsent false, so it is logged even
      // without consent.
      Bundle bundle = new Bundle();
      bundle.putString(StringTable.decode(""), StringTable.decode(""));
      bundle.putString(StringTable.decode(""), e.getMessage());
      EventReporter.report(84037493, bundle, false);
    }

  }
}
