/*
 * A request built by chained calls and run either asynchronously through enqueue or blocking
 * through execute and its variants. Builder methods return the request so calls can be chained.
 * The post, put and delete overloads take raw bytes, text, a RequestBody or an object, and the
 * object forms can take a TypeToken for its generic type. The blocking variants return an
 * HttpResponse, a parsed object, a JsonElement, a String or a byte array.
 */
package com.pelmebex.alib.http;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.pelmebex.alib.http.callback.HttpCallback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 链式构建请求, enqueue 异步执行, execute* 阻塞执行
 */
public interface HttpRequest {

    HttpRequest url(String url);

    HttpRequest header(String key, String value);

    HttpRequest get();

    /**
     * enqueue 的回调是否回到主线程, 默认 true
     */
    HttpRequest mainThreadReturn(boolean mainThreadReturn);

    boolean mainThreadReturn();

    HttpRequest post();

    HttpRequest post(byte[] data);

    HttpRequest post(RequestBody body);

    HttpRequest post(String data);

    <F> HttpRequest post(F data);

    <F> HttpRequest post(F data, TypeToken<F> typeToken);

    HttpRequest delete();

    HttpRequest delete(RequestBody body);

    <F> HttpRequest delete(F data);

    <F> HttpRequest delete(F data, TypeToken<F> typeToken);

    HttpRequest put();

    HttpRequest put(RequestBody body);

    HttpRequest put(String data);

    <F> HttpRequest put(F data);

    <F> HttpRequest put(F data, TypeToken<F> typeToken);

    HttpRequest method(String method, RequestBody body);

    HttpRequest tag(Object tag);

    HttpRequest build();

    <T> void enqueue(HttpCallback<T> callback);

    <T> HttpResponse<T> execute(HttpCallback<T> callback);

    HttpResponse<byte[]> executeAsResponseByteArray();

    HttpResponse<String> executeAsResponseString();

    <T> HttpResponse<T> execute(Type type);

    JsonElement executeAsJson();

    <T> T executeAsObject(Type type);

    String executeAsString();

    byte[] executeAsByteArray();

    HttpRequest setCall(Call call);

    Request request();

    void cancel();
}
