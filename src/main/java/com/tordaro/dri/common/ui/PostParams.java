/*
 * Adds two key-value pairs to the caller's map and returns a fresh POST form builder with no URL
 * or params attached, so the caller must attach both.
 */
package com.tordaro.dri.common.ui;

import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;

import java.util.Map;

public final class PostParams {

    public static PostFormBuilder buildPostWithParams(Map params,
                                                      String key, String value,
                                                      String secondKey, String secondValue) {
        params.put(key, value);
        params.put(secondKey, secondValue);
        return OkHttpUtils.post();
    }
}
