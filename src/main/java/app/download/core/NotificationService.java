/*
 * Runs as a foreground service that starts or continues download syncing. Each start command may
 * raise the stored remote limit and restart the task queue. It then goes to the foreground with a
 * stored notification spec, or else, on API 26 and later, with a minimal notification on a
 * low-importance channel. Finally it attaches itself to SyncScheduler and asks it to sync, and
 * onDestroy attaches again before releasing the scheduler.
 */
package app.download.core;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.NonNull;

import app.ads.text.base.StringTable;

public class NotificationService extends Service {
    static {
        StringTable.lookup("");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @TargetApi(26)
    @NonNull
    public final synchronized String createChannel() {
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(StringTable.lookup(""));

        String id = StringTable.lookup("");
        String name = StringTable.lookup("");
        int importance = NotificationManager.IMPORTANCE_LOW;

        NotificationChannel mChannel = new NotificationChannel(id, name, importance);

        if (mNotificationManager != null) {
            mNotificationManager.createNotificationChannel(mChannel);
        }
        return id;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SyncScheduler.getInstance(this).attach(this);
        SyncScheduler.getInstance(this).release();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startid) {
        boolean enforceSync = false;

        try {
            // START_STICKY restarts can deliver a null intent, and in that case the sync is not
            // forced.
            if (intent != null) {
                enforceSync = intent.getBooleanExtra(StringTable.lookup(""), false);
                int limit = intent.getIntExtra(StringTable.lookup(""), 0);

                final RemoteConfig config = ConfigStore.getInstance(this).getRemoteConfig();
                // The limit is raised only upward, and only then is the task queue started. Any
                // exception here is swallowed, so the foreground step below still runs.
                if (config != null && limit > 0 && limit > config.limit) {
                    config.limit = limit;
                    TaskQueue.getInstance().start(this);
                }
            }
        } catch (Exception ex) {

        }

        final ConfigStore.NotificationSpec spec = ConfigStore.getInstance(this).getNotificationSpec();
        // The stored notification is used only when it has a real id other than -1 and a
        // notification object.
        if (spec != null && spec.id != -1 && spec.notification != null) {
            try {
                startForeground(spec.id, spec.notification);
            } catch (Exception ex) {

            }
        } else {
            // Below API 26 no fallback notification is posted, so the service stays in the
            // background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String NOTIFICATION_CHANNEL_ID = createChannel();
                Notification notification =
                        new Notification.Builder(this, NOTIFICATION_CHANNEL_ID)
                                .setCategory(StringTable.lookup(""))
                                .build();
                startForeground(1000000, notification);
            }
        }

        SyncScheduler.getInstance(this).attach(this);
        SyncScheduler.getInstance(this).sync(enforceSync);

        // Asks the system to recreate the service after it is killed.
        return START_STICKY;
    }
}
