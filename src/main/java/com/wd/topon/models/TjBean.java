/*
 * The outer class has no fields and only scopes DataDTO, a record of balance, create_time and
 * son_id strings plus an int type.
 */
package com.wd.topon.models;

/**
 * 股权记录
 */
public class TjBean {

    public static class DataDTO {
        private String balance;
        private String create_time;
        private String son_id;
        private int type;

        public String getBalance() {
            return balance;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getSon_id() {
            return son_id;
        }

        public int getType() {
            return type;
        }
    }
}
