package com.app.ui.wallet;

import app.core.common.storage.MmkvStore;

/** The wallet's one-time tips, kept in the app's key-value store: the "get coins" tip, then the withdraw tip. */
public final class SessionSettings {
    public static final SessionSettings INSTANCE = new SessionSettings();

    private static final String ONBOARDING_KEY = "wallet_onboarding_completed";
    private static final String TIMER_EVENT_KEY = "wallet_added_timer_event";

    private SessionSettings() {
    }

    /** Whether the "get coins" tip was shown. */
    public boolean getOnboardingCompleted() {
        return MmkvStore.companion.getBoolean(ONBOARDING_KEY, false);
    }

    public void markOnboardingCompleted() {
        MmkvStore.companion.putBoolean(ONBOARDING_KEY, true);
    }

    /** Whether the withdraw tip (on the first tier) was shown. */
    public boolean getAddedTimerEvent() {
        return MmkvStore.companion.getBoolean(TIMER_EVENT_KEY, false);
    }

    public void markAddedTimerEvent() {
        MmkvStore.companion.putBoolean(TIMER_EVENT_KEY, true);
    }
}
