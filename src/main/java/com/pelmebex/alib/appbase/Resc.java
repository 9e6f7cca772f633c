/*
 * Converts dp to pixels using the system display density, so it works without the Context that Res
 * needs.
 */
package com.pelmebex.alib.appbase;

import android.content.res.Resources;

public class Resc {

    public static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * dp to px
     *
     * @param dpValue 单位：dp
     * @return 单位：像素
     */
    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
