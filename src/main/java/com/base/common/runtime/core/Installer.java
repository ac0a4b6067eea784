package com.base.common.runtime.core;

import android.content.Context;

import androidx.multidex.MultiDex;

/**
 * Installs the app's secondary dex files into the class loader before anything else loads (called from
 * App.onBaseContextAttached). On a runtime that loads every dex itself MultiDex does nothing.
 */
public final class Installer {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public void install(Context base) {
            MultiDex.install(base);
        }
    }
}
