/*
 * Holds a response status, an int code and an info message, readable only through getters.
 */
package com.wd.topon.models;

public class BaseInfoBean {
    private int code;
    private String info;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }
}
