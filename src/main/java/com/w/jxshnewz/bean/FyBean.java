/*
 * Holds one response that carries a list of commission or disciple rows, with a code and an info
 * message. WodetudiActivity parses its tudi_list response into this type and treats code 1 as
 * success. The fields are read-only through getters.
 */
package com.w.jxshnewz.bean;

import java.util.List;

/**
 * 分佣记录（api/index/yongjin_liebiao_list）：成功时 info 为当月累计佣金（元）
 */
public class FyBean {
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
     * One row: an amount, a time, a message and the id of the disciple it belongs to.
     */
    public static class DataDTO {
        /**
         * All row values are strings, so adapters display them without formatting or parsing.
         */
        private String balance;
        private String create_time;
        private String message;
        private String son_id;

        public String getBalance() {
            return balance;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMessage() {
            return message;
        }

        public String getSon_id() {
            return son_id;
        }
    }
}
