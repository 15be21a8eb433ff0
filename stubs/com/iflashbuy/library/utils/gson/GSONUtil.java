/* Stand-in for the iflashbuy library's GSONUtil (com.iflashbuy.library.utils.gson): JSON to and from objects through Gson. */
package com.iflashbuy.library.utils.gson;

import com.google.gson.Gson;

public class GSONUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }
}
