// Stand-in for the user-tag SDK's WorkManager worker (org.adoto.xut, not the real library): runs one user-tag sync.
package org.adoto.xut.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import sdk.usertag.core.sync.UserTagSyncTask;

public class AdotoUserTagWorker extends Worker {
    public AdotoUserTagWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Boolean.TRUE.equals(new UserTagSyncTask(getInputData()).call()) ? Result.success() : Result.retry();
    }

    /** The same sync, posted on a Handler when it is due within 15 minutes. */
    public static class DelayedTask implements Runnable {
        private final String name;
        private final Data inputData;

        public DelayedTask(String name, Data inputData) {
            this.name = name;
            this.inputData = inputData;
        }

        @Override
        public void run() {
            new UserTagSyncTask(inputData).call();
        }
    }
}
