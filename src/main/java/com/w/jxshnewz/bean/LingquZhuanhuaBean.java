/*
 * Holds the response to claiming an extra reward: a code, an info message and a small data object
 * with the claimed coins.
 */
package com.w.jxshnewz.bean;

/**
 * 领取保底额外奖励（api/LeiXing/lingqu_zhuanhua）：jinbi 为领取的金币
 */
public class LingquZhuanhuaBean {
    private int code;
    private String info;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * A string, so a caller that needs a number must parse it.
         */
        private String jinbi;

        public String getJinbi() {
            return jinbi;
        }
    }
}
