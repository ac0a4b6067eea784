package com.base.common.startup;

import android.app.Application;

/**
 * Start-up of the app's main process. init() notes which process is the main one (the one named after the
 * package); shouldSkip() tells App to leave out the module set-up in every other process (":patch" and the
 * like), which need none of it.
 */
public final class Starter {
    public static final Companion instance = new Companion();

    public static final class Companion {
        private String mainProcessName;

        private Companion() {
        }

        public void init(Application application) {
            mainProcessName = application.getPackageName();
        }

        public boolean shouldSkip(String processName) {
            return mainProcessName != null && !mainProcessName.equals(processName);
        }
    }
}
