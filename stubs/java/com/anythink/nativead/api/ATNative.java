// Stand-in for the TopOn (AnyThink) SDK's ATNative: makeAdRequest fills a cache shared per placement id when its load completes, on the main looper (unless ATStandIn.failLoads), and reports the result.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.ATStandIn;
import com.anythink.core.api.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ATNative {
    private static final Map<String, NativeAd> CACHE = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATNativeNetworkListener listener;
    /**
     * Stored but never read here, while the SDK passes local extras on to the ad networks.
     */
    private Map<String, Object> localExtra;
    private ATAdSourceStatusListener adSourceStatusListener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.adSourceStatusListener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void makeAdRequest() {
        if (ATStandIn.failLoads) {
            handler.post(() -> {
                if (listener != null) listener.onNativeAdLoadFail(new AdError("stand-in: native load failed"));
            });
            return;
        }
        handler.post(() -> {
            // A fixed ad appears without any network request; the cache is static, so every
            // ATNative for the same placement id sees it.
            CACHE.put(placementId, new NativeAd());
            if (listener != null) listener.onNativeAdLoaded();
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(CACHE.containsKey(placementId));
    }

    public List<ATAdInfo> checkValidAdCaches() {
        List<ATAdInfo> list = new ArrayList<>();
        NativeAd ad = CACHE.get(placementId);
        if (ad != null) {
            list.add(ad.getAdInfo());
        }
        return list;
    }

    public NativeAd getNativeAd(ATShowConfig showConfig) {
        return CACHE.remove(placementId);
    }
}
