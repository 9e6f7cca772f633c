/*
 * Holds one page of extra-income records: a code, an info message and a list of rows. ZhAdapter
 * displays each row.
 */
package com.w.jxshnewz.bean;

import java.util.List;

/**
 * 额外收益记录（api/LeiXing/get_zhuanhua_nubmer）
 */
public class ZHBean {
    private int code;
    private String info;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One record: an amount, a time and a message, all strings.
     */
    public static class DataDTO {
        /**
         * ZhAdapter places this value between "+" and "金币" without parsing it.
         */
        private String balance;
        private String create_time;
        private String message;

        public String getBalance() {
            return balance;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMessage() {
            return message;
        }
    }
}
