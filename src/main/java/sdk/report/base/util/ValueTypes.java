/*
 * Sorts bundle values by Java type and copies entries from one bundle into another through
 * BundleGuard.
 */
package sdk.report.base.util;

import android.os.Bundle;

import app.bundle.BundleGuard;
import app.ads.text.base.StringTable;

import java.util.ArrayList;

public class ValueTypes {
    // The decoded values are not kept.
    static {
        StringTable.decode("HCg=");
        StringTable.decode("HCA=");
        StringTable.decode("HCY=");
        StringTable.decode("HDc=");
        StringTable.decode("HDdW");
    }

    public static boolean isString(Object value) {
        return value instanceof String;
    }

    public static boolean isNumber(Object value) {
        // Only Integer and Long count; Short, Byte and floating types return false.
        return (value instanceof Integer) || (value instanceof Long);
    }

    public static boolean isBoolean(Object value) {
        return value instanceof Boolean;
    }

    public static boolean isFloatingPoint(Object value) {
        // Float and Double are grouped here, apart from isNumber.
        return (value instanceof Double) || (value instanceof Float);
    }

    public static boolean isArrayList(Object value) {
        // Only ArrayList matches; other List types, such as LinkedList, return false.
        return value instanceof ArrayList;
    }

    public static void mergeInto(Bundle output, Bundle source) {
        // Each source key goes with its value to BundleGuard.copyValue, which decides what lands
        // in output; an empty source leaves output unchanged.
        for (String key : source.keySet()) {
            Object value = source.get(key);
            BundleGuard.copyValue(key, value, output, source);
        }
    }

    public static void report(int maxLines, String message) {
    }
}
