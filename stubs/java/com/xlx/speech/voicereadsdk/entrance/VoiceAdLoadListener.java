// Stand-in for the xlx voice-read SDK's VoiceAdLoadListener: load result callbacks.
package com.xlx.speech.voicereadsdk.entrance;

public interface VoiceAdLoadListener {
    void onAdLoadSuccess(String s);

    void onAdLoadError(int code, String msg);
}
