/*
 * Divides through BigDecimal to avoid binary rounding error.
 */
package com.wd.topon.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleUtil {

    /**
     * 相除，保留两位小数并去掉末尾的 0，如 20000/10000 得 "2"
     */
    public static String div(double d1, double d2) {
        // Double.toString keeps 0.1 as 0.1. For 100/10, stripping gives 1E+1 and toPlainString
        // turns it into "10". A d2 of 0 throws.
        return new BigDecimal(Double.toString(d1))
                .divide(new BigDecimal(Double.toString(d2)), 2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
