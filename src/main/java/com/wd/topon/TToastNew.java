/*
 * Short-toast helper: a null context or an empty message shows nothing, and the toast is built on
 * the application context. The one-argument form uses BaseApp's instance.
 */
package com.wd.topon;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 吐司
 */
public class TToastNew {

    public static void show(String msg) {
        show(BaseApp.getInstance(), msg);
    }

    public static void show(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
