/*
 * The backend replacement's side of the app's login crypto: its own RSA private key (the app ships
 * only the matching public key, src/main/assets/rsa_public_key.pem), the AES reply encrypted with
 * the key the client sends, and passwords kept encoded the way the app encodes them.
 */
package server;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class Crypto {

    private static PrivateKey privateKey;

    private Crypto() {
    }

    private static synchronized PrivateKey privateKey() throws Exception {
        if (privateKey == null) {
            String path = System.getProperty("server.key", "stubs/server/rsa_private_key.pem");
            String pem = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.US_ASCII)
                    .replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
        }
        return privateKey;
    }

    /** Decrypts what the app's RSAManager encrypted with the public key. */
    public static String rsaDecrypt(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey());
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    /** Encrypts a reply with the AES key the client sent, the way the app's CryptUtils.decrypt reads it. */
    public static String aesEncrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** The app's PasswordEncoder: MD5, as lower-case hex. */
    public static String encodePassword(String plain) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
