/*
 * Application subclass that keeps a static reference to itself and holds app-wide settings as
 * static fields read by dialogs, login and ad code. onCreate stores the instance before calling
 * initYJ, which matters because HardwareInfo reads display metrics through that instance. The
 * device description is built once into a JSON string kept on the static hardwareInfo.
 */
package com.wd.topon;

import android.app.Application;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONObject;

/**
 * 应用基类：全局配置与状态
 */
public class BaseApp extends Application {
    private static BaseApp instance;
    /**
     * 为 true 时各页面刷新用户信息
     */
    public MutableLiveData<Boolean> isCheckUser = new MutableLiveData<>();
    /**
     * 微信授权返回的 code
     */
    public static String WxCode = "";
    public static String QQ_KEY = "";
    public static String QQ_NUMBER = "";
    public static String WANFAJIAOCHENG = "";
    public static String GUANWANG = "";
    public static String wxImg = "";
    public static String GG_NOTICE = "";
    public static int mRdidType = 0;
    /**
     * mRdidType, mRdidMsg and isFirst start at 0, empty and true; the first successful user
     * request in MyBaseActivity sets them to 1, empty and false.
     */
    public static String mRdidMsg = "";
    public static boolean isFirst = true;
    /**
     * 渠道：1 微信登录，2 无微信直接登录
     */
    public static int isQudao = 1;
    public static HardwareInfo hardwareInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initYJ();
    }

    public static BaseApp getInstance() {
        return instance;
    }

    /**
     * 采集硬件信息
     */
    public static void initYJ() {
        hardwareInfo = new HardwareInfo();
    }

    public static class HardwareInfo {
        private final String mapParams;

        HardwareInfo() {
            DisplayMetrics dm = instance.getResources().getDisplayMetrics();
            JSONObject json = new JSONObject();
            // If a put fails, the stack trace is printed and mapParams still keeps the fields
            // added before the failure.
            try {
                json.put("board", Build.BOARD);
                json.put("brand", Build.BRAND);
                json.put("device", Build.DEVICE);
                json.put("hardware", Build.HARDWARE);
                json.put("model", Build.MODEL);
                json.put("product", Build.PRODUCT);
                json.put("sdk", Build.VERSION.SDK_INT);
                json.put("screen", dm.widthPixels + "x" + dm.heightPixels);
                json.put("density", dm.densityDpi);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mapParams = json.toString();
        }

        public String getMapParams() {
            return mapParams;
        }
    }
}
