package sdk;

import app.ads.text.base.StringTable;

/** Constants of the remote-config SDK: the suffix its setting keys carry, one of the app's hidden strings. */
public final class ConstantPool {
    private ConstantPool() {
    }

    public static String getKeySuffix() {
        return StringTable.decode("");
    }
}
