/*
 * Validates keys and values held in an Android Bundle and rewrites them into a normalized form. A
 * key first passes validateKey, which requires it to be non-empty and at most 60 characters. A put
 * method then matches the key's ending against marker strings from StringTable and checks the
 * value's type. It removes the marked entry and stores the value under the key with the marker cut
 * off. The truncate methods then overwrite overlong strings at that shortened key with a short
 * form. Problems are reported through EventReporter and signalled by a false return, except an
 * overlong key, which throws.
 */
package app.bundle.guard;

import analytics.core.util.check.ValueTypes;
import sdk.stats.core.events.EventReporter;

import app.ads.text.base.StringTable;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import app.error.ValidationException;

import java.util.List;

import org.json.JSONArray;

/**
 * Checks bundle keys and values, moves typed-suffix keys to their plain key
 * and shortens overlong string values.
 */
@SuppressLint("LongLogTag")
public class BundleSanitizer {
    /**
     * Only Number, String and Boolean count, and null is not accepted here, so callers that allow
     * null test for it separately.
     */
    public static boolean isSupportedType(Object obj) {
        return (obj instanceof Number) || (obj instanceof String) || (obj instanceof Boolean);
    }

    /**
     * The key's ending picks the expected value type, and the first matching check wins, so the
     * order of these checks matters. On success the marked entry is removed and the value is
     * stored under the key minus the marker's length: a 12-character key with a 4-character marker
     * ends up under its first 8 characters.
     */
    public static boolean putIndexedSuffixedValue(String str, int i, String str2, Object obj, Bundle bundle) {
        // Keys with this prefix are accepted as they stand, with no type check and no change to
        // the bundle.
        if (str2.startsWith(StringTable.decode(""))) {
            return true;
        }
        if (str2.endsWith(StringTable.decode(""))) {
            if (ValueTypes.isString(obj)) {
                bundle.remove(str2);
                bundle.putString(str2.substring(0, str2.length() - StringTable.decode("").length()), (String) obj);
                return true;
            }
            // A null value is allowed for string keys and is stored as a null string under the
            // shortened key.
            if (obj == null) {
                bundle.remove(str2);
                bundle.putString(str2.substring(0, str2.length() - StringTable.decode("").length()), null);
                return true;
            }
            // Any other value type fails: it is reported and the bundle is left unchanged.
            EventReporter.report(str, str2, StringTable.decode(""), StringTable.decode(""), StringTable.decode(""));
            return false;
        }
        if (str2.endsWith(StringTable.decode(""))) {
            if (!ValueTypes.isNumber(obj)) {
                EventReporter.report(str, str2, StringTable.decode(""), StringTable.decode(""), StringTable.decode(""));
                return false;
            }
            bundle.remove(str2);
            // An Integer goes to putInt and a Long to putLong, so the width of the value is kept.
            if (obj instanceof Integer) {
                bundle.putInt(str2.substring(0, str2.length() - StringTable.decode("").length()), ((Integer) obj).intValue());
            } else if (obj instanceof Long) {
                bundle.putLong(str2.substring(0, str2.length() - StringTable.decode("").length()), ((Long) obj).longValue());
            }
            return true;
        }
        if (str2.endsWith(StringTable.decode(""))) {
            if (!ValueTypes.isFloatingPoint(obj)) {
                EventReporter.report(str, str2, StringTable.decode(""), StringTable.decode(""), StringTable.decode(""));
                return false;
            }
            bundle.remove(str2);
            if (obj instanceof Double) {
                bundle.putDouble(str2.substring(0, str2.length() - StringTable.decode("").length()), ((Double) obj).doubleValue());
            } else if (obj instanceof Float) {
                bundle.putFloat(str2.substring(0, str2.length() - StringTable.decode("").length()), ((Float) obj).floatValue());
            }
            return true;
        }
        // A key that matched none of the earlier endings must carry this last one, or it is
        // reported and rejected.
        if (!str2.endsWith(StringTable.decode(""))) {
            EventReporter.report(str, str2, StringTable.decode(""), StringTable.decode(""), StringTable.decode(""));
            return false;
        }
        if (!ValueTypes.isBoolean(obj)) {
            EventReporter.report(str, str2, StringTable.decode(""), StringTable.decode(""), StringTable.decode(""));
            return false;
        }
        bundle.remove(str2);
        bundle.putBoolean(str2.substring(0, str2.length() - StringTable.decode("").length()), ((Boolean) obj).booleanValue());
        return true;
    }

    /**
     * Handles keys the same way as putIndexedSuffixedValue, plus a final ending for string lists.
     * For that ending the list is read from bundle2 under the marked key, while obj only decides
     * whether the JSON is stored.
     */
    public static boolean putSuffixedValue(String str, String str2, Object obj, Bundle bundle, Bundle bundle2) {
        if (str2.startsWith(StringTable.decode(""))) {
            return true;
        }
        if (str2.endsWith(StringTable.decode(""))) {
            if (ValueTypes.isString(obj)) {
                bundle.remove(str2);
                bundle.putString(str2.substring(0, str2.length() - StringTable.decode("").length()), (String) obj);
                return true;
            }
            if (obj == null) {
                bundle.remove(str2);
                bundle.putString(str2.substring(0, str2.length() - StringTable.decode("").length()), null);
                return true;
            }
            EventReporter.report(str, str2, StringTable.decode(""), StringTable.decode(""), StringTable.decode(""));
            return false;
        }
        if (str2.endsWith(StringTable.decode(""))) {
            if (!ValueTypes.isNumber(obj)) {
                EventReporter.report(str, str2, StringTable.decode(""), StringTable.decode(""), StringTable.decode(""));
                return false;
            }
            bundle.remove(str2);
            if (obj instanceof Integer) {
                bundle.putInt(str2.substring(0, str2.length() - StringTable.decode("").length()), ((Integer) obj).intValue());
            } else if (obj instanceof Long) {
                bundle.putLong(str2.substring(0, str2.length() - StringTable.decode("").length()), ((Long) obj).longValue());
            }
            return true;
        }
        if (str2.endsWith(StringTable.decode(""))) {
            if (!ValueTypes.isFloatingPoint(obj)) {
                EventReporter.report(str, str2, StringTable.decode(""), StringTable.decode(""), StringTable.decode(""));
                return false;
            }
            bundle.remove(str2);
            if (obj instanceof Double) {
                bundle.putDouble(str2.substring(0, str2.length() - StringTable.decode("").length()), ((Double) obj).doubleValue());
            } else if (obj instanceof Float) {
                bundle.putFloat(str2.substring(0, str2.length() - StringTable.decode("").length()), ((Float) obj).floatValue());
            }
            return true;
        }
        if (str2.endsWith(StringTable.decode(""))) {
            if (!ValueTypes.isBoolean(obj)) {
                EventReporter.report(str, str2, StringTable.decode(""), StringTable.decode(""), StringTable.decode(""));
                return false;
            }
            bundle.remove(str2);
            bundle.putBoolean(str2.substring(0, str2.length() - StringTable.decode("").length()), ((Boolean) obj).booleanValue());
            return true;
        }
        if (!str2.endsWith(StringTable.decode(""))) {
            EventReporter.report(str, str2, StringTable.decode(""), StringTable.decode(""), StringTable.decode(""));
            return false;
        }
        // String lists are stored under the plain key as a JSON array
        List<String> stringArrayList = bundle2.getStringArrayList(str2);
        JSONArray jSONArray = new JSONArray();
        // If bundle2 holds no list, the shortened key receives null, whatever obj holds.
        if (stringArrayList == null) {
            bundle.remove(str2);
            bundle.putString(str2.substring(0, str2.length() - StringTable.decode("").length()), null);
            return true;
        }
        int size = stringArrayList.size();
        for (int i = 0; i < size; i++) {
            String str3 = stringArrayList.get(i);
            if (validateListItem(str, str2, i, str3, stringArrayList)) {
                // The element is read again after validation because validateListItem may have
                // replaced it in the list with a shortened form. Null elements return false and
                // are left out of the JSON array.
                jSONArray.put(stringArrayList.get(i));
            }
        }
        // The array is built before this check, so list elements may already have been shortened
        // in bundle2 even when obj then fails.
        if (ValueTypes.isArrayList(obj)) {
            bundle.remove(str2);
            bundle.putString(str2.substring(0, str2.length() - StringTable.decode("").length()), jSONArray.toString());
            return true;
        }
        if (obj == null) {
            bundle.remove(str2);
            bundle.putString(str2.substring(0, str2.length() - StringTable.decode("").length()), null);
            return true;
        }
        EventReporter.report(str, str2, StringTable.decode(""), StringTable.decode(""), StringTable.decode(""));
        return false;
    }

    /**
     * Key validation runs first, and the && short-circuit means a bad key never reaches the value
     * checks or changes the bundle.
     */
    public static boolean sanitizeLongValue(String str, int i, String str2, Object obj, Bundle bundle, boolean z) {
        return validateKey(str, str2, obj, StringTable.decode("")) && truncateLongValue(str, i, str2, obj, bundle, z);
    }

    /**
     * Same chain as sanitizeLongValue but through the list-aware path, which reads lists from
     * bundle2.
     */
    public static boolean sanitizeSuffixedValue(String str, String str2, Object obj, Bundle bundle, Bundle bundle2) {
        return validateKey(str, str2, obj, StringTable.decode("")) && truncateSuffixedValue(str, str2, obj, bundle, bundle2);
    }

    public static boolean truncateLongValue(String str, int i, String str2, Object obj, Bundle bundle, boolean z) {
        // A non-null value of an unsupported type is rejected without a report, before any change
        // to the bundle.
        if (obj != null && !isSupportedType(obj)) {
            return false;
        }
        if (!putIndexedSuffixedValue(str, i, str2, obj, bundle)) {
            return false;
        }
        // This runs after putIndexedSuffixedValue has stored the value, so the short form
        // overwrites it at the shortened key.
        if (obj instanceof String) {
            String str3 = (String) obj;
            int length = str3.length();
            // z allows longer values (10240 instead of 1024 characters)
            if (z) {
                if (length <= 10240) {
                    return true;
                }
                // A 12000-character value becomes its first 50 characters, three table strings and
                // the number 12000.
                EventReporter.report(str, str2, StringTable.decode(""), StringTable.decode(""), StringTable.decode(""));
                bundle.putString(str2.substring(0, str2.length() - StringTable.decode("").length()), str3.substring(0, 50) + StringTable.decode("") + StringTable.decode("") + StringTable.decode("") + length);
            } else {
                // A value of exactly 1024 characters passes unchanged. A 1500-character one is
                // replaced by its first 50 characters, the table strings and 1500.
                if (length <= 1024) {
                    return true;
                }
                EventReporter.report(str, str2, StringTable.decode(""), StringTable.decode(""), StringTable.decode(""));
                bundle.putString(str2.substring(0, str2.length() - StringTable.decode("").length()), str3.substring(0, 50) + StringTable.decode("") + StringTable.decode("") + StringTable.decode("") + length);
            }
        }
        return true;
    }

    /**
     * Works like truncateLongValue but always uses the 1024-character limit. There is no
     * isSupportedType filter first, since putSuffixedValue does its own type checks and also takes
     * lists.
     */
    public static boolean truncateSuffixedValue(String str, String str2, Object obj, Bundle bundle, Bundle bundle2) {
        if (!putSuffixedValue(str, str2, obj, bundle, bundle2)) {
            return false;
        }
        // A list value is not a String, so list elements are shortened only in validateListItem,
        // not here.
        if (obj instanceof String) {
            String str3 = (String) obj;
            int length = str3.length();
            if (length > 1024) {
                EventReporter.report(str, str2, StringTable.decode(""), StringTable.decode(""), StringTable.decode(""));
                bundle.putString(str2.substring(0, str2.length() - StringTable.decode("").length()), str3.substring(0, 50) + StringTable.decode("") + StringTable.decode("") + StringTable.decode("") + length);
            }
        }
        return true;
    }

    /**
     * A null or empty key (TextUtils.isEmpty covers both) is reported with str3 and returns false.
     * A key longer than 60 characters throws ValidationException instead, so callers see an
     * exception rather than false. A 60-character key passes and a 61-character key throws.
     */
    public static boolean validateKey(String str, String str2, Object obj, String str3) {
        if (TextUtils.isEmpty(str2)) {
            EventReporter.report(str, str2, StringTable.decode(""), StringTable.decode(""), str3);
            return false;
        }
        int length = str2.length();
        if (length <= 60) {
            return true;
        }
        // The message carries the context string, the key, the 60-character limit and the actual
        // length.
        throw new ValidationException(str + StringTable.decode("") + str2 + StringTable.decode("") + "60" + StringTable.decode("") + length);
    }

    /**
     * Returns false only for a null item, which drops it from the JSON array.
     */
    public static boolean validateListItem(String str, String str2, int i, String str3, List<String> list) {
        if (str3 == null) {
            EventReporter.report(str, str2, StringTable.decode(""), StringTable.decode(""), StringTable.decode(""));
            return false;
        }
        int length = str3.length();
        if (length > 1024) {
            EventReporter.report(str, str2, StringTable.decode(""), StringTable.decode(""), StringTable.decode(""));
            // The list is changed in place, so the caller's next get(i) and the list held in
            // bundle2 both see the short form. A 2000-character item becomes its first 50
            // characters, three table strings and 2000.
            list.set(i, str3.substring(0, 50) + StringTable.decode("") + StringTable.decode("") + StringTable.decode("") + length);
        }
        return true;
    }
}
