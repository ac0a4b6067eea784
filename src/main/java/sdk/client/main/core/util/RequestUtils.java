/*
 * Builds signed account query strings and reads account data back from response header values.
 * buildAccountUrl takes the token and ids from an AccountInfo and hands them to buildUrl. buildUrl
 * XORs the CRC-32 of the request data with that of the encrypt key, joins the result with a hash
 * of the token, and RSA-encrypts that text using the userId argument as public key. The
 * parseHeaders variants split each value of one header with parseParams, reset the process-wide
 * default CookieHandler and URL-decode the ticket. The two-argument form also RSA-decrypts the
 * token value with a private key and validates it with parseSignedPart.
 */
package sdk.client.main.core.util;

import sdk.core.base.util.HashStrings;
import sdk.account.core.base.exception.RequestException;
import sdk.account.core.base.model.AccountInfo;

import app.ads.text.base.StringTable;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

public class RequestUtils {

    /**
     * Map and query keys shared by the build and parse methods. The static block below assigns
     * each one once.
     */
    public static final String tokenKey;
    public static final String ticketKey;
    public static final String accountKey;
    public static final String signatureKey;

    static {
        StringTable.decode("");
        accountKey = StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        tokenKey = StringTable.decode("");
        ticketKey = StringTable.decode("");
        signatureKey = StringTable.decode("");
    }

    /**
     * Throws RequestException when appInfo is null or when the token, the app name or the
     * secondary id is empty. The value from getAppName travels as userId and ends up as the RSA
     * public key. The URL's bytes use the charset named through StringTable.
     */
    public static String buildAccountUrl(Context context, AccountInfo appInfo, String url)
            throws RequestException {
        if (appInfo == null) {
            throw new RequestException(StringTable.decode(""));
        }

        String token = AccountInfoUtils.getToken(appInfo);
        String userId = AccountInfoUtils.getAppName(appInfo);
        String encryptKey = AccountInfoUtils.getSecondaryId(appInfo);
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)
                || TextUtils.isEmpty(encryptKey)) {
            throw new RequestException(StringTable.decode(""));
        }
        byte[] crcData = url.getBytes(Charset.forName(StringTable.decode("")));
        return buildUrl(context, userId, token, encryptKey, crcData);
    }

    /**
     * When decodeCrcData is true the data is URL-decoded first, and an unsupported charset keeps
     * the raw string. The bytes then use the platform default charset, unlike buildAccountUrl.
     */
    public static String buildUrl(Context context, String userId, String token, String encryptKey,
                                  String crcData, boolean decodeCrcData) throws RequestException {
        String url = crcData;
        if (decodeCrcData) {
            try {
                url = URLDecoder.decode(crcData, StringTable.decode(""));
            } catch (UnsupportedEncodingException ignored) {
            }
        }

        byte[] crcVal = url.getBytes();
        return buildUrl(context, userId, token, encryptKey, crcVal);
    }

    /**
     * Returns null, without throwing, for an empty token or encryptKey, a null encryption result
     * or a failed URL encoding. It throws RequestException only when a CRC or the token hash
     * fails.
     */
    public static String buildUrl(Context context, String userId, String token, String encryptKey,
                                  byte[] crcData) throws RequestException {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(encryptKey)) {
            return null;
        }

        long crc1 = Crc32Util.crc32(crcData);
        if (crc1 < 0) {
            throw new RequestException(StringTable.decode(""));
        }

        String hashSign = HashStrings.hash(token);
        if (hashSign == null) {
            throw new RequestException(StringTable.decode(""));
        }
        long crc2 = Crc32Util.crc32(encryptKey.getBytes());
        if (crc2 < 0) {
            throw new RequestException(StringTable.decode(""));
        }
        // Both CRCs are non-negative 32-bit values. For example, 0x0000FFFF XOR 0x00FF00FF gives
        // 0x00FFFF00, which is written into signSource in decimal as 16776960.
        crc1 = crc1 ^ crc2;
        String signSource = StringTable.decode("") + crc1
                + StringTable.decode("") + hashSign;
        // userId is passed to RsaCipher as the public key, and a null result ends the build with
        // null.
        String sign = RsaCipher.encryptWithPublicKey(signSource, userId);
        if (sign == null) {
            return null;
        }
        String encodeToken;
        String encodeSign;
        try {
            encodeToken = URLEncoder.encode(token, StringTable.decode(""));
            encodeSign = URLEncoder.encode(sign, StringTable.decode(""));
        } catch (UnsupportedEncodingException e) {
            return null;
        }

        if (TextUtils.isEmpty(encodeToken) || TextUtils.isEmpty(encodeSign)) {
            return null;
        }

        // The result starts with accountKey and holds the URL-encoded token and sign between
        // StringTable pieces; userId itself does not appear in it.
        return accountKey + StringTable.decode("") + encodeToken
                + StringTable.decode("")
                + StringTable.decode("")
                + StringTable.decode("") + encodeSign;
    }

    /**
     * Splits s into pairs, then splits each pair into key and value, with both separators taken
     * from StringTable. Parts that do not split into exactly two pieces are skipped. A pair with
     * an empty value is among them, because String.split drops trailing empty strings. A later
     * duplicate key overwrites an earlier one. Empty input or any exception yields an immutable
     * empty map.
     */
    public static Map<String, String> parseParams(String s) {
        if (TextUtils.isEmpty(s)) {
            return Collections.emptyMap();
        }
        try {
            String values[] = s.split(StringTable.decode(""));
            Map<String, String> map = new HashMap<String, String>();
            for (int i = 0; i < values.length; i++) {
                String s1 = values[i];
                if (TextUtils.isEmpty(s1)) {
                    continue;
                }

                String keyValue[] = s1.split(StringTable.decode(""));
                if (keyValue != null && keyValue.length == 2) {
                    String k = keyValue[0];
                    String v = keyValue[1];
                    map.put(k, v);
                }
            }
            return map;
        } catch (Exception e) {
        }

        return Collections.emptyMap();
    }

    /**
     * Keeps only the ticket from the header's values, with the last non-empty one winning, and
     * returns a map holding its URL-decoded form. Returns null when no ticket was found or
     * decoding fails, so callers must check for null rather than an empty map.
     */
    public static Map<String, String> parseHeaders(Headers headers) {
        Map<String, String> result = new HashMap<>();
        if (headers != null) {
            List<String> cookieElements = headers.values(StringTable.decode(""));
            if (cookieElements != null) {
                for (String element : cookieElements) {
                    if (TextUtils.isEmpty(element)) {
                        continue;
                    }

                    Map<String, String> resultMap = RequestUtils.parseParams(element);
                    String appticket = resultMap.get(ticketKey);
                    if (!TextUtils.isEmpty(appticket)) {
                        result.put(ticketKey, appticket);
                    }
                }
            }
        }

        // Installs a new CookieManager as the JVM-wide default CookieHandler on every call,
        // replacing any earlier default, and empties its store.
        CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
        CookieStore cookieStore = cookieManager.getCookieStore();
        cookieStore.removeAll();

        String encoded_appticket = result.get(ticketKey);
        if (encoded_appticket != null) {
            try {
                String appticket = URLDecoder.decode(encoded_appticket,
                        StringTable.decode(""));
                result.put(ticketKey, appticket);
                return result;
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        }

        return null;
    }

    /**
     * Collects the account, token and ticket values, with later header values overwriting earlier
     * ones, then URL-decodes the ticket. If the account or token value is missing, it returns what
     * it has. Otherwise it URL-decodes the token, decrypts it with prikey and validates it with
     * parseSignedPart. Any failure there returns null and discards the ticket too.
     */
    public static Map<String, String> parseHeaders(Headers headers, String prikey) {
        Map<String, String> result = new HashMap<>();
        if (headers != null) {
            List<String> cookieElements = headers.values(StringTable.decode(""));
            if (cookieElements != null) {
                for (String element : cookieElements) {
                    if (TextUtils.isEmpty(element)) {
                        continue;
                    }

                    Map<String, String> resultMap = RequestUtils.parseParams(element);
                    String seed = resultMap.get(accountKey);
                    String encrypt_appticket = resultMap.get(tokenKey);
                    String encoded_appticket = resultMap.get(ticketKey);
                    if (!TextUtils.isEmpty(seed)) {
                        result.put(accountKey, seed);
                    }
                    if (!TextUtils.isEmpty(encrypt_appticket)) {
                        result.put(tokenKey, encrypt_appticket);
                    }
                    if (!TextUtils.isEmpty(encoded_appticket)) {
                        result.put(ticketKey, encoded_appticket);
                    }
                }
            }
        }

        // Same reset of the default CookieHandler as in the one-argument form.
        CookieManager cookieManager = new CookieManager();

        CookieHandler.setDefault(cookieManager);
        CookieStore cookieStore = cookieManager.getCookieStore();
        cookieStore.removeAll();

        String encrypt_appticket = result.get(tokenKey);
        String seed = result.get(accountKey);
        String encoded_appticket = result.get(ticketKey);

        // A decode failure here leaves the still-encoded ticket in the map.
        if (encoded_appticket != null) {
            try {
                String appticket = URLDecoder.decode(encoded_appticket,
                        StringTable.decode(""));
                result.put(ticketKey, appticket);
            } catch (UnsupportedEncodingException e) {
            }
        }

        // For example, a lone ticket gives a one-entry map, and no values at all give null.
        if (result.get(accountKey) == null || result.get(tokenKey) == null) {
            return result.size() == 0 ? null : result;
        }

        String encrypt_appticket_url_decode = null;
        try {
            encrypt_appticket_url_decode = URLDecoder.decode(
                    encrypt_appticket, StringTable.decode(""));
        } catch (UnsupportedEncodingException e1) {
            return null;
        }

        String signSou = RsaCipher.decryptWithPrivateKey(
                encrypt_appticket_url_decode, prikey);

        if (signSou == null) {
            return null;
        }

        String[] sou = parseSignedPart(signSou, seed);
        if (sou == null) {
            return null;
        }

        // parseSignedPart returns {seed, id}, so the id is stored under signatureKey and the
        // decoded seed replaces the raw value under accountKey.
        String sign = sou[1];
        result.put(signatureKey, sign);
        String userid = sou[0];
        result.put(accountKey, userid);

        return result;
    }

    /**
     * Splits the decrypted text into a key signature and an id; it needs at least two parts and
     * ignores any extra ones. The seed is URL-decoded and must be non-empty, and any failed check
     * returns null. An empty id passes, since isDigitsOnly returns true for an empty string.
     */
    public static String[] parseSignedPart(String signSou, String seed) {
        String[] sou = signSou.split(StringTable.decode(""));
        if (sou == null || sou.length < 2) {
            return null;
        }

        String keySign = sou[0];
        String id = sou[1];

        try {
            seed = URLDecoder.decode(seed, StringTable.decode(""));
        } catch (Exception e) {
            return null;
        }

        if (TextUtils.isEmpty(seed)) {
            return null;
        }

        // If HashStrings.hash returns null, equals is false and null is returned.
        if (!keySign.equals(HashStrings.hash(seed))) {
            return null;
        }

        if (!TextUtils.isDigitsOnly(id)) {
            return null;
        }
        return new String[]{seed, id};
    }

}
