package com.pelmebex.start.utils;

import com.pelmebex.alib.appbase.SpSettings;

/**
 * 键值缓存 (如 userPhoneNumber), 存在 SpSettings 里, 重启后仍在; 需先 MgspSdk.init
 */
public class AppCache {
    private static final AppCache instance = new AppCache();

    public static AppCache getInstance() {
        return instance;
    }

    /**
     * 没有时为 null
     */
    public String getValue(String key) {
        return SpSettings.getString(key, null);
    }

    public void setValue(String key, String value) {
        SpSettings.put(key, value);
    }
}
