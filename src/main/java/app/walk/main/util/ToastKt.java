package app.walk.main.util;

import android.content.Context;
import android.widget.Toast;

/** Short messages on screen for the step-reward dialog. */
public final class ToastKt {
    private ToastKt() {
    }

    /** Shows the text for the duration (Toast.LENGTH_SHORT or LENGTH_LONG). */
    public static void toast(Context context, String text, int duration) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, text, duration).show();
    }

    // Kotlin's default-argument bridge: mask bit 4 leaves the duration out (a short toast).
    public static void toast$default(Context context, String text, int duration, int mask, Object marker) {
        toast(context, text, (mask & 4) != 0 ? Toast.LENGTH_SHORT : duration);
    }
}
