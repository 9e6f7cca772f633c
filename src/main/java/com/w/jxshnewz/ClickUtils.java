package com.w.jxshnewz;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.daldebex.xiaozhuanbang.XZBSdk;
import com.pelmebex.alib.ui.activity.HostActivity;
import com.pelmebex.shortplay.ui.fragment.MainFragment;
import com.pelmebex.start.MgspSdk;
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
     * 试玩、任务：任务墙首页（XZBSdk，由 XApplication.initSW 用登录用户初始化）；
     * 愉悦赚：短剧首页，仅当短剧 SDK 已初始化（MgspSdk 有配置），否则只回调；
     * 搜索：没有对应的 SDK，只回调
     */
    private static void goNext(Activity activity, String type, ICallBack<String> callBack) {
        if ("语音红包".equals(type)) {
            AdUtils.getInstance(activity).initHbLoad(new ICallBack<BackBean>() {
                @Override
                public void onCallBack(BackBean backBean) {
                }
            });
        } else if ("试玩".equals(type) || "任务".equals(type)) {
            XZBSdk.getInstance().openHomePage(activity);
        } else if ("愉悦赚".equals(type) && MgspSdk.get().getConfig() != null) {
            activity.startActivity(new Intent(activity, HostActivity.class)
                    .putExtra(HostActivity.PARAM_CLASS, MainFragment.class).putExtra("index", 0));
        }
        callBack.onCallBack(type);
    }
}
