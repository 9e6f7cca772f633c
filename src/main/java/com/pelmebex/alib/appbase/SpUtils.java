/*
 * Reads and writes SharedPreferences files by name, opening each with MODE_PRIVATE on every call
 * from the Context stored by attatch, which must run first. Each single-value write uses its own
 * editor and commit, so the value is saved to disk before the method returns. Objects are stored
 * as JSON strings through GsonUtils and read back by Type, TypeToken or Class.
 */
package com.pelmebex.alib.appbase;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.pelmebex.alib.common.GsonUtils;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences 保存方法
 */
public class SpUtils {

    /**
     * Set by attatch, which Res.attatch also calls. Every method dereferences it.
     */
    private static Context sContext;

    public static void attatch(Context context) {
        sContext = context;
    }

    /**
     * Returns every key with its stored value. The platform documents that this map must not be
     * modified.
     */
    public static Map<String, ?> getAll(String name) {
        SharedPreferences sharedata = sContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sharedata.getAll();
    }

    public static void put(String name, String key, String value) {
        SharedPreferences sharedata = sContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedata.edit();
        editor.putString(key, value);
        // commit writes synchronously, blocking the calling thread until the file is saved.
        editor.commit();
    }

    public static void put(String name, String key, Set<String> value) {
        SharedPreferences sharedata = sContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedata.edit();
        editor.putStringSet(key, value);
        editor.commit();
    }

    public static void put(String name, String key, int value) {
        SharedPreferences sharedata = sContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedata.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void put(String name, String key, long value) {
        SharedPreferences sharedata = sContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedata.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void put(String name, String key, boolean value) {
        SharedPreferences sharedata = sContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedata.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean reverse(String name, String key, boolean defValue) {
        SharedPreferences sharedata = sContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        // A missing key reads as defValue, so with defValue false the first call stores and
        // returns true.
        boolean value = sharedata.getBoolean(key, defValue);
        value = !value;
        SharedPreferences.Editor editor = sharedata.edit();
        editor.putBoolean(key, value);
        editor.commit();
        return value;
    }

    public static void put(String name, String key, float value) {
        SharedPreferences sharedata = sContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedata.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public static void put(String name, String key, Object value) {
        // Same as putObject: the value is stored under key as its Gson JSON string.
        put(name, key, GsonUtils.toJson(value));
    }

    public static void putObject(String name, String key, Object value) {
        put(name, key, GsonUtils.toJson(value));
    }

    public static int getInt(String name, String key, int defValue) {
        SharedPreferences sharedata = sContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        // SharedPreferences throws ClassCastException when the key holds a value of another type,
        // and returns defValue only when the key is absent.
        return sharedata.getInt(key, defValue);
    }

    public static long getLong(String name, String key, long defValue) {
        SharedPreferences sharedata = sContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sharedata.getLong(key, defValue);
    }

    public static boolean getBoolean(String name, String key, boolean defValue) {
        SharedPreferences sharedata = sContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sharedata.getBoolean(key, defValue);
    }

    public static float getFloat(String name, String key, float defValue) {
        SharedPreferences sharedata = sContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sharedata.getFloat(key, defValue);
    }

    public static String getString(String name, String key, String defValue) {
        SharedPreferences sharedata = sContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sharedata.getString(key, defValue);
    }

    public static Set<String> getStringSet(String name, String key, Set<String> defValue) {
        SharedPreferences sharedata = sContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        // The returned set belongs to SharedPreferences, and the platform documents that it must
        // not be modified.
        return sharedata.getStringSet(key, defValue);
    }

    public static <T> T getObject(String name, String key, Type type) {
        // A missing key yields an empty string, which is passed to GsonUtils.fromJson; the result
        // in that case is decided there.
        String target = getString(name, key, "");
        return GsonUtils.fromJson(target, type);
    }

    /**
     * A TypeToken keeps generic arguments, e.g. a List of some class, which a Class object would
     * lose.
     */
    public static <T> T getObject(String name, String key, TypeToken typeToken) {
        String target = getString(name, key, "");
        return GsonUtils.fromJson(target, typeToken.getType());
    }

    public static <T> T getObject(String name, String key, Class<T> clazz) {
        String target = getString(name, key, "");
        return GsonUtils.fromJson(target, clazz);
    }

    public static boolean has(String name, String key) {
        SharedPreferences sharedata = sContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        // contains reports the key whatever type its value is stored as.
        return sharedata.contains(key);
    }

    public static void remove(String name, String key) {
        SharedPreferences sharedata = sContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        sharedata.edit().remove(key).commit();
    }

    public static void clear(String name) {
        SharedPreferences sharedata = sContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Removes every key in the named file and commits.
        sharedata.edit().clear().commit();
    }

    public static SharedPreferences.Editor edit(String name) {
        // Returns an uncommitted editor; nothing is saved until the caller commits or applies it.
        return sContext.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
    }
}
