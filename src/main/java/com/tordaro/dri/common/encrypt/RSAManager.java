/*
 * Loads a PEM public key from the app's assets and uses it to RSA-encrypt bytes into Base64 text.
 * encrypt calls readPublicKey on each use, so the asset is read and parsed again every time.
 */
package com.tordaro.dri.common.encrypt;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts the login and registration "auth" text with the server's RSA public key, which ships
 * as the asset rsa_public_key.pem (RSA/ECB/PKCS1Padding, result in Base64).
 */
public class RSAManager {
    private static final String PUBLIC_KEY_ASSET = "rsa_public_key.pem";

    private final Context context;

    public RSAManager(Context context) {
        this.context = context;
    }

    public String encrypt(byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // PKCS#1 padding takes 11 bytes, so a 2048-bit key encrypts at most 245 bytes; longer data
        // makes doFinal throw.
        cipher.init(Cipher.ENCRYPT_MODE, readPublicKey());
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
    }

    private PublicKey readPublicKey() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(PUBLIC_KEY_ASSET)) {
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        // Strips the BEGIN/END lines and all whitespace, leaving only the Base64 body.
        String pem = new String(out.toByteArray(), StandardCharsets.US_ASCII)
                .replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        byte[] der = Base64.decode(pem, Base64.DEFAULT);
        // X509EncodedKeySpec expects a SubjectPublicKeyInfo ("BEGIN PUBLIC KEY") body; another key
        // format makes generatePublic throw.
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }
}
