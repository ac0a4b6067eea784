/*
 * Static RSA helpers that work on Base64 text. Each method decodes a Base64 key, builds it with a
 * KeyFactory (X.509 spec for public keys, PKCS#8 for private keys), and initialises a Cipher whose
 * algorithm and transformation names come from StringTable. A method returns null when the key
 * argument is null or when any step throws. As a result, callers cannot tell a bad key from bad
 * data.
 */
package sdk.client.main.core.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.ads.text.base.StringTable;
import sdk.core.base.util.CryptoUtil;

public class RsaCipher {
    static {
        StringTable.decode("");
    }

    public static String decryptWithPublicKey(String str, String str2) {
        if (str2 != null) {
            try {
                // Flag 0 is Base64.DEFAULT for both the ciphertext and the key.
                byte[] decode = Base64.decode(str, 0);
                KeyFactory keyFactory = KeyFactory.getInstance(StringTable.decode(""));
                byte[] decode2 = Base64.decode(str2, 0);
                RSAPublicKey rSAPublicKey = (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(decode2));
                Cipher instance = Cipher.getInstance(StringTable.decode(""));
                // Mode 2 is Cipher.DECRYPT_MODE; used with a public key, it undoes data that was
                // encrypted with the matching private key.
                instance.init(2, rSAPublicKey);
                return new String(instance.doFinal(decode), StringTable.decode(""));
            } catch (Exception unused) {
                return null;
            }
        } else {
            return null;
        }
    }

    // Decrypts Base64 text with a Base64 PKCS#8 private key; null on failure.
    public static String decryptWithPrivateKey(String str, String str2) {
        if (str2 == null) {
            return null;
        }
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(StringTable.decode(""));
            PrivateKey privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(str2, 0)));
            Cipher instance = Cipher.getInstance(StringTable.decode(""));
            // Mode 2 is Cipher.DECRYPT_MODE; the plaintext is decoded with the charset named by
            // StringTable.
            instance.init(2, privateKey);
            return new String(instance.doFinal(Base64.decode(str, 0)), StringTable.decode(""));
        } catch (Exception unused) {
            return null;
        }
    }

    public static String encryptWithPublicKey(String str, String str2) {
        if (str2 != null) {
            try {
                KeyFactory keyFactory = KeyFactory.getInstance(StringTable.decode(""));
                byte[] decode = Base64.decode(str2, 0);
                RSAPublicKey rSAPublicKey = (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(decode));
                Cipher instance = Cipher.getInstance(StringTable.decode(""));
                // Mode 1 is Cipher.ENCRYPT_MODE.
                instance.init(1, rSAPublicKey);
                // The plaintext bytes use the platform default charset, unlike the decrypt
                // methods, which name a charset. The result goes through CryptoUtil.encode rather
                // than android Base64.
                return CryptoUtil.encode(instance.doFinal(str.getBytes()));
            } catch (Exception unused) {
                return null;
            }
        } else {
            return null;
        }
    }
}
