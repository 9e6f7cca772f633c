package com.pelmebex.alib.http.callback;

import com.pelmebex.alib.http.HttpResponse;

import okhttp3.Response;

/**
 * parseNetworkResponse 在网络线程解析, onResponse 收结果 (enqueue 默认在主线程)
 */
public abstract class HttpCallback<T> {

    /**
     * e 与 response 恰有一个非空
     */
    public abstract HttpResponse<T> parseNetworkResponse(Exception e, Response response);

    public abstract void onResponse(HttpResponse<T> response);
}
