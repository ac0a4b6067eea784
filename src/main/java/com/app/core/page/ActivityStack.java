package com.app.core.page;

import android.app.Activity;
import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The page on top of the app's activities (kept by app.core.common.base.ActivityStack) and its back key. */
public final class ActivityStack {
    public static final ActivityStack INSTANCE = new ActivityStack();
    /** Kotlin's default of handleBackPress: the second back press must come within this time to leave. */
    public static final long BACK_PRESS_INTERVAL = 2000L;

    private final TopPage topPage = new TopPage();

    private ActivityStack() {
    }

    public TopPage getTopPage() {
        return topPage;
    }

    // Kotlin's default-argument bridge: mask bit 1 leaves the interval at its default.
    public static void handleBackPress$default(TopPage page, long interval, Function0<Unit> onFirstPress, int mask, Object marker) {
        page.handleBackPress((mask & 1) != 0 ? BACK_PRESS_INTERVAL : interval, onFirstPress);
    }

    public static final class TopPage {
        private long lastBackPress;
        private boolean loginPending;

        public Activity getActivity() {
            return app.core.common.base.ActivityStack.Companion.getInstance().getTopActivity();
        }

        public void setLoginPending(boolean pending) {
            loginPending = pending;
        }

        /** A first back press calls onFirstPress (the hint); a second one within the interval closes the page. */
        public void handleBackPress(long interval, Function0<Unit> onFirstPress) {
            long now = SystemClock.elapsedRealtime();
            if (lastBackPress != 0L && now - lastBackPress < interval) {
                lastBackPress = 0L;
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            lastBackPress = now;
            if (onFirstPress != null) {
                onFirstPress.invoke();
            }
        }
    }
}
