/*
 * Maps a string key to text held in StringTable, returning null for any key it does not recognise.
 * The four-argument overload only adjusts the alternate flag from a bit mask and then delegates to
 * the two-argument form, which does all of the lookup work. Each recognised key is matched by hash
 * code first and then by exact comparison against a string fetched from StringTable, so the known
 * keys live in the table rather than in this class. Most matches yield a second table key that is
 * itself looked up before returning, while a few return their table text directly.
 */
package app.core.app.common.util;

import app.ads.text.base.StringTable;

/**
 * Has no fields, so each call's result depends only on its arguments and on what StringTable
 * returns.
 */
public final class StringResolver {
    // Maps a known key to its decoded text; the flag selects an alternate text for some keys.
    public static final String resolve(String key, boolean alternate) {
        // A null key returns null before hashCode is called, since calling hashCode on null would
        // throw a NullPointerException.
        if (key == null) {
            return null;
        }
        // Each matching case sets this to a further StringTable key. Every path that leaves it
        // unset returns first, so it is always assigned by the time the final lookup reads it.
        String value;
        // The switch on the hash code narrows the key to a single candidate in one step. The
        // equals check inside each case is still needed because different strings can share a hash
        // code. A key whose hash matches a case but whose text differs returns null from inside
        // that case, which is the same result as the default branch.
        switch (key.hashCode()) {
            case -2125875060:
                // The expected key is fetched from StringTable on every call rather than cached,
                // so a successful match costs one table lookup for the comparison and another for
                // the result.
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case -2104741386:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case -2052294666:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case -1984157987:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case -1742924065:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case -1640236671:
                if (key.equals(StringTable.lookup(""))) {
                    // This case and two others are the only ones that read the alternate flag.
                    // They choose between two table keys, and the chosen key then goes through the
                    // final lookup like any other. Every other case ignores the flag, so passing
                    // true for those keys changes nothing.
                    value = alternate ? "" : "";
                    break;
                }
                return null;
            case -1636283981:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case -1624516274:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case -1540885315:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case -1092738529:
                if (key.equals(StringTable.lookup(""))) {
                    value = alternate ? "" : "";
                    break;
                }
                return null;
            case -1048513632:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case -892856855:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case -822260748:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case -816582075:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case -793063797:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case -704527852:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case -521098361:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case -502004557:
                if (key.equals(StringTable.lookup(""))) {
                    // Unlike most cases, this one returns the table text at once and skips the
                    // shared lookup after the switch. It still makes two table lookups in total:
                    // one for the comparison and one for the result.
                    return StringTable.lookup("");
                }
                return null;
            case -449460207:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case -294218603:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case -190132020:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case -104693716:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case -97029259:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case -88752959:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case 97352470:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case 221975192:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case 458812693:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case 462278743:
                if (key.equals(StringTable.lookup(""))) {
                    // This case uses the same direct return as the earlier short-circuit case, so
                    // value is never set on this path.
                    return StringTable.lookup("");
                }
                return null;
            case 497652358:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case 605274851:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case 729125506:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case 737628330:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case 888455238:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case 906098226:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case 1055369305:
                if (key.equals(StringTable.lookup(""))) {
                    value = alternate ? "" : "";
                    break;
                }
                return null;
            case 1179241469:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case 1309209496:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case 1434162254:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case 1527062564:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case 1541073717:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case 1546678809:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case 1586704439:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case 1587627780:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case 1632396373:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case 1664319489:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            case 1858413940:
                if (key.equals(StringTable.lookup(""))) {
                    value = "";
                    break;
                }
                return null;
            // Any key whose hash code matches none of the listed cases ends here with null.
            default:
                return null;
        }
        // The chosen value is treated as another table key, so callers receive whatever text
        // StringTable stores under it, not the value itself.
        return StringTable.lookup(value);
    }

    /**
     * Only bit 2 of defaultsMask is read: when it is set, alternate is forced to false before
     * delegating. For example, a mask of 3 gives 3 & 2 = 2, so alternate becomes false even if
     * true was passed. A mask of 1 gives 1 & 2 = 0 and leaves the caller's flag unchanged.
     */
    public static String resolve(String key, boolean alternate, int defaultsMask, Object unused) {
        if ((defaultsMask & 2) != 0) {
            alternate = false;
        }
        return resolve(key, alternate);
    }
}
