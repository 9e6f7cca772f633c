package com.w.jxshnewz;

import com.wd.topon.BaseApp;

/**
 * 应用入口；isQudao 等全局状态在 BaseApp 中，两个名字读的是同一个字段
 */
public class XApplication extends BaseApp {
    /**
     * 首页跑马灯文字（RoadFragment、BaodiFragment），来自 api/tj/getAppConfig 的同名字段
     */
    public static String xingkong_website = "";
    public static String xingkong_website1 = "";
    /**
     * 未绑定支付宝时提现弹窗的提示文字
     */
    public static String ZFBTISHI = "";
    /**
     * 提现成功弹窗的文字
     */
    public static String TXCG = "";
    /**
     * 最近一次领取看视频奖励的时间（秒）
     */
    public static long ADTIMESAVE = 0;

    /**
     * 登录后初始化试玩；试玩 SDK 尚未接入，这里暂无可做的事
     */
    public static void initSW() {
    }
}
