package app.throttle;

import android.os.Bundle;
import android.os.Parcelable;

import app.ads.text.base.StringTable;
import app.stats.StatsReporter;
import report.payload.PolicyParcel;
import report.uploader.DelayedTaskQueue;

/** Hands the app state the queue was told (start 0, resume 1, network 3) to the stats sink, once per window. */
public class ThrottlerAdapter {
    public void dispatch(Bundle data, DelayedTaskQueue queue) {
        Parcelable parcel = data.getParcelable(StringTable.decode(""));
        WindowPolicy policy = parcel instanceof PolicyParcel ? ((PolicyParcel) parcel).toPolicy() : queue.newPayload();
        if (policy.allow(System.currentTimeMillis())) {
            StatsReporter.getInstance().sendInt(data.getInt(StringTable.decode("")));
        }
    }
}
