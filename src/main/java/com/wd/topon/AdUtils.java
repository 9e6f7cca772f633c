/*
 * Singleton front for ads. getInstance reuses one AdUtils and rebinds it to the latest Activity,
 * and each ad method passes that activity to TopOnAdUtils with a numeric type (3 banner, 6
 * interstitial, 2 rewarded) or calls the native or voice loader. Rewarded and voice red-packet
 * requests carry the stored unionId as user id, or an empty string when no user is stored.
 */
package com.wd.topon;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.anythink.nativead.api.ATNativeView;
import com.wd.topon.models.UserBean;
import com.wd.topon.utils.ListDataSave;

/**
 * 广告入口，交给 TopOnAdUtils
 */
public class AdUtils {
    private static AdUtils adUtils;
    private Activity activity;

    public static AdUtils getInstance(Activity activity) {
        if (adUtils == null) {
            adUtils = new AdUtils();
        }
        // Rebinding on each call means the instance holds the most recent Activity passed in, not
        // the one that first created it.
        adUtils.activity = activity;
        return adUtils;
    }

    /**
     * 横幅
     */
    public void setBanner(ICallBack<BackBean> callBack) {
        TopOnAdUtils.getInstance(activity).topOnAd("", 3, callBack);
    }

    /**
     * 插屏
     */
    public void setCqp() {
        TopOnAdUtils.getInstance(activity).topOnAd("", 6, new ICallBack<BackBean>() {
            @Override
            public void onCallBack(BackBean backBean) {
            }
        });
    }

    /**
     * 激励视频
     */
    public void setCsjjhId(int code, ICallBack<BackBean> callBack) {
        TopOnAdUtils.getInstance(activity).topOnAd(userId(), 2, callBack);
    }

    /**
     * 信息流
     */
    public void initTopOnXinXiLiu(ICallBack<BackBean> callBack, ATNativeView nativeView, View selfRenderView) {
        TopOnAdUtils.getInstance(activity).topOnAdXinxiliu(callBack, nativeView, selfRenderView);
    }

    /**
     * 语音红包
     */
    public void initHbLoad(ICallBack<BackBean> callBack) {
        TopOnAdUtils.getInstance(activity).hbLoad(callBack, userId());
    }

    public UserBean userinfo() {
        UserBean bean = new ListDataSave(activity).getDataList();
        // Unlike MyBaseActivity.userinfo, only unionId is required here, not openId.
        if (bean != null && !TextUtils.isEmpty(bean.getUnionId())) {
            return bean;
        }
        return null;
    }

    private String userId() {
        return userinfo() == null ? "" : userinfo().getUnionId();
    }
}
