// Stand-in for the Moku trial-play SDK's MokuHelper: the SDK is not rebuilt; its permission request asks for nothing.
package com.fendasz.moku.planet.helper;

import android.app.Activity;

public class MokuHelper {
    public static void requestPermissions(Activity activity) {
    }
}
