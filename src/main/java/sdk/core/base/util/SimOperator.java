/*
 * Reads the SIM operator code and the serving-network operator code from TelephonyManager, keeps
 * them in two shared static fields, and turns a code into a carrier name by looking up its first
 * three characters in a static table filled when the class loads. The live getters
 * (getSimOperator, getNetworkOperator, and the Key and Carrier wrappers over them) load both codes
 * together on first use through loadOperators. The getCached variants only read what is already
 * stored and never call the telephony service. Each cached field has three states: the empty
 * string before any load, the code itself, or null once a load found nothing. hasSim and
 * simOperatorHasPrefix answer yes/no questions from the same sources.
 */
package sdk.core.base.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.ads.text.base.StringTable;

import java.util.HashMap;
import java.util.Locale;

/**
 * 获取sim卡运营商获取逻辑
 */
public class SimOperator {
    /**
     * Shared cache for the SIM operator code, written only by loadOperators. "" means no load has
     * assigned it yet, null means a load ran and got an empty code, and anything else is the
     * cached code.
     */
    public static String simOperator = "";
    /**
     * Same three-state cache as simOperator, but for the operator of the network the device is on.
     * loadOperators writes it in the same step as simOperator, so loading either field refreshes
     * both.
     */
    public static String networkOperator = "";

    /**
     * Resolves the SIM operator code, loading it if it is not yet cached, and maps its
     * three-character prefix to a carrier name. The result is "" when the code is missing or
     * shorter than three characters, and null when the prefix has no table entry.
     */
    public static String getSimCarrier(Context context) {
        return lookupCarrier(context, getSimOperatorKey(context));
    }

    /**
     * Same path as getSimCarrier but starts from the network operator code, so the two can resolve
     * to different entries when the serving network is not the SIM's own.
     */
    public static String getNetworkCarrier(Context context) {
        return lookupCarrier(context, getNetworkOperatorKey(context));
    }

    /**
     * 获取当前网络网络提供商的key （即 MNC、 MCC）
     */
    public static String getNetworkOperatorKey(Context context) {
        // Pure delegation: the key is the raw operator code. It keeps the load-once behaviour of
        // getNetworkOperator, including "" after a load that found nothing.
        return getNetworkOperator(context);
    }

    /**
     * 获取当前 SIM 卡提供商的key （即 MNC、 MCC）
     */
    public static String getSimOperatorKey(Context context) {
        // Pure delegation to getSimOperator, so calling this may trigger the telephony load for
        // both cached fields.
        return getSimOperator(context);
    }

    /**
     * 通过 mcc/mnc 缓存查找到当前网络运营商
     */
    public static String getCachedNetworkCarrier(Context context) {
        // Reads only the stored field. Before any live getter or loadOperators has run, and after
        // a load that found no code, the prefix is "" and lookupCarrier returns "" without
        // consulting the table.
        final String keyPrefix = getCachedNetworkOperator();
        return lookupCarrier(context, keyPrefix);
    }

    /**
     * 获取 MNC+MCC 名称 缓存
     */
    public static String getCachedNetworkOperator() {
        // TextUtils.isEmpty treats null as empty, so both the never-loaded "" state and the
        // loaded-but-empty null state come back as "". Callers of this method never receive null.
        if (!TextUtils.isEmpty(networkOperator)) {
            return networkOperator;
        } else {
            return "";
        }
    }

    /**
     * 通过 mcc/mnc 缓存查找到当 SIM 卡运营商
     */
    public static String getCachedSimCarrier(Context context) {
        // Never triggers a telephony load. It gives "" until something has filled simOperator, and
        // after that the table entry for the code's first three characters.
        return lookupCarrier(context, getCachedSimOperator());
    }

    /**
     * 获取 MNC+MCC 名称 缓存
     */
    public static String getCachedSimOperator() {
        // As in the network variant, null and "" both map to "", which hides the difference
        // between never loaded and loaded empty.
        if (!TextUtils.isEmpty(simOperator)) {
            return simOperator;
        } else {
            return "";
        }
    }

    /**
     * 通过 mcc/mnc 获取 sim 卡当前运营商
     */
    public static String getSimOperator(Context context) {
        // Only loadOperators sets null, and only after the service returned an empty code. From
        // then on this returns "" without asking the service again, unless something reassigns the
        // field.
        if (simOperator == null) {
            // a previous load found no value; it is not loaded again
            return "";
        }
        // A non-empty value is the cached code and is returned unchanged; only the initial ""
        // falls through to the load below.
        if (!TextUtils.isEmpty(simOperator)) {
            return simOperator;
        } else {
            // If loadOperators throws before assigning the field, for example with no telephony
            // service, the field stays "" and the next call tries again. If the load sets null,
            // the line below returns that null on this call, while later calls get "" through the
            // first check.
            loadOperators(context);
            return simOperator;
        }
    }

    /**
     * 通过 mcc/mnc 获取 network 当前运营商
     */
    public static String getNetworkOperator(Context context) {
        // Mirrors the null check in getSimOperator: a load that already found no network code is
        // not repeated, and "" is returned.
        if (networkOperator == null) {
            // a previous load found no value; it is not loaded again
            return "";
        }
        // A non-empty network code is returned straight from the cache; only the initial "" leads
        // to a load.
        if (!TextUtils.isEmpty(networkOperator)) {
            return networkOperator;
        } else {
            // This reloads the SIM code as well and overwrites it. As in getSimOperator, an empty
            // result makes this call return null and later calls return "".
            loadOperators(context);
            return networkOperator;
        }
    }

    /**
     * 加载 MNC+MCC(运营商) 名称
     */
    public static void loadOperators(Context context) {
        // The looked-up service is cast to TelephonyManager, so the decoded name has to resolve to
        // a service of that type, or the cast throws to the caller before the try below. A null
        // service passes the cast and fails inside the try instead.
        final TelephonyManager manager = (TelephonyManager) context.getSystemService(StringTable.decode(""));
        // Any exception, including the NullPointerException from a null manager, is swallowed. A
        // field assigned before the throw keeps its new value, and a field not yet reached keeps
        // its old one.
        try {
            // Both codes are overwritten on every call, so calling this directly refreshes the
            // cache even when it already held non-empty values.
            simOperator = manager.getSimOperator();
            networkOperator = manager.getNetworkOperator();
            // Empty codes become null so that getSimOperator and getNetworkOperator can tell
            // "loaded, nothing found" apart from the initial "" and stop reloading.
            if (TextUtils.isEmpty(simOperator)) {
                simOperator = null;
            }
            // Same conversion for the network code, done independently, so one field can be null
            // while the other holds a code.
            if (TextUtils.isEmpty(networkOperator)) {
                networkOperator = null;
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * @return sim 卡运营商代码是否以 prefix 开头
     */
    public static boolean simOperatorHasPrefix(Context context) {
        // Goes through getSimOperator, so this may trigger a telephony load and shares its
        // caching. The local variable shadows the static field of the same name.
        final String simOperator = getSimOperator(context);
        // Null, "" and codes containing the unknown marker checked in isEmptyOrUnknown return
        // false before the prefix test. This also keeps startsWith from running on the null that
        // getSimOperator can return.
        if (isEmptyOrUnknown(simOperator)) {
            return false;
        }
        // A case-sensitive test of the raw code against the static prefix constant; no lowercasing
        // is applied here, unlike isEmptyOrUnknown.
        return simOperator.startsWith(prefix);
    }

    /**
     * 通过 mcc/mnc 获取当前移动运营商
     */
    public static String lookupCarrier(Context context, String mccMnc) {
        // Guards the substring below: null, "" and one- or two-character codes such as "12" return
        // "" instead of throwing StringIndexOutOfBoundsException.
        if (TextUtils.isEmpty(mccMnc) || mccMnc.length() < 3) {
            return "";
        }
        // The MCC part of an MCC+MNC code is its first three digits, so "12345" and "12399" both
        // look up key "123"; the MNC part never changes the result.
        final String keyPrefix = mccMnc.substring(0, 3);
        // HashMap.get returns null for a prefix with no entry, so callers get "" for too-short
        // input but null for an unlisted prefix and must handle both.
        return prefixToCarrier.get(keyPrefix);
    }

    /**
     * @return true: 如果有手机sim卡
     */
    public static boolean hasSim(Context context) {
        // Same service lookup as loadOperators, but with no caching: the SIM state is read fresh
        // on each call, and a service of another type makes the cast throw to the caller.
        final TelephonyManager manager = (TelephonyManager) context.getSystemService(StringTable.decode(""));
        // Starts as true, so a failure to read the state, such as a null manager throwing inside
        // the try, reports a SIM as present.
        boolean hasSim = true;
        try {
            // Only SIM_STATE_ABSENT counts as no SIM. Every other state, such as locked, not ready
            // or unknown, leaves the result true.
            hasSim = manager.getSimState() != TelephonyManager.SIM_STATE_ABSENT;
        } catch (RuntimeException ignore) { // slip mended: no telephony service (null manager) threw out of every event
        }
        // The result is always a definite boolean: the read state, or the default true when the
        // read threw.
        return hasSim;
    }

    /**
     * 判断网络运营商是否未知
     */
    public static boolean isEmptyOrUnknown(String simOperator) {
        // Null and "" count as unknown. Otherwise the code is lowercased with Locale.US, so the
        // substring match does not depend on the device language (for instance the Turkish dotted
        // and dotless i). A marker containing upper-case letters could never match.
        return (null == simOperator) || simOperator.equals("") || simOperator.toLowerCase(Locale.US).contains(StringTable.decode(""));
    }

    /**
     * Decoded once during class initialization. Static fields and the static block run in source
     * order, so this is set before the table below is filled. simOperatorHasPrefix compares codes
     * against it.
     */
    public static final String prefix = StringTable.decode("");

    /**
     * mcc 码标识运营商
     */
    public static final HashMap<String, String> prefixToCarrier = new HashMap<>();

    static {
        // Fills the shared table once during class initialization. Lookups only ever use
        // three-character keys, so an entry whose decoded key has another length is never reached.
        // When two puts share a key, HashMap keeps the later value. The map is public and mutable,
        // so entries changed elsewhere at run time also change what lookupCarrier returns.
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
        // Last put of the static block; within this class nothing else writes to prefixToCarrier,
        // so after initialization its contents change only through outside code.
        prefixToCarrier.put(StringTable.decode(""), StringTable.decode(""));
    }

}
