/*
 * Keeps one Context in a lazily created, process-wide instance. getContext returns null until
 * setContext has been called.
 */
package com.lanmelor;

import android.content.Context;

/**
 * 保存SDK使用的应用context
 */
public class ContextUtil {
    private static ContextUtil sInstance;
    private Context mContext;

    /**
     * Synchronized, so two threads racing on first access get the same instance.
     */
    public static synchronized ContextUtil getInstance() {
        if (sInstance == null)
            sInstance = new ContextUtil();
        return sInstance;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
