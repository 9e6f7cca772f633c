/*
 * Models a response of code, info and a list of records, each with user_id, create_time, message
 * and an int type.
 */
package com.wd.topon.models;

import java.util.List;

/**
 * 朋友圈股权审核记录
 */
public class PyqGqBean {
    private int code;
    private String info;
    /**
     * Unlike JlBean, data here is the list itself rather than an object that wraps one.
     */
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

    public static class DataDTO {
        private String user_id;
        private String create_time;
        private String message;
        private int type;

        public String getUser_id() {
            return user_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMessage() {
            return message;
        }

        public int getType() {
            return type;
        }
    }
}
