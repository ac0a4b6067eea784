package app.walk.ads;

import android.content.Context;
import android.os.SystemClock;

/** Lets one tap through and drops the taps that follow it too closely (a double tap would start two reward videos). */
public final class ClickGuard {
    public static final ClickGuard INSTANCE = new ClickGuard();
    /** Taps closer than this to the last one let through are dropped. */
    public static final long MIN_INTERVAL_MS = 800L;

    private long lastAllowed = -MIN_INTERVAL_MS;

    private ClickGuard() {
    }

    public synchronized boolean allow(Context context) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastAllowed < MIN_INTERVAL_MS) {
            return false;
        }
        lastAllowed = now;
        return true;
    }
}
