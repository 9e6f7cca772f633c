// Stand-in for the TopOn (AnyThink) SDK's ATSplashAdExtraInfo: dismiss type is always 1.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    public int getDismissType() {
        return 1;
    }
}
