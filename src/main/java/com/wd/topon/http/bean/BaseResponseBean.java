package com.wd.topon.http.bean;

/**
 * 接口返回：code 1 成功，info 提示
 */
public class BaseResponseBean {
    public int code;
    public String info;
}
