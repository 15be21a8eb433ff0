package crypto;

import com.tordaro.dri.common.encrypt.MD5;

/**
 * How passwords, pins and codes are sent: their MD5 hex.
 */
public class PasswordEncoder {
    public static String encode(String text) {
        return MD5.md5(text);
    }
}
