/*
 * Keeps the larger int for each key in a SimpleArrayMap. With 5 stored under key 1, putMaxInt(map,
 * 1, 3) leaves 5, and putMaxInt(map, 1, 7) stores 7.
 */
package com.pelmebex.alib.common;

import androidx.collection.SimpleArrayMap;

public class MapUtils {

    /**
     * key 下保存较大的值
     */
    public static void putMaxInt(SimpleArrayMap<Integer, Integer> map, int key, int value) {
        Integer old = map.get(key);
        if (old == null || old < value) {
            map.put(key, value);
        }
    }
}
