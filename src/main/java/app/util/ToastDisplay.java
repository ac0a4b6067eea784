/*
 * Shows a toast from any thread: it shows at once on the main thread, and from other threads it is
 * posted to a Handler on the main looper.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a short or long toast (duration Toast.LENGTH_SHORT = 0, LENGTH_LONG = 1) from any thread.
 */
public final class ToastDisplay {
    private ToastDisplay() {
    }

    public static void showMessage(Context context, String message, int duration) {
        if (context == null) {
            return;
        }
        // Uses the application context, so a posted toast holds no activity; when there is none,
        // it falls back to the given context.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable show = () -> Toast.makeText(appContext, message, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
