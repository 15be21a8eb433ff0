/*
 * Removes the ",县," segment first, then every remaining comma, from an address string.
 */
package com.tordaro.dri.common.utils;

/**
 * 文件名：AddressUtils
 * 描述：地址转换
 */
public class AddressUtils {
    /**
     * 去掉地址的节点
     */
    public static String formatAddress(String address) {
        return address.replace(",县,", "").replace(",", "");
    }
}
