// Stand-in for the xlx voice-read SDK's SpeechVoiceSdk entry point: one shared ad manager, plus a stand-in-only failLoads switch.
package com.xlx.speech.voicereadsdk.entrance;

public class SpeechVoiceSdk {
    public static boolean failLoads;

    private static final SpeechVoiceAdManager AD_MANAGER = new SpeechVoiceAdManager();

    public static SpeechVoiceAdManager getAdManger() {
        return AD_MANAGER;
    }
}
