package com.w.jxshnewz;

import com.wd.topon.BaseApp;

/**
 * 应用入口；isQudao 等全局状态在 BaseApp 中，两个名字读的是同一个字段
 */
public class XApplication extends BaseApp {
}
