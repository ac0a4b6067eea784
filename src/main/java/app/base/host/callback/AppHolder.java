/*
 * Singleton entry point that accepts an Application and named Callback objects but stores nothing,
 * so its methods have no effect beyond their null checks and can be called in any order.
 */
package app.base.host.callback;

import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;

import android.app.Application;

public final class AppHolder {
    /**
     * The single shared instance; callers use it instead of constructing AppHolder.
     */
    public static final AppHolder INSTANCE = new AppHolder();

    // Only validates its argument.
    public final void init(Application app) {
        Intrinsics.checkNotNullParameter(app, StringTable.decode(""));
    }

    // Only validates its arguments.
    public final void register(String name, Callback checker) {
        Intrinsics.checkNotNullParameter(name, StringTable.decode(""));
        Intrinsics.checkNotNullParameter(checker, StringTable.decode(""));
    }

}
