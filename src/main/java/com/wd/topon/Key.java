/*
 * Static configuration strings read across the app. HttpUrl is joined directly with endpoint paths
 * such as "api/tj/login", which is why it must end with a slash.
 */
package com.wd.topon;

/**
 * 常量：服务器地址、应用 id 与广告位 id
 */
public class Key {
    /**
     * 接口地址，以 "/" 结尾；系统属性 api.server 指向本机的服务
     */
    public static String HttpUrl = System.getProperty("api.server", "https://api.host.example/");
    /**
     * NUM is part of the MD5 sign input in MyBaseActivity's claim request, so changing it changes
     * every sign.
     */
    public static String NUM = "YOUR_APP_NUM";
    public static String SHARE = "YOUR_SHARE_APPKEY";

    public static String AD_XINXILIU = "YOUR_NATIVE_PLACEMENT_ID";
    public static String AD_SPLASH = "YOUR_SPLASH_PLACEMENT_ID";
    public static String AD_BANNER = "YOUR_BANNER_PLACEMENT_ID";
    public static String AD_CP = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static String AD_JL = "YOUR_REWARD_PLACEMENT_ID";
    public static String HB_ZYID = "YOUR_VOICE_RESOURCE_ID";
    /**
     * 任务墙（XZBSdk）的媒体 id 与 appKey
     */
    public static String XZB_MEDIA_ID = "YOUR_XZB_MEDIA_ID";
    public static String XZB_APP_KEY = "YOUR_XZB_APP_KEY";
}
