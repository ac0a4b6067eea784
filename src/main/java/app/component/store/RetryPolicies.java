/*
 * Static checks for a request: whether to retry, whether cached data needs refreshing, and whether
 * the device is offline.
 */
package app.component.store;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.base.data.request.DownloadCallback;
import app.net.request.Request2.Message;
import sdk.util.device.network.ConnectivityUtil;
import app.ads.text.base.StringTable;

import android.content.Context;

public final class RetryPolicies {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final boolean shouldRetry(DownloadCallback<?> downloadCallback) {
            Intrinsics.checkNotNullParameter(downloadCallback, StringTable.decode(""));
            // Retry is never granted; the parameter is only checked for null.
            return false;
        }

        public final boolean shouldRefresh(Message cacheConfig, boolean z) {
            // Refresh is needed when there is no cache config, it is cancelled, or the caller
            // forces it with z; for example a live config with z false gives false.
            return cacheConfig == null || cacheConfig.isCancelled() || z;
        }

        public final boolean isOffline(Context context) {
            Intrinsics.checkNotNullParameter(context, StringTable.decode(""));
            return !ConnectivityUtil.isNetworkAvailable(context);
        }
    }
}
