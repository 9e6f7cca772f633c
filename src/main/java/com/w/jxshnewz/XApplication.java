package com.w.jxshnewz;

import android.text.TextUtils;

import com.daldebex.xiaozhuanbang.XZBConfig;
import com.daldebex.xiaozhuanbang.XZBSdk;
import com.lzy.okgo.model.Response;
import com.wd.topon.BaseApp;
import com.wd.topon.Key;
import com.wd.topon.http.bean.ResponseBean;
import com.wd.topon.http.callbck.JsonCallback;
import com.wd.topon.http.net.OkUtil;
import com.wd.topon.models.UpdataBean;
import com.wd.topon.models.UserBean;
import com.wd.topon.utils.ListDataSave;

import java.util.HashMap;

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

    @Override
    public void onCreate() {
        super.onCreate();
        initConfig();
        initSW();
    }

    /**
     * 启动时取应用配置（api/tj/getAppConfig），填到各处读的全局字段
     */
    private void initConfig() {
        OkUtil.postRequest(Key.HttpUrl + "api/tj/getAppConfig", this, new HashMap<>(), new JsonCallback<ResponseBean<UpdataBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<UpdataBean>> response) {
                if (response.body().code != 1) {
                    return;
                }
                UpdataBean data = response.body().data;
                QQ_KEY = data.getQq_key();
                QQ_NUMBER = data.getQq();
                WANFAJIAOCHENG = data.getWfjc_website();
                GUANWANG = data.getGw_website();
                wxImg = data.getWx_qiye_img();
                GG_NOTICE = data.getHome_game_notice();
                xingkong_website = data.getXingkong_website();
                xingkong_website1 = data.getXingkong_website1();
                ZFBTISHI = data.getZfb_tx_website();
                TXCG = data.getTx_cg_website();
            }
        });
    }

    /**
     * 启动时与每次登录后，用已保存的用户初始化任务墙（XZBSdk，试玩与任务入口打开它）；未登录时不做
     */
    public static void initSW() {
        UserBean user = new ListDataSave(getInstance()).getDataList();
        if (user == null || TextUtils.isEmpty(user.getUnionId())) {
            return;
        }
        XZBSdk.getInstance().init(getInstance(), new XZBConfig()
                .setMediaId(Key.XZB_MEDIA_ID).setAppKey(Key.XZB_APP_KEY)
                .setMediaUserId(user.getUnionId()).setOAID(ClickUtils.getDeviceId())
                .setMediaUserNickName(user.getName()).setMediaUserHeadImageUrl(user.getAvatar()));
    }
}
