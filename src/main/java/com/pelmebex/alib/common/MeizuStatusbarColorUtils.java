/*
 * Sets or clears Flyme's dark status-bar icon bit by reflection on WindowManager.LayoutParams,
 * then reapplies the attributes to the window. The bit and the flags field are looked up by name.
 * Where they don't exist, getDeclaredField throws and the method does nothing.
 */
package com.pelmebex.alib.common;

import android.app.Activity;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * Flyme 状态栏图标深色/浅色
 */
public class MeizuStatusbarColorUtils {

    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The bit is a static field, so null is passed as the object.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // OR sets the bit and AND with its complement clears it, leaving the other bits
            // unchanged.
            meizuFlags.setInt(lp, dark ? (value | bit) : (value & ~bit));
            // Changes to lp reach the window only after setAttributes.
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            // 非 Flyme
        }
    }
}
