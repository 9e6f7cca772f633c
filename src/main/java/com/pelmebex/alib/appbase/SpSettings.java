/*
 * Forwards each read and write to SpUtils under one preferences file name held in sName, so
 * callers pass only keys. The name defaults to "SpSettings", and setName switches every later call
 * to another file. SpUtils must be attached first.
 */
package com.pelmebex.alib.appbase;

import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences 保存方法
 */
public class SpSettings {

    private static String sName = "SpSettings";

    /**
     * Values written under the previous name stay in that file and are not moved.
     */
    public static void setName(String name) {
        sName = name;
    }

    public static Map<String, ?> getAll() {
        return SpUtils.getAll(sName);
    }

    public static void put(String key, String value) {
        SpUtils.put(sName, key, value);
    }

    public static void put(String key, Set<String> value) {
        SpUtils.put(sName, key, value);
    }

    public static void put(String key, int value) {
        SpUtils.put(sName, key, value);
    }

    public static void put(String key, long value) {
        SpUtils.put(sName, key, value);
    }

    public static void put(String key, boolean value) {
        SpUtils.put(sName, key, value);
    }

    /**
     * Returns the flipped value that is now stored.
     */
    public static boolean reverse(String key, boolean defValue) {
        return SpUtils.reverse(sName, key, defValue);
    }

    public static void put(String key, float value) {
        SpUtils.put(sName, key, value);
    }

    /**
     * Primitive and String arguments go to their typed overloads. Any other reference, including a
     * boxed number, reaches this one and is stored as a JSON string.
     */
    public static void put(String key, Object value) {
        SpUtils.put(sName, key, value);
    }

    public static void putObject(String key, Object value) {
        SpUtils.putObject(sName, key, value);
    }

    public static int getInt(String key, int defValue) {
        return SpUtils.getInt(sName, key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return SpUtils.getLong(sName, key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return SpUtils.getBoolean(sName, key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return SpUtils.getFloat(sName, key, defValue);
    }

    public static String getString(String key, String defValue) {
        return SpUtils.getString(sName, key, defValue);
    }

    public static Set<String> getStringSet(String key, Set<String> defValue) {
        return SpUtils.getStringSet(sName, key, defValue);
    }

    /**
     * Reads the stored JSON string back through Gson as the given type.
     */
    public static <T> T getObject(String key, Type type) {
        return SpUtils.getObject(sName, key, type);
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        return SpUtils.getObject(sName, key, clazz);
    }

    public static boolean has(String key) {
        return SpUtils.has(sName, key);
    }

    public static void remove(String key) {
        SpUtils.remove(sName, key);
    }

    /**
     * Changes made through the returned editor take effect only after the caller commits or
     * applies them.
     */
    public static SharedPreferences.Editor edit() {
        return SpUtils.edit(sName);
    }


}
