/*
 * Reports whether the device has a connected network by reading the active NetworkInfo from the
 * connectivity system service through the static companion.
 */
package app.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConfigManager {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Companion() {
        }

        public final boolean isNetworkConnected(Context context) {
            // Throws at once on a null context instead of failing later inside getSystemService.
            Intrinsics.checkNotNullParameter(context, StringTable.DOUOO0U(""));
            NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
            // Both cases count as offline: there is no active network, or there is an active
            // network that is not connected.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                return false;
            }
            return true;
        }

        public final NetworkInfo getActiveNetworkInfo(Context context) {
            Object systemService = context.getSystemService(StringTable.DOUOO0U(""));
            if (systemService != null) {
                return ((ConnectivityManager) systemService).getActiveNetworkInfo();
            }
            // A null service becomes a NullPointerException with a message taken from StringTable;
            // a non-null service of another type would fail at the cast instead.
            throw new NullPointerException(StringTable.DOUOO0U(""));
        }
    }
}
