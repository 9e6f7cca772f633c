/*
 * Models a response of code, info and data, where data wraps a list of records that each hold
 * balance, create_time and message as strings.
 */
package com.wd.topon.models;

import java.util.List;

/**
 * 收益记录
 */
public class JlBean {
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
         * Stays null unless something fills it, so check it before iterating.
         */
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            /**
             * Balance is kept as text, so any arithmetic on it needs parsing first, as DoubleUtil
             * or Utils.isWan do.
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
}
