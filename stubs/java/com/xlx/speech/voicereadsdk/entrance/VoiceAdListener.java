// Stand-in for the xlx voice-read SDK's VoiceAdListener: show, close, reward and error callbacks.
package com.xlx.speech.voicereadsdk.entrance;

public interface VoiceAdListener {
    void onAdShow();

    void onAdClose();

    void onRewardVerify(String orderNo, String userId, String extra);

    void onAdError(int errCode);
}
