/*
 * Obtains a tracking id and a limit-tracking flag and keeps them in static fields that all
 * instances share. loadDeviceId first tries TrackingIdReader. If that read fails or gives an empty
 * id, it binds to a remote service whose package must be installed and enabled. When the
 * connection arrives, onServiceConnected sets iBinder, reads the id with Binder transaction 1 and
 * the flag with transaction 2, then unbinds. If binding is impossible or throws, trackingId is set
 * to a fallback text instead.
 */
package sdk.core.base.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

import app.ads.text.base.StringTable;

public class DeviceIdServiceConnection implements ServiceConnection {

    /**
     * Returns false when the package is missing or the lookup throws, because enabled starts false
     * and every exception is swallowed.
     */
    public final boolean isPackageEnabled(Context context, String appPackageText) {
        PackageManager packageManager = context.getPackageManager();
        boolean enabled = false;
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(appPackageText, 0);
            enabled = info.enabled;
        } catch (Exception e) {
            //ignore it
        }
        return enabled;
    }

    /**
     * Static, so one id is shared by every instance; loadDeviceId does nothing while this is
     * non-empty.
     */
    public static String trackingId;
    public static boolean isLimitTrackingId;
    public final Context appContext;
    /**
     * volatile because connection callbacks may write it on a different thread from the one that
     * reads it.
     */
    public volatile IBinder iBinder;

    public DeviceIdServiceConnection(Context context) {
        appContext = context;
    }

    public void loadDeviceId() {

        if (TextUtils.isEmpty(trackingId)) {
            TrackingIdReader util = new TrackingIdReader();
            // A successful read that still yields an empty id falls through to bindIdService.
            if (util.read(appContext)) {
                trackingId = util.trackingId;
                isLimitTrackingId = util.isLimitTrackingId;
                if (!TextUtils.isEmpty(trackingId)) return;
            }
            bindIdService();
        }
    }

    public final void bindIdService() {

        boolean isAppInstalled = PackageUtils.isAppInstalled(appContext, StringTable.text(""));

        if (isAppInstalled && isPackageEnabled(appContext, StringTable.text(""))) {
            Intent intent = new Intent(StringTable.text(""));
            intent.setPackage(StringTable.text(""));
            try {
                // Passing this as the connection routes the binder to onServiceConnected; binding
                // goes through the application context.
                appContext.getApplicationContext().bindService(intent, this, Context.BIND_AUTO_CREATE);
            } catch (Exception ex) {
                trackingId = StringTable.text("");
            }

        } else {
            trackingId = StringTable.text("");
        }

    }

    public final void unbindIdService() {
        try {
            appContext.getApplicationContext().unbindService(this);
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {

        iBinder = service;

        // Both read methods check iBinder for null, so it must be assigned before these calls and
        // before unbinding.
        trackingId = readDeviceId();
        isLimitTrackingId = readTrackingLimited();

        // Unbinds right away because both results already live in the static fields.
        unbindIdService();

    }

    public String readDeviceId() {
        if (iBinder != null) {
            String trackingId = null;

            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringTable.text(""));
                // Flags 0 make this a blocking call; readException rethrows a remote failure,
                // which is swallowed and leaves the id null.
                iBinder.transact(1, data, reply, 0);
                reply.readException();
                trackingId = reply.readString();
            } catch (Exception ignore) {
            } finally {
                try {
                    reply.recycle();
                    data.recycle();
                } catch (Exception ignore) {
                }
            }

            return trackingId;
        } else {
            return null;
        }

    }

    public boolean readTrackingLimited() {

        if (iBinder != null) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {

                data.writeInterfaceToken(StringTable.text(""));
                // Transaction 2 also carries an int argument of 1 after the token; any non-zero
                // reply int is read as true.
                data.writeInt(1);
                iBinder.transact(2, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;

            } catch (Exception ignore) {
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
        // Reached when iBinder is null or the call threw.
        return false;
    }


    @Override
    public void onServiceDisconnected(ComponentName className) {
        // Clears the binder so later reads return null or false instead of calling a dead service.
        iBinder = null;
    }
}
