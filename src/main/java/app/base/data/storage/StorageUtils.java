/*
 * Reports whether external storage is mounted by comparing a decoded constant with
 * Environment.getExternalStorageState(). CacheDirectory relies on this to choose between external
 * and internal directories, so a mismatch sends every path to internal storage.
 */
package app.base.data.storage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;

import android.os.Environment;

public final class StorageUtils {
    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isExternalStorageMounted() {
            return Intrinsics.areEqual(StringTable.decode(""), Environment.getExternalStorageState());
        }
    }
}
