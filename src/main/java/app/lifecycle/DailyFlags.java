package app.lifecycle;

import app.core.common.storage.KeyValueStore;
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
        dateKey = StringTable.get("");
        dayKey = StringTable.get("");
        StringTable.get("");
        valueKey = StringTable.get("");
    }

    public static final class State {
        // The flag only counts on the day it was stored; on another day it is reset.
        public final boolean isSetForToday() {
            String savedDate = KeyValueStore.store.getString(getDateKey(), "");
            long currentTimeMillis = System.currentTimeMillis();
            if (!Intrinsics.areEqual(savedDate, new SimpleDateFormat(StringTable.get(""), Locale.US).format(new Date(currentTimeMillis)))) {
                KeyValueStore.store.putBoolean(StringTable.get(""), false);
                return false;
            }
            return KeyValueStore.store.getBoolean(StringTable.get(""), false);
        }

        public final void recordToday() {
            KeyValueStore.store.putBoolean(StringTable.get(""), true);
            long currentTimeMillis = System.currentTimeMillis();
            String format = new SimpleDateFormat(StringTable.get(""), Locale.US).format(new Date(currentTimeMillis));
            KeyValueStore.Store store = KeyValueStore.store;
            String dayKey = getDayKey();
            store.putString(dayKey, format);
        }

        public final void dismiss() {
            KeyValueStore.store.putBoolean(StringTable.get(""), true);
        }

        public final int getCount() {
            return KeyValueStore.store.getInt(StringTable.get(""), 50);
        }

        public final boolean isDismissed() {
            return KeyValueStore.store.getBoolean(StringTable.get(""), false);
        }

        public final boolean isEnabled() {
            return KeyValueStore.store.getBoolean(StringTable.get(""), false);
        }

        public final void setValue(float f) {
            KeyValueStore.store.putFloat(getValueKey(), f);
        }

        public final void enable() {
            KeyValueStore.store.putBoolean(StringTable.get(""), true);
        }

        public final void setCount(int i) {
            setEnabled(false);
            KeyValueStore.store.putInt(StringTable.get(""), i);
        }

        public final void setShown(boolean z) {
            KeyValueStore.store.putBoolean(StringTable.get(""), z);
        }

        public final boolean isShown() {
            return KeyValueStore.store.getBoolean(StringTable.get(""), false);
        }

        public final void markShownToday() {
            long currentTimeMillis = System.currentTimeMillis();
            String format = new SimpleDateFormat(StringTable.get(""), Locale.US).format(new Date(currentTimeMillis));
            KeyValueStore.Store store = KeyValueStore.store;
            String dateKey = getDateKey();
            store.putString(dateKey, format);
            KeyValueStore.store.putBoolean(StringTable.get(""), true);
        }

        public final boolean hasFlag() {
            return KeyValueStore.store.getBoolean(StringTable.get(""));
        }

        public final float getValue() {
            return KeyValueStore.store.getFloat(getValueKey(), 0.0f);
        }

        public final void setEnabled(boolean z) {
            KeyValueStore.store.putBoolean(StringTable.get(""), z);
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
