/*
 * Holds a static byte array, built once at class load, that AdSdkInitializer turns into a storage
 * key through NibbleSwap.
 */
package app.core.feature.ads;

import app.ads.text.base.StringTable;

/**
 * 密钥容器
 */
public final class KeyHolder {
    public static final byte[] key;

    static {
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        key = new byte[]{
            0, 0, 0, 0, 0, 0, 0
        };
    }

    public static final byte[] getKey() {
        return key;
    }
}
