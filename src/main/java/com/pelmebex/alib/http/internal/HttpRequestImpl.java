/*
 * Fluent builder for one HTTP call whose setters feed an OkHttp Request.Builder. The first call to
 * request(), enqueue or any execute variant builds the Request once and caches it, so later
 * builder calls no longer change what is sent. Execution is delegated to the owning AsyncHttpImpl.
 * Typed bodies go through GsonRequestBody. The execute helpers create throwaway callbacks for byte
 * arrays, strings or Gson types and return the parsed result, which is null on failure.
 */
package com.pelmebex.alib.http.internal;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.pelmebex.alib.http.HttpRequest;
import com.pelmebex.alib.http.HttpResponse;
import com.pelmebex.alib.http.body.GsonRequestBody;
import com.pelmebex.alib.http.callback.ByteArrayCallback;
import com.pelmebex.alib.http.callback.GsonCallback;
import com.pelmebex.alib.http.callback.HttpCallback;
import com.pelmebex.alib.http.callback.StringCallback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;

class HttpRequestImpl implements HttpRequest {
    protected Request mRequest;
    protected Call mCall;
    protected AsyncHttpImpl mAsyncHttp;
    /**
     * True by default, so enqueued results are delivered on the main thread unless this is turned
     * off.
     */
    protected boolean mMainThreadReturn = true;
    protected Request.Builder mBuilder;

    public HttpRequestImpl(AsyncHttpImpl asyncHttp) {
        mAsyncHttp = asyncHttp;
        mBuilder = new Request.Builder();
    }

    @Override
    public HttpRequest url(String url) {
        mBuilder.url(url);
        return this;
    }

    @Override
    public HttpRequest header(String key, String value) {
        // addHeader keeps earlier values for the same name, so calling it twice with one key sends
        // both values.
        mBuilder.addHeader(key, value);
        return this;
    }

    @Override
    public HttpRequest get() {
        mBuilder.get();
        return this;
    }

    @Override
    public HttpRequestImpl mainThreadReturn(boolean mainThreadReturn) {
        mMainThreadReturn = mainThreadReturn;
        return this;
    }

    @Override
    public boolean mainThreadReturn() {
        return mMainThreadReturn;
    }

    @Override
    public HttpRequest post() {
        // An empty body with no media type, because OkHttp's post requires a non-null body.
        RequestBody body = RequestBody.create(null, new byte[0]);

        return post(body);
    }

    @Override
    public HttpRequest post(byte[] data) {
        RequestBody body = RequestBody.create(null, data);

        return post(body);
    }

    @Override
    public HttpRequest post(RequestBody body) {
        mBuilder.post(body);
        return this;
    }

    @Override
    public HttpRequest post(String data) {
        // The string is sent as it is, labelled as JSON, and is not encoded again by Gson.
        GsonRequestBody body = new GsonRequestBody(data);
        mBuilder.post(body);

        return this;
    }

    @Override
    public <F> HttpRequest post(F data) {
        // With a null type, Gson uses the runtime class of data, so a generic list loses its
        // element type unless the TypeToken overload is used.
        GsonRequestBody body = new GsonRequestBody(data, null);
        mBuilder.post(body);

        return this;
    }

    @Override
    public <F> HttpRequest post(F data, TypeToken<F> typeToken) {
        GsonRequestBody body = new GsonRequestBody(data, typeToken.getType());
        mBuilder.post(body);

        return this;
    }

    @Override
    public HttpRequest delete() {
        mBuilder.delete();
        return this;
    }

    @Override
    public HttpRequest delete(RequestBody body) {
        mBuilder.delete(body);
        return this;
    }

    @Override
    public <F> HttpRequest delete(F data) {
        GsonRequestBody body = new GsonRequestBody(data, null);
        mBuilder.delete(body);

        return this;
    }

    @Override
    public <F> HttpRequest delete(F data, TypeToken<F> typeToken) {
        GsonRequestBody body = new GsonRequestBody(data, typeToken.getType());
        mBuilder.delete(body);

        return this;
    }

    @Override
    public HttpRequest put() {
        RequestBody body = RequestBody.create(null, new byte[0]);

        return put(body);
    }

    @Override
    public HttpRequest put(RequestBody body) {
        mBuilder.put(body);
        return this;
    }

    @Override
    public HttpRequest put(String data) {
        GsonRequestBody body = new GsonRequestBody(data);
        mBuilder.put(body);

        return this;
    }

    @Override
    public <F> HttpRequest put(F data) {
        // Here the runtime class is passed as the type, so data must be non-null, because getClass
        // on null throws.
        GsonRequestBody body = new GsonRequestBody(data, data.getClass());
        mBuilder.put(body);

        return this;
    }

    @Override
    public <F> HttpRequest put(F data, TypeToken<F> typeToken) {
        GsonRequestBody body = new GsonRequestBody(data, typeToken.getType());
        mBuilder.put(body);

        return this;
    }

    @Override
    public HttpRequest method(String method, RequestBody body) {
        // compareToIgnoreCase gives 0 for any casing of GET, such as "get". The builder is then
        // left unchanged and keeps its current method.
        if (method.compareToIgnoreCase("GET") != 0) {
            mBuilder.method(method, body);
        }
        return this;
    }

    @Override
    public HttpRequest tag(Object tag) {
        mBuilder.tag(tag);

        return this;
    }

    @Override
    public HttpRequest build() {
        // Throws from OkHttp if no url was set. The built Request is discarded, and mRequest is
        // still built on first execution.
        mBuilder.build();
        return this;
    }

    @Override
    public <T> void enqueue(HttpCallback<T> callback) {
        if (mRequest == null) {
            mRequest = mBuilder.build();
        }

        mAsyncHttp.enqueue(this, callback);
    }

    @Override
    public <T> HttpResponse<T> execute(HttpCallback<T> callback) {
        if (mRequest == null) {
            mRequest = mBuilder.build();
        }

        return mAsyncHttp.execute(this, callback);
    }

    @Override
    public HttpResponse<byte[]> executeAsResponseByteArray() {
        if (mRequest == null) {
            mRequest = mBuilder.build();
        }

        // onResponse is empty because the caller takes the parsed result from the return value.
        ByteArrayCallback callback = new ByteArrayCallback() {
            @Override
            public void onResponse(HttpResponse<byte[]> httpResponse) {

            }
        };

        return mAsyncHttp.execute(this, callback);
    }

    @Override
    public HttpResponse<String> executeAsResponseString() {
        if (mRequest == null) {
            mRequest = mBuilder.build();
        }

        StringCallback callback = new StringCallback() {
            @Override
            public void onResponse(HttpResponse<String> httpResponse) {

            }
        };

        return mAsyncHttp.execute(this, callback);
    }

    @Override
    public <T> HttpResponse<T> execute(Type type) {
        if (mRequest == null) {
            mRequest = mBuilder.build();
        }

        GsonCallback callback = new GsonCallback<T>(type) {
            @Override
            public void onResponse(HttpResponse<T> response) {

            }
        };

        return mAsyncHttp.execute(this, callback);
    }

    @Override
    public JsonElement executeAsJson() {
        JsonObject jsonObject = null;
        // Any network or parse failure yields a null string, and so a null JsonElement.
        String response = executeAsResponseString().result;
        if (response != null) {
            try {
                // getAsJsonObject throws when the body is valid JSON but not an object, such as an
                // array. That is caught, and null is returned.
                jsonObject = JsonParser.parseString(response).getAsJsonObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return jsonObject;
    }

    @Override
    public <T> T executeAsObject(Type type) {
        // The explicit type witness binds T to the type the caller expects back.
        return this.<T>execute(type).result;
    }

    @Override
    public String executeAsString() {
        return executeAsResponseString().result;
    }

    @Override
    public byte[] executeAsByteArray() {
        return executeAsResponseByteArray().result;
    }

    @Override
    public HttpRequest setCall(Call call) {
        mCall = call;
        return this;
    }

    @Override
    public Request request() {
        // Every execution path and AsyncHttpImpl come through here, so all of them share this
        // single cached Request.
        if (mRequest == null) {
            mRequest = mBuilder.build();
        }

        return mRequest;
    }

    @Override
    public void cancel() {
        // mCall is set only by AsyncHttpImpl.enqueue through setCall, so cancel reaches only
        // enqueued requests; execute never stores its call.
        mCall.cancel();
    }
}
