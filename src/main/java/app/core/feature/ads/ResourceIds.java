/*
 * Holds eight resource IDs as int constants set in the static initializer. Each decimal value
 * equals the hex in its field name, e.g. 2131296564 is 0x7F090134, so values and names must change
 * together.
 */
package app.core.feature.ads;

/**
 * 资源 ID 常量
 */
public final class ResourceIds {
    public static final int ID_7F090134;
    public static final int ID_7F090643;
    public static final int ID_7F090050;
    public static final int ID_7F0901B2;
    public static final int ID_7F0901C2;
    public static final int ID_7F090651;
    public static final int ID_7F09019D;
    public static final int ID_7F0901A6;

    static {
        ID_7F090651 = 2131297873;
        ID_7F09019D = 2131296669;
        ID_7F0901C2 = 2131296706;
        ID_7F090050 = 2131296336;
        ID_7F090643 = 2131297859;
        ID_7F0901A6 = 2131296678;
        ID_7F0901B2 = 2131296690;
        ID_7F090134 = 2131296564;
    }
}
