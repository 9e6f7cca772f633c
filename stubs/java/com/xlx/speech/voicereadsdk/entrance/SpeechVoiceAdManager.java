// Stand-in for the xlx voice-read SDK's ad manager: loads succeed at once (unless SpeechVoiceSdk.failLoads), show runs show, reward verify, close.
package com.xlx.speech.voicereadsdk.entrance;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xlx.speech.voicereadsdk.bean.AdSlot;

import java.util.UUID;

public class SpeechVoiceAdManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdSlot slot;
    private boolean ready;

    SpeechVoiceAdManager() {
    }

    public void loadVoiceAd(Activity activity, AdSlot adSlot, VoiceAdLoadListener listener) {
        if (SpeechVoiceSdk.failLoads) {
            handler.post(() -> {
                if (listener != null) listener.onAdLoadError(2001, "stand-in: voice ad load failed");
            });
            return;
        }
        handler.post(() -> {
            slot = adSlot;
            ready = true;
            if (listener != null) listener.onAdLoadSuccess("success");
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showVoiceAd(Activity activity, VoiceAdListener listener) {
        ready = false;
        String orderNo = UUID.randomUUID().toString();
        String userId = slot == null ? null : slot.getUserId();
        String extra = slot == null ? null : slot.getMediaExtra();
        handler.post(() -> {
            if (listener != null) listener.onAdShow();
        });
        handler.post(() -> {
            if (listener != null) listener.onRewardVerify(orderNo, userId, extra);
        });
        handler.post(() -> {
            if (listener != null) listener.onAdClose();
        });
    }
}
