/*
 * Turns a network result into an HttpResponse holding the body as bytes. A non-2xx status becomes
 * an IOException carrying the code, so a 404 gives e with the message HTTP 404 and a null result.
 */
package com.pelmebex.alib.http.callback;

import com.pelmebex.alib.http.HttpResponse;

import java.io.IOException;

import okhttp3.Response;

/**
 * 响应体按字节交出; 非 2xx 的状态码作为错误 (e) 交出
 */
public abstract class ByteArrayCallback extends HttpCallback<byte[]> {

    @Override
    public HttpResponse<byte[]> parseNetworkResponse(Exception e, Response response) {
        byte[] result = null;
        // An error passed in is kept as it is, and the body is not read.
        if (e == null && response != null) {
            try {
                if (response.isSuccessful()) {
                    // bytes() reads the whole body into memory and closes it. A read error becomes
                    // e.
                    result = response.body().bytes();
                } else {
                    e = new IOException("HTTP " + response.code());
                }
            } catch (IOException exception) {
                e = exception;
            }
        }
        return new HttpResponse<>(e, response, result);
    }
}
