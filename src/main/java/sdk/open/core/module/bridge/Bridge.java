package sdk.open.core.module.bridge;

import android.content.Context;

/** Hooks the host app gives the account SDK: the listener told of every error code a server returns. */
public final class Bridge {
    private static volatile ErrorListener errorListener;

    private Bridge() {
    }

    public static ErrorListener getErrorListener() {
        return errorListener;
    }

    public static void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public interface ErrorListener {
        void onError(Context context, int code, String message);
    }
}
