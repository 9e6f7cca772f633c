/*
 * Base activity that fixes the setup order in onCreate: the layout from getContentView is set
 * first, so subclasses can look up views in initView, and initListener runs last.
 */
package com.daldebex.xiaozhuanbang.base;

import android.app.Activity;
import android.os.Bundle;

public abstract class YSBBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        initView();
        initListener();
    }

    /**
     * 添加布局
     */
    protected abstract int getContentView();

    /**
     * 初始化视图
     */
    protected abstract void initView();

    /**
     * 初始化事件监听
     */
    protected abstract void initListener();
}
