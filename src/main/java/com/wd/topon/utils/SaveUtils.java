/*
 * Tracks in preferences the last day the notice was shown.
 */
package com.wd.topon.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SaveUtils {

    /**
     * 公告每天只弹一次：今天没弹过返回 true 并记下
     */
    public static boolean isGonggaoShow(Context context) {
        SharedPreferences sp = context.getSharedPreferences("save_utils", Context.MODE_PRIVATE);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // The empty default means the very first run returns true; the day is taken in the
        // device's time zone.
        if (today.equals(sp.getString("gonggao_day", ""))) {
            return false;
        }
        // The day is recorded before returning, so a second call on the same day gets false.
        sp.edit().putString("gonggao_day", today).apply();
        return true;
    }
}
