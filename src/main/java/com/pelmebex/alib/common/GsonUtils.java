/*
 * Converts objects to and from JSON using one Gson instance shared by all calls.
 */
package com.pelmebex.alib.common;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {
    private static final Gson sGson = new Gson();

    public static String toJson(Object object) {
        return sGson.toJson(object);
    }

    /**
     * 空串 (未保存过) 或解析失败都返回 null
     */
    public static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Any exception is caught, including a syntax error in the text or a type mismatch.
            return sGson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        // The cast to Type routes to the overload above, so both overloads share its empty-input
        // and failure handling.
        return fromJson(json, (Type) clazz);
    }
}
