// Stand-in for the TopOn (AnyThink) SDK's ATNativeMaterial: fixed title, description and call-to-action texts.
package com.anythink.nativead.api;

public class ATNativeMaterial {
    public String getTitle() {
        return "广告标题";
    }

    public String getDescriptionText() {
        return "广告描述";
    }

    public String getCallToActionText() {
        return "立即查看";
    }

    public int getNativeAdInteractionType() {
        return 0;
    }
}
