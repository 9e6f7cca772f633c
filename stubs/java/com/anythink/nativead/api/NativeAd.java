// Stand-in for the TopOn (AnyThink) SDK's NativeAd: a self-rendered ad with fixed material; prepare wires clicks and close, and reports an impression.
package com.anythink.nativead.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ATAdInfo adInfo = new ATAdInfo();
    private final ATNativeMaterial material = new ATNativeMaterial();
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    NativeAd() {
    }

    ATAdInfo getAdInfo() {
        return adInfo;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public void renderAdContainer(ATNativeView view, View selfRenderView) {
        if (selfRenderView == null) {
            TextView ad = new TextView(view.getContext());
            ad.setText("广告");
            view.addView(ad);
            return;
        }
        if (selfRenderView.getParent() instanceof ViewGroup) {
            ((ViewGroup) selfRenderView.getParent()).removeView(selfRenderView);
        }
        view.addView(selfRenderView);
    }

    public void prepare(ATNativeView view, ATNativePrepareInfo info) {
        if (info != null) {
            if (info.getClickViewList() != null) {
                for (View click : info.getClickViewList()) {
                    click.setOnClickListener(v -> {
                        if (eventListener != null) eventListener.onAdClicked(view, adInfo);
                    });
                }
            }
            if (info.getCloseView() != null) {
                info.getCloseView().setOnClickListener(v -> {
                    if (dislikeListener != null) dislikeListener.onAdCloseButtonClick(view, adInfo);
                });
            }
        }
        // Reports the impression right after prepare, whatever the view's visibility; the SDK
        // counts one only once the ad is shown on screen.
        handler.post(() -> {
            if (eventListener != null) eventListener.onAdImpressed(view, adInfo);
        });
    }

    /**
     * Only drops the listeners; the SDK also releases the ad's resources.
     */
    public void destory() {
        eventListener = null;
        dislikeListener = null;
    }
}
