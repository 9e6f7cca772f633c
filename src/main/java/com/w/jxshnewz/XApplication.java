package com.w.jxshnewz;

import com.lzy.okgo.model.Response;
import com.wd.topon.BaseApp;
import com.wd.topon.Key;
import com.wd.topon.http.bean.ResponseBean;
import com.wd.topon.http.callbck.JsonCallback;
import com.wd.topon.http.net.OkUtil;
import com.wd.topon.models.UpdataBean;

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
     * 登录后初始化试玩；试玩 SDK 尚未接入，这里暂无可做的事
     */
    public static void initSW() {
    }
}
