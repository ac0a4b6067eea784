/*
 * Wraps system services to answer network questions for the download code and to cancel download
 * notifications. The notification manager is fetched once in the constructor, while the
 * connectivity manager is fetched again on each call. getStoredId reads a stored value from
 * ConfigStore.
 */
package app.download.core;

import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.ads.text.base.StringTable;

public class NetworkUtil {
    public Context context;
    public NotificationManager notificationManager;

    public NetworkUtil(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(StringTable.lookup(""));
    }

    public Long getStoredId() {
        return ConfigStore.getLastTime(context);
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public NetworkInfo getActiveNetwork(int lastStartId) {

        final ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(StringTable.lookup(""));
        // With no connectivity service, this reports no active network.
        if (cm == null) {
            return null;
        }
        return cm.getActiveNetworkInfo();
    }

    public void cancelNotification(long downloadId) {
        // The long id is cast to int, so ids above the int range wrap. For example, 4294967301
        // (2^32 + 5) cancels notification 5.
        this.notificationManager.cancel((int) downloadId);
    }

    public boolean isRoaming() {
        final ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(StringTable.lookup(""));
        if (cm == null) {
            return false;
        }

        NetworkInfo active = cm.getActiveNetworkInfo();
        // A null active network counts as not mobile.
        boolean isMobile = active != null && active.getType() == ConnectivityManager.TYPE_MOBILE;

        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringTable.lookup(""));

        // The && skips the telephony check unless the active network is mobile, so roaming is
        // reported only on mobile data.
        return isMobile && tm.isNetworkRoaming();
    }

}
