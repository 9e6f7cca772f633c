// Stand-in for the TopOn (AnyThink) SDK's ATSplashAd: loads succeed at once (unless ATStandIn.failLoads), show adds a plain view to the container and runs show, dismiss.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashExListener listener;
    private Map<String, Object> localExtra;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        if (ATStandIn.failLoads) {
            handler.post(() -> {
                if (listener != null) listener.onNoAdError(new AdError("stand-in: splash load failed"));
            });
            return;
        }
        handler.post(() -> {
            ready = true;
            // Never times out here, unlike the SDK, so onAdLoadTimeout never fires.
            if (listener != null) listener.onAdLoaded(false);
        });
    }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        TextView ad = new TextView(container.getContext());
        ad.setText("广告");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.parseColor("#EEEEEE"));
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ATAdInfo info = new ATAdInfo();
        handler.post(() -> {
            if (listener != null) listener.onAdShow(info);
        });
        handler.post(() -> {
            // Dismisses right after show, leaving the text view in the container; the SDK
            // dismisses after its countdown or a skip.
            if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        });
    }
}
