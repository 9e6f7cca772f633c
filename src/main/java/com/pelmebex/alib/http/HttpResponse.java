package com.pelmebex.alib.http;

import okhttp3.Response;

/**
 * 一次请求的结果: 出错时 e 非空, result 为 null
 */
public class HttpResponse<T> {
    public final Exception e;
    public final Response response;
    public final T result;

    public HttpResponse(Exception e, Response response, T result) {
        this.e = e;
        this.response = response;
        this.result = result;
    }
}
