package sdk.network;

import android.content.Context;
import android.os.Build;

import okhttp3.Request;
import sdk.core.base.util.PackageUtils;

/** The headers every upload carries: a User-Agent naming the app (package and version code) and the device. */
public final class RequestHeaders {
    private RequestHeaders() {
    }

    public static void apply(Context context, Request.Builder builder) {
        String agent = context.getPackageName() + "/" + PackageUtils.getVersionCode(context)
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
        builder.header("User-Agent", agent);
    }
}
