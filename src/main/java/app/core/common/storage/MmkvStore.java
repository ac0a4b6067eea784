/*
 * Wraps one process-wide MMKV key-value instance behind static Companion helpers for ints, floats,
 * longs, strings and booleans. initialize must run first: it sets up MMKV for the given context
 * and stores the default instance in the shared static field. Every put, get and contains call
 * reads that field and throws UninitializedPropertyAccessException while it is still null. Because
 * the field and its setter are public, any caller can swap the instance, and all helpers then use
 * the new one.
 */
package app.core.common.storage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public final class MmkvStore {
    /**
     * Null until Companion.initialize or setMmkv assigns it. Every helper reads it on each call
     * rather than caching it.
     */
    public static MMKV mmkv;
    /**
     * Single shared entry point for the helpers, used as in MmkvStore.companion.putInt(key, 3).
     */
    public static final Companion companion = new Companion(null);

    public static final MMKV getMmkv() {
        return mmkv;
    }

    public static final void setMmkv(MMKV mmkv2) {
        mmkv = mmkv2;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Lets the outer class build the companion with a null marker; it only delegates to the
         * no-argument constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final void initialize(Context context) {
            Intrinsics.checkNotNullParameter(context, StringTable.decode(""));
            // MMKV.initialize must come before any defaultMMKV call, or MMKV has no storage root
            // to open.
            MMKV.initialize(context);
            // Mode 2 is MMKV's multi-process mode, so other processes of the app can share this
            // store. The second argument is passed as the crypt key.
            MMKV defaultMmkv = MMKV.defaultMMKV(2, StringTable.decode(""));
            Intrinsics.checkNotNullExpressionValue(defaultMmkv, StringTable.decode(""));
            MmkvStore.setMmkv(defaultMmkv);
        }

        public final void putInt(String str, int i) {
            Intrinsics.checkNotNullParameter(str, StringTable.decode(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                mmkv.encode(str, i);
            } else {
                // Reached only when initialize has not run, so the store refuses the write instead
                // of dropping the value silently.
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(""));
                throw null;
            }
        }

        public final void putFloat(String str, float f) {
            Intrinsics.checkNotNullParameter(str, StringTable.decode(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                mmkv.encode(str, f);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(""));
                throw null;
            }
        }

        public final void putLong(String str, long j) {
            Intrinsics.checkNotNullParameter(str, StringTable.decode(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                mmkv.encode(str, j);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(""));
                throw null;
            }
        }

        public final void putString(String str, String str2) {
            Intrinsics.checkNotNullParameter(str, StringTable.decode(""));
            Intrinsics.checkNotNullParameter(str2, StringTable.decode(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                // Both key and value must be non-null, so a null string value is rejected before
                // it reaches MMKV.
                mmkv.encode(str, str2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(""));
                throw null;
            }
        }

        public final void putBoolean(String str, boolean z) {
            Intrinsics.checkNotNullParameter(str, StringTable.decode(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                mmkv.encode(str, z);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(""));
                throw null;
            }
        }

        public final boolean contains(String str) {
            Intrinsics.checkNotNullParameter(str, StringTable.decode(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                return mmkv.containsKey(str);
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(""));
            // Never reached because the call above always throws. Java still requires a non-void
            // method to end in a return or a throw.
            throw null;
        }

        public final boolean getBoolean(String str, boolean z) {
            Intrinsics.checkNotNullParameter(str, StringTable.decode(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                // Returns z when the key is absent, so callers should pass the value they want
                // before anything has been stored.
                return mmkv.decodeBool(str, z);
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(""));
            throw null;
        }

        public final int getInt(String str, int i) {
            Intrinsics.checkNotNullParameter(str, StringTable.decode(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                return mmkv.decodeInt(str, i);
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(""));
            throw null;
        }

        public final float getFloat(String str) {
            Intrinsics.checkNotNullParameter(str, StringTable.decode(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                // With no default given, an absent key yields MMKV's own fallback value for
                // floats.
                return mmkv.decodeFloat(str);
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(""));
            throw null;
        }

        public final float getFloat(String str, float f) {
            Intrinsics.checkNotNullParameter(str, StringTable.decode(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                return mmkv.decodeFloat(str, f);
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(""));
            throw null;
        }

        public final long getLong(String str) {
            Intrinsics.checkNotNullParameter(str, StringTable.decode(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                // Works like getFloat(str): an absent key yields MMKV's own default long.
                return mmkv.decodeLong(str);
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(""));
            throw null;
        }

        public final long getLong(String str, long j) {
            Intrinsics.checkNotNullParameter(str, StringTable.decode(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                return mmkv.decodeLong(str, j);
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(""));
            throw null;
        }

        public final String getString(String str, String str2) {
            Intrinsics.checkNotNullParameter(str, StringTable.decode(""));
            Intrinsics.checkNotNullParameter(str2, StringTable.decode(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                // Returns str2 for an absent key. The non-null check above ensures that this
                // fallback is never null.
                return mmkv.decodeString(str, str2);
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(""));
            throw null;
        }
    }
}
