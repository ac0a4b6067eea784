package app.ads.text.base;

/**
 * The table the app's hidden strings are looked up in. Every call form hands its argument back unchanged:
 * the hidden texts stay as they are written (see the README).
 */
public final class StringTable {
    private StringTable() {
    }

    public static String decode(String s) {
        return s;
    }

    public static String get(String s) {
        return s;
    }

    public static String lookup(String s) {
        return s;
    }

    public static String text(String s) {
        return s;
    }

    public static String getString(String s) {
        return s;
    }

    public static String resolve(String s) {
        return s;
    }

    public static String string(String s) {
        return s;
    }

    public static String DOUOO0U(String s) {
        return s;
    }
}
