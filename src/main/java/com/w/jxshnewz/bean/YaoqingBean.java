/*
 * Holds the result of binding a master: a code, an info message and a data object with one id.
 */
package com.w.jxshnewz.bean;

/**
 * 绑定师傅（api/tj/binding）
 */
public class YaoqingBean {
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
         * This is the only data field, and it is kept as a string.
         */
        private String user_pid;

        public String getUser_pid() {
            return user_pid;
        }
    }
}
