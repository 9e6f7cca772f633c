package com.pelmebex.alib.http;

import okhttp3.OkHttpClient;

/**
 * 基于 OkHttp 的请求入口: request() 建请求, 回调默认回到主线程
 */
public interface AsyncHttp {

    void setHttpClient(OkHttpClient httpClient);

    OkHttpClient getClient();

    HttpRequest request();

    void cancelTag(Object tag);

    /**
     * 阻塞下载到 filePath, 成功返回 true
     */
    boolean downloadFile(String url, String filePath);
}
