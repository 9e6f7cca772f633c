/*
 * Persists one user as JSON under the key user in the private user_data preferences and reads it
 * back with Gson.
 */
package com.wd.topon.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.wd.topon.BaseApp;
import com.wd.topon.models.UserBean;

/**
 * 保存登录用户（json）；每次保存后 isCheckUser 置 true，显示中的页面随即刷新头部
 */
public class ListDataSave {
    private final SharedPreferences preferences;

    public ListDataSave(Context context) {
        preferences = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
    }

    public UserBean getDataList() {
        String json = preferences.getString("user", null);
        // Null until something has been saved.
        return json == null ? null : new Gson().fromJson(json, UserBean.class);
    }

    public void setDataList(UserBean bean) {
        // apply writes to disk in the background but updates memory at once, so a read right after
        // this sees the new user.
        preferences.edit().putString("user", new Gson().toJson(bean)).apply();
        BaseApp.getInstance().isCheckUser.postValue(true);
    }
}
