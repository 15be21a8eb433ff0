package com.tordaro.dri.common.encrypt;

import crypto.CryptUtils;

/**
 * The older name of CryptUtils (randomKey, decrypt).
 */
public class AESManager extends CryptUtils {
}
