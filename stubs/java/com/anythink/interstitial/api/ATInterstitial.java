// Stand-in for the TopOn (AnyThink) SDK's ATInterstitial: loads succeed at once (unless ATStandIn.failLoads), show runs show, close.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    /**
     * Never fetches anything: it posts a fill, or with ATStandIn.failLoads a failure, to the main
     * looper, where the SDK loads over the network.
     */
    public void load() {
        if (ATStandIn.failLoads) {
            handler.post(() -> {
                if (listener != null) listener.onInterstitialAdLoadFail(new AdError("stand-in: interstitial load failed"));
            });
            return;
        }
        handler.post(() -> {
            ready = true;
            if (listener != null) listener.onInterstitialAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * Posts show then close at once, even with nothing loaded, where the SDK opens its own ad
     * screen and reports close only when the user leaves it.
     */
    public void show(Activity activity) {
        ready = false;
        ATAdInfo info = new ATAdInfo();
        handler.post(() -> {
            if (listener != null) listener.onInterstitialAdShow(info);
        });
        handler.post(() -> {
            if (listener != null) listener.onInterstitialAdClose(info);
        });
    }
}
