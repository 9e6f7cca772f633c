package com.pelmebex.start;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.android.dy.sdk.DouYinSDK;
import com.bytedance.android.dy.sdk.api.series.listener.SeriesUnlockListener;
import com.google.gson.JsonElement;
import com.pelmebex.alib.Alib;
import com.pelmebex.alib.ui.activity.HostActivity;
import com.pelmebex.model.MgShortGlobal;
import com.pelmebex.shortplay.ui.fragment.PlayDetailFragment;
import com.pelmebex.shortplay.utils.Global;
import com.pelmebex.start.server.LanmeLorShortDispatcher;
import com.wd.topon.AdUtils;

/**
 * 短剧 SDK 入口
 */
public class MgspSdk {
    private static final MgspSdk instance = new MgspSdk();
    private Application application;
    private LanmeLorFeedVideoAD config;

    public static MgspSdk get() {
        return instance;
    }

    /**
     * 保存配置与监听；缺少 appId 或抖音 appid 时初始化失败
     */
    public void init(Application application, LanmeLorFeedVideoAD config, MgShortInitSuccess callback) {
        if (application == null || config == null || TextUtils.isEmpty(config.getAppId()) || TextUtils.isEmpty(config.getDouYinAppid())) {
            callback.onFailed();
            return;
        }
        this.application = application;
        this.config = config;
        Alib.init(application);
        // 前 startUnLuck 集免费, 之后每看一次激励广告解锁 unLuckIndex 集
        Global.setParam(new Global.Param(config.getAppId(), config.getStartUnLuck(), config.getUnLuckIndex()));
        LanmeLorShortDispatcher.setListener(config.getMgShortPlayletStatusListener());
        MgShortGlobal.getInstance().load(application);
        DouYinSDK.getInstance().init(application, config.getDouYinAppid(), config.getStartUnLuck(), config.getUnLuckIndex(), this::unlock);
        DouYinSDK.getInstance().start();
        callback.onSuccess();
    }

    public LanmeLorFeedVideoAD getConfig() {
        return config;
    }

    /**
     * 打开剧的播放页, 从第 1 集起
     */
    public void openPlayletPlayPage(Context context, long seriesId) {
        openPlayPage(context, seriesId, -1);
    }

    /**
     * 打开 entity (服务器 series_info 的一项) 的播放页, 并记入观看历史
     */
    public void openPlayletPlayPageInfo(Context context, JsonElement entity) {
        MgShortGlobal.getInstance().saveHistory(context, entity);
        openPlayPage(context, entity.getAsJsonObject().get("series_id").getAsLong(), 1);
    }

    private void openPlayPage(Context context, long seriesId, int index) {
        Intent intent = new Intent(context, HostActivity.class)
                .putExtra(HostActivity.PARAM_CLASS, PlayDetailFragment.class)
                .putExtra("param_p1", seriesId)
                .putExtra("param_p2", index);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 锁住的集: 应用的 openAdView 拿到 ShowRewardListener, 它的 ShowAdView 播激励视频, 播完即解锁
     */
    private void unlock(Activity activity, long seriesId, int episode, SeriesUnlockListener.Callback callback) {
        MgShortPlayRewardListener listener = config.getOnshowAdListener();
        if (listener == null) {
            callback.onFailed("没有激励广告");
            return;
        }
        listener.openAdView((adId, extra) -> {
            listener.onAdLoad();
            AdUtils.getInstance(activity).setCsjjhId(0, backBean -> {
                switch (backBean.getStatus()) {
                    case 5:
                        listener.onAdShow();
                        listener.onAdVideoStart();
                        break;
                    case 1:
                        listener.onAdVideoComplete(extra);
                        callback.onUnlocked();
                        break;
                    case 3:
                        listener.onAdError("激励视频加载失败");
                        callback.onFailed("激励视频加载失败");
                        break;
                }
            });
        });
    }
}
