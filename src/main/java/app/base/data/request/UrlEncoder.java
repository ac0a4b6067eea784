/*
 * Base API class that adds sign, which turns a number into an encrypted, URL-encoded token using
 * the key from HashStrings.
 */
package app.base.data.request;

import kotlin.jvm.internal.Intrinsics;

import app.common.data.api.BaseApi;
import sdk.core.base.util.CryptoUtil;
import sdk.core.base.util.HashStrings;

import app.util.RandomStrings;
import app.ads.text.base.StringTable;

import java.net.URLEncoder;

public abstract class UrlEncoder<T> extends BaseApi<T> {

    // Transforms the number plus a random suffix twice and URL-encodes the result; "" on failure.
    public final String sign(double num) {
        String encoded;
        // The eight random alphanumeric characters change the plaintext on each call, so signing
        // the same number twice encrypts different input.
        String token = CryptoUtil.encode(CryptoUtil.encrypt(num + "" + RandomStrings.randomAlphanumeric(8),
                HashStrings.getKey()));
        try {
            encoded = URLEncoder.encode(token, StringTable.decode(""));
            Intrinsics.checkNotNullExpressionValue(encoded, StringTable.decode(""));
        } catch (Exception e) {
            encoded = "";
        }
        return encoded;
    }


}
