package app.component.store;

import D0DU.D0CDCQ.ODQ0U.CCQC_2;
import D0DU.D0CDCQ.ODQ0U.D0DU_2;

import app.core.feature.task.DownloadCallback;
import app.core.net.request.cache.CacheConfig;
import app.util.NetworkStateChecker;
import app.ads.text.base.StringTable;

import android.content.Context;

public final class RetryPolicies {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(CCQC_2 constructorMarker) {
            this();
        }

        public final boolean shouldRetry(DownloadCallback<?> downloadCallback) {
            D0DU_2.CD(downloadCallback, StringTable.decode(""));
            return false;
        }

        public final boolean shouldRefresh(CacheConfig cacheConfig, boolean z) {
            return cacheConfig == null || cacheConfig.isRefreshRequired() || z;
        }

        public final boolean isOffline(Context context) {
            D0DU_2.CD(context, StringTable.decode(""));
            return !NetworkStateChecker.Companion.isNetworkConnected(context);
        }
    }
}
