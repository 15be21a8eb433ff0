package crypto;

import com.tordaro.dri.common.utils.CryptoUtil;

import java.security.SecureRandom;

/**
 * The AES side of the login: the client makes a fresh 16-character key, sends it RSA-encrypted
 * with the credentials, and the server encrypts its reply with it (AES/ECB/PKCS5Padding, Base64).
 */
public class CryptUtils {
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A random AES key of 16 letters and digits.
     */
    public static String randomKey() {
        StringBuilder key = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            key.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return key.toString();
    }

    public static String generateKey() {
        return randomKey();
    }

    public static String getNonce() {
        return randomKey();
    }

    /**
     * Decrypts Base64 data with the key; null when it can't be decrypted.
     */
    public static String decrypt(String data, String key) {
        try {
            return CryptoUtil.decrypt(data, key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
