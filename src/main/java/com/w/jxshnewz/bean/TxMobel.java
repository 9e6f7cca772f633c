/*
 * Holds a withdrawal result: a code, an info message and a data object with the balance left
 * afterwards.
 */
package com.w.jxshnewz.bean;

/**
 * 提现结果（api/tj/user_withdrawal）：balance 为提现后的余额（金币）
 */
public class TxMobel {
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
         * A string, which callers must parse before any arithmetic.
         */
        private String balance;

        public String getBalance() {
            return balance;
        }
    }
}
