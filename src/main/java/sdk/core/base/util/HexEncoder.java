package sdk.core.base.util;

import app.core.app.common.util.HexDigest;

/** Bytes as lower-case hex text (null for null), by the app's hex helper. */
public final class HexEncoder {

    private HexEncoder() {
    }

    public static String encode(byte[] bytes) {
        return bytes == null ? null : HexDigest.toHex(bytes);
    }
}
