/*
 * Generic response wrapper that adds the data payload to code and info.
 */
package com.wd.topon.http.bean;

/**
 * 带数据的接口返回
 */
public class ResponseBean<T> extends BaseResponseBean {
    public T data;
}
