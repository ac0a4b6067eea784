package app.common.security;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import sdk.core.base.util.HashStrings;

/**
 * Signs request parameters: HMAC-SHA256 of the text under the app's signing key, in lower-case hex. The key is a
 * hidden string; without a key there is nothing to sign with and the result is "" (the request goes unsigned).
 */
public final class SignHelper {
    private static final SignHelper INSTANCE = new SignHelper();

    private SignHelper() {
    }

    public static SignHelper getInstance() {
        return INSTANCE;
    }

    public String sign(Context context, String text) {
        String key = HashStrings.getKey();
        if (key == null || key.isEmpty() || text == null) {
            return "";
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
