package com.tordaro.dri.common.utils;

import java.util.HashMap;

/**
 * New mutable maps filled with one or two key-value pairs, for request parameters.
 */
public final class MapUtils {

    private MapUtils() {
    }

    public static <K, V> HashMap<K, V> of(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static <K, V> HashMap<K, V> of(K key1, V value1, K key2, V value2) {
        HashMap<K, V> map = of(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
