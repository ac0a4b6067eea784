package com.base.privacy.check;

import android.app.Application;

import app.ads.text.base.StringTable;
import app.core.common.storage.MmkvStore;

/**
 * The privacy-consent gate: whether the user has agreed to the privacy policy, read from the key-value store
 * where the consent dialog records it (the same key App reads).
 */
public final class Gate {
    public static final Gate instance = new Gate();

    private Application application;

    private Gate() {
    }

    public void init(Application application) {
        this.application = application;
    }

    public boolean isAgreed() {
        return application != null && MmkvStore.companion.getBoolean(StringTable.resolve(""), false);
    }
}
