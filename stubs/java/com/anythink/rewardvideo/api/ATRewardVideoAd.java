// Stand-in for the TopOn (AnyThink) SDK's ATRewardVideoAd: loads succeed at once (unless ATStandIn.failLoads), show runs start, reward, end, close.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATRewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;
    private Map<String, Object> localExtra;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void load() {
        if (ATStandIn.failLoads) {
            handler.post(() -> {
                if (listener != null) listener.onRewardedVideoAdFailed(new AdError("stand-in: reward video load failed"));
            });
            return;
        }
        handler.post(() -> {
            ready = true;
            if (listener != null) listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * Runs start, reward, end and close back to back without playing anything, so the reward
     * arrives even with nothing loaded; the SDK plays a video first.
     */
    public void show(Activity activity) {
        ready = false;
        ATAdInfo info = new ATAdInfo();
        handler.post(() -> {
            if (listener != null) listener.onRewardedVideoAdPlayStart(info);
        });
        handler.post(() -> {
            if (listener != null) listener.onReward(info);
        });
        handler.post(() -> {
            if (listener != null) listener.onRewardedVideoAdPlayEnd(info);
        });
        handler.post(() -> {
            if (listener != null) listener.onRewardedVideoAdClosed(info);
        });
    }
}
