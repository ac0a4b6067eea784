package app.bundle;

import android.os.Bundle;

import java.util.ArrayList;

import sdk.report.base.util.ValueTypes;

/** Keeps event values to the types the stats upload carries: text, whole and decimal numbers, booleans, lists. */
public final class BundleGuard {
    private BundleGuard() {
    }

    public static boolean isSupported(Object value) {
        return ValueTypes.isString(value) || ValueTypes.isNumber(value) || ValueTypes.isBoolean(value)
                || ValueTypes.isFloatingPoint(value) || ValueTypes.isArrayList(value);
    }

    /** An event is taken when all its values (it may have none) are of a carried type. */
    public static boolean isValid(int category, Bundle payload) {
        if (payload == null) {
            return false;
        }
        for (String key : payload.keySet()) {
            if (!isSupported(payload.get(key))) {
                return false;
            }
        }
        return true;
    }

    /** Copies one value of a carried type into the output bundle; others are left out. */
    @SuppressWarnings("unchecked")
    public static void copyValue(String key, Object value, Bundle output, Bundle source) {
        if (value instanceof String) {
            output.putString(key, (String) value);
        } else if (value instanceof Integer) {
            output.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            output.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            output.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            output.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            output.putFloat(key, (Float) value);
        } else if (value instanceof ArrayList) {
            output.putSerializable(key, (ArrayList<Object>) value);
        }
    }
}
