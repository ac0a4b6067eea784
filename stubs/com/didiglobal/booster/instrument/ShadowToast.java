// Stand-in for booster's ShadowToast (com.didiglobal.booster:booster-android-instrument-toast, not served): shows a
// toast on the main thread, where the library's version also guards against Android 7.1's BadTokenException.
package com.didiglobal.booster.instrument;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ShadowToast {
    private ShadowToast() {
    }

    public static void show(Toast toast) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.show();
        } else {
            new Handler(Looper.getMainLooper()).post(toast::show);
        }
    }
}
