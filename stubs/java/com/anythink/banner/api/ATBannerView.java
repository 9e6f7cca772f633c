// Stand-in for the TopOn (AnyThink) SDK's ATBannerView: loadAd puts a plain "广告" TextView inside and reports loaded, shown (or failed when ATStandIn.failLoads).
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept but never read in this stub, unlike the TopOn SDK's ATBannerView, which uses the
     * placement id to pick the ad unit it requests.
     */
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (ATStandIn.failLoads) {
            handler.post(() -> {
                if (listener != null) listener.onBannerFailed(new AdError("stand-in: banner load failed"));
            });
            return;
        }
        TextView ad = new TextView(getContext());
        ad.setText("广告");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.parseColor("#EEEEEE"));
        int height = (int) (50 * getResources().getDisplayMetrics().density);
        removeAllViews();
        addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ATAdInfo info = new ATAdInfo();
        handler.post(() -> {
            if (listener != null) listener.onBannerLoaded();
        });
        handler.post(() -> {
            if (listener != null) listener.onBannerShow(info);
        });
    }
}
