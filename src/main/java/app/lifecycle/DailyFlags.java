/*
 * Keeps a few flags, a count and a float in the MmkvStore companion, each key fetched from
 * StringTable at call time or, for three keys, once at class load. All reads and writes go through
 * the shared STATE, whose class holds no fields, so every call works on the persisted values.
 * markShownToday stores the current formatted date under dateKey and isSetForToday compares
 * against it, while recordToday writes under dayKey, which no method here reads.
 */
package app.lifecycle;

import app.core.common.storage.MmkvStore;
import app.ads.text.base.StringTable;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DailyFlags {

    public static final String valueKey;
    public static final String dateKey;
    public static final String dayKey;
    public static final State STATE;

    static {
        StringTable.get("");
        STATE = new State();
        // Resolved once in the static initializer, after STATE is created, so the three getters
        // below return fixed strings for the life of the class.
        dateKey = StringTable.get("");
        dayKey = StringTable.get("");
        StringTable.get("");
        valueKey = StringTable.get("");
    }

    public static final class State {
        // The flag only counts on the day it was stored; on another day it is reset.
        public final boolean isSetForToday() {
            String savedDate = MmkvStore.companion.getString(getDateKey(), "");
            long currentTimeMillis = System.currentTimeMillis();
            // Formatting with Locale.US keeps the stored and the compared strings in the same
            // digits on any device locale; if markShownToday ran when the date formatted
            // differently than it does now, the mismatch writes false and returns false, so that
            // boolean stays false until it is set again.
            if (!Intrinsics.areEqual(savedDate, new SimpleDateFormat(StringTable.get(""), Locale.US).format(new Date(currentTimeMillis)))) {
                MmkvStore.companion.putBoolean(StringTable.get(""), false);
                return false;
            }
            return MmkvStore.companion.getBoolean(StringTable.get(""), false);
        }

        public final void recordToday() {
            MmkvStore.companion.putBoolean(StringTable.get(""), true);
            long currentTimeMillis = System.currentTimeMillis();
            String format = new SimpleDateFormat(StringTable.get(""), Locale.US).format(new Date(currentTimeMillis));
            MmkvStore.Companion store = MmkvStore.companion;
            String dayKey = getDayKey();
            store.putString(dayKey, format);
        }

        public final void dismiss() {
            MmkvStore.companion.putBoolean(StringTable.get(""), true);
        }

        public final int getCount() {
            // Returns 50 when nothing has been stored.
            return MmkvStore.companion.getInt(StringTable.get(""), 50);
        }

        public final boolean isDismissed() {
            return MmkvStore.companion.getBoolean(StringTable.get(""), false);
        }

        public final boolean isEnabled() {
            return MmkvStore.companion.getBoolean(StringTable.get(""), false);
        }

        public final void setValue(float f) {
            MmkvStore.companion.putFloat(getValueKey(), f);
        }

        public final void enable() {
            MmkvStore.companion.putBoolean(StringTable.get(""), true);
        }

        public final void setCount(int i) {
            // Stores false through setEnabled before writing the count, so each count change
            // leaves that flag off until setEnabled(true) runs.
            setEnabled(false);
            MmkvStore.companion.putInt(StringTable.get(""), i);
        }

        public final void setShown(boolean z) {
            MmkvStore.companion.putBoolean(StringTable.get(""), z);
        }

        public final boolean isShown() {
            return MmkvStore.companion.getBoolean(StringTable.get(""), false);
        }

        public final void markShownToday() {
            long currentTimeMillis = System.currentTimeMillis();
            String format = new SimpleDateFormat(StringTable.get(""), Locale.US).format(new Date(currentTimeMillis));
            MmkvStore.Companion store = MmkvStore.companion;
            String dateKey = getDateKey();
            store.putString(dateKey, format);
            MmkvStore.companion.putBoolean(StringTable.get(""), true);
        }

        public final boolean hasFlag() {
            return MmkvStore.companion.getBoolean(StringTable.get(""), false);
        }

        public final float getValue() {
            // Returns 0.0f when no value was stored.
            return MmkvStore.companion.getFloat(getValueKey(), 0.0f);
        }

        public final void setEnabled(boolean z) {
            MmkvStore.companion.putBoolean(StringTable.get(""), z);
        }

        public State() {
        }
    }

    public static final String getDateKey() {
        return dateKey;
    }

    public static final String getValueKey() {
        return valueKey;
    }

    public static final String getDayKey() {
        return dayKey;
    }
}
