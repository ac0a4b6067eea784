package com.base.common.util;

import android.app.Application;

/** Holds the Application for code that has no context of its own (set by App.onCreate). */
public final class ApplicationHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Application application;

        private Companion() {
        }

        public void init(Application application) {
            this.application = application;
        }

        public Application getApplication() {
            return application;
        }
    }
}
