package app.download.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Wakes the downloads (DownloadJobService's broadcast): starts the download service, which runs the queue. */
public class DownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, NotificationService.class));
    }
}
