package com.w.jxshnewz;

import android.app.Activity;
import android.provider.Settings;

import com.w.jxshnewz.bean.ShouyeBean;
import com.w.jxshnewz.bean.ShouyeBean2;
import com.wd.topon.AdUtils;
import com.wd.topon.BackBean;
import com.wd.topon.BaseApp;
import com.wd.topon.ICallBack;

/**
 * 首页/任务列表的点击分发：按类型打开对应的入口，再把类型回调给调用方
 */
public class ClickUtils {
    private static String deviceId;

    /**
     * 设备 ID（ANDROID_ID），取一次后缓存
     */
    public static String getDeviceId() {
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(BaseApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    public static void GoNext(Activity activity, ShouyeBean bean, ICallBack<String> callBack) {
        goNext(activity, bean.getType(), callBack);
    }

    public static void GoNext(Activity activity, ShouyeBean2 bean, ICallBack<String> callBack) {
        goNext(activity, bean.getType(), callBack);
    }

    /**
     * 激励红包：由调用方收到回调后播激励视频；语音红包：语音红包广告；
     * 试玩、搜索、任务、愉悦赚：对应的 SDK 尚未接入，只回调
     */
    private static void goNext(Activity activity, String type, ICallBack<String> callBack) {
        if ("语音红包".equals(type)) {
            AdUtils.getInstance(activity).initHbLoad(new ICallBack<BackBean>() {
                @Override
                public void onCallBack(BackBean backBean) {
                }
            });
        }
        callBack.onCallBack(type);
    }
}
