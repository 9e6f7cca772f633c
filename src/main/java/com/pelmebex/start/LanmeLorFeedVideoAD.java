package com.pelmebex.start;

import com.pelmebex.start.interfaces.MgShortPlayletStatusListener;

/**
 * 短剧 SDK 的配置与应用的监听
 */
public class LanmeLorFeedVideoAD {
    private String appId;
    private String douYinAppid;
    private String rewardVideoId;
    private String drawVideoId;
    private int startUnLuck;
    private int unLuckIndex;
    private int unFeedVideoNum;
    private boolean isDebug;
    private boolean duanjuToVideoFeed;
    private boolean canUseIccid;
    private boolean canUseImei;
    private boolean canUsePhoneState;
    private boolean canWifiState;
    private MgShortPlayletStatusListener mgShortPlayletStatusListener;
    private MgShortPlayRewardListener onshowAdListener;

    public String getAppId() {
        return appId;
    }

    public String getDouYinAppid() {
        return douYinAppid;
    }

    public int getStartUnLuck() {
        return startUnLuck;
    }

    public int getUnLuckIndex() {
        return unLuckIndex;
    }

    public boolean isDuanjuToVideoFeed() {
        return duanjuToVideoFeed;
    }

    public MgShortPlayletStatusListener getMgShortPlayletStatusListener() {
        return mgShortPlayletStatusListener;
    }

    public void setMgShortPlayletStatusListener(MgShortPlayletStatusListener listener) {
        this.mgShortPlayletStatusListener = listener;
    }

    public MgShortPlayRewardListener getOnshowAdListener() {
        return onshowAdListener;
    }

    public void setOnshowAdListener(MgShortPlayRewardListener listener) {
        this.onshowAdListener = listener;
    }

    public static class Builder {
        private final LanmeLorFeedVideoAD ad = new LanmeLorFeedVideoAD();

        public Builder setAppId(String appId) {
            ad.appId = appId;
            return this;
        }

        public Builder setDouYinAppid(String douYinAppid) {
            ad.douYinAppid = douYinAppid;
            return this;
        }

        public Builder setRewardVideoId(String rewardVideoId) {
            ad.rewardVideoId = rewardVideoId;
            return this;
        }

        public Builder setDrawVideoId(String drawVideoId) {
            ad.drawVideoId = drawVideoId;
            return this;
        }

        /**
         * 多少次广告后展示视频
         */
        public Builder setStartUnLuck(int startUnLuck) {
            ad.startUnLuck = startUnLuck;
            return this;
        }

        /**
         * 准备几次广告
         */
        public Builder setUnLuckIndex(int unLuckIndex) {
            ad.unLuckIndex = unLuckIndex;
            return this;
        }

        /**
         * 一次展示多少条短剧合集
         */
        public Builder setUnFeedVideoNum(int unFeedVideoNum) {
            ad.unFeedVideoNum = unFeedVideoNum;
            return this;
        }

        public Builder setIsDebug(boolean isDebug) {
            ad.isDebug = isDebug;
            return this;
        }

        public Builder setDuanJuToVideoFeed(boolean duanJuToVideoFeed) {
            ad.duanjuToVideoFeed = duanJuToVideoFeed;
            return this;
        }

        public Builder setCanUseIccid(boolean canUseIccid) {
            ad.canUseIccid = canUseIccid;
            return this;
        }

        public Builder setCanUseImei(boolean canUseImei) {
            ad.canUseImei = canUseImei;
            return this;
        }

        public Builder setCanUsePhoneState(boolean canUsePhoneState) {
            ad.canUsePhoneState = canUsePhoneState;
            return this;
        }

        public Builder setCanWifiState(boolean canWifiState) {
            ad.canWifiState = canWifiState;
            return this;
        }

        public LanmeLorFeedVideoAD build() {
            return ad;
        }
    }
}
