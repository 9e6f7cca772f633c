/*
 * Runs HttpRequest objects on an OkHttpClient, either queued on OkHttp's threads or blocking on
 * the caller's. It passes the raw response to an HttpCallback, which parses it into an
 * HttpResponse before its onResponse is invoked. enqueue stores the Call on the request so the
 * request can cancel it, and cancelTag cancels queued or running calls by tag. Callers get a
 * shared default instance, a separate shared download instance, or a fresh one, each with its own
 * client that setHttpClient can replace.
 */
package com.pelmebex.alib.http.internal;

import android.os.Handler;
import android.os.Looper;

import com.pelmebex.alib.http.AsyncHttp;
import com.pelmebex.alib.http.HttpRequest;
import com.pelmebex.alib.http.HttpResponse;
import com.pelmebex.alib.http.callback.HttpCallback;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AsyncHttpImpl implements AsyncHttp {
    /**
     * Lazily created shared instances; each owns its own OkHttpClient, so replacing the client of
     * one leaves the other unchanged.
     */
    private static AsyncHttpImpl sAsyncHttp;
    private static AsyncHttpImpl sDownloadAsyncHttp;
    /**
     * Always true from the constructor, so a call cancelled before or during parsing gets no
     * onResponse.
     */
    private final boolean mNoCallbackIfCancel;

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private OkHttpClient mOkHttpClient;

    AsyncHttpImpl() {
        this.mNoCallbackIfCancel = true;
        mOkHttpClient = new OkHttpClient();
    }

    public synchronized static AsyncHttpImpl getDefault() {
        if (sAsyncHttp == null) {
            synchronized (AsyncHttp.class) {
                if (sAsyncHttp == null) {
                    sAsyncHttp = new AsyncHttpImpl();
                }
            }
        }

        return sAsyncHttp;
    }

    public static AsyncHttp getNewInstance() {
        return new AsyncHttpImpl();
    }

    public static AsyncHttp getDownloadInstance() {
        if (sDownloadAsyncHttp == null) {
            synchronized (AsyncHttp.class) {
                if (sDownloadAsyncHttp == null) {
                    sDownloadAsyncHttp = new AsyncHttpImpl();
                }
            }
        }
        return sDownloadAsyncHttp;
    }

    @Override
    public void setHttpClient(OkHttpClient httpClient) {
        mOkHttpClient = httpClient;
    }

    @Override
    public OkHttpClient getClient() {
        return mOkHttpClient;
    }

    @Override
    public HttpRequest request() {
        return new HttpRequestImpl(this);
    }

    public <T> void enqueue(final HttpRequest request, final HttpCallback<T> callback) {
        // request.request() builds and caches the Request on first use. setCall must come before
        // enqueue so that HttpRequest.cancel has a call to act on.
        final Call call = mOkHttpClient.newCall(request.request());
        request.setCall(call);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                processResponse(request, call, null, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                processResponse(request, call, response, null, callback);
            }
        });
    }

    /**
     * Blocks the calling thread and runs onResponse on that same thread, whatever mainThreadReturn
     * says. setCall is not called here, so only cancelTag reaches this call.
     */
    public <T> HttpResponse<T> execute(final HttpRequest request, final HttpCallback<T> callback) {
        final Call call = mOkHttpClient.newCall(request.request());

        HttpResponse<T> httpResponse;

        Response response = null;
        Exception exception = null;

        try {
            response = call.execute();
        } catch (Exception e) {
            exception = e;
        }

        // Without a callback there is no parser: the response is released and null returned.
        if (callback == null) {
            if (response != null) response.close();
            return null;
        }
        if (exception == null) {
            httpResponse = callback.parseNetworkResponse(null, response);
        } else {
            httpResponse = callback.parseNetworkResponse(exception, null);
        }

        if (response != null) {
            response.close();
        }

        if (!call.isCanceled() && callback != null) {
            callback.onResponse(httpResponse);
        }

        return httpResponse;
    }

    private <T> void processResponse(final HttpRequest request, final Call call, final Response response, final Exception e, final HttpCallback<T> callback) {
        // Read as (cancelled && mNoCallbackIfCancel) || no callback; in either case the response
        // is closed without being parsed.
        if (mNoCallbackIfCancel && call.isCanceled() || callback == null) {
            if (response != null) {
                response.close();
            }
            return;
        }

        HttpResponse<T> httpResponse;
        if (e == null) {
            httpResponse = callback.parseNetworkResponse(null, response);
        } else {
            httpResponse = callback.parseNetworkResponse(e, null);
        }

        if (response != null) {
            response.close();
        }

        // Checked again because cancel can arrive while parseNetworkResponse was running on the
        // OkHttp thread.
        if (!(call.isCanceled() && mNoCallbackIfCancel) && callback != null) {
            if (request.mainThreadReturn()) {
                final HttpResponse<T> finalHttpResponse;
                finalHttpResponse = httpResponse;
                // Parsing has already run on the background thread; only onResponse is moved to
                // the main looper.
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(finalHttpResponse);
                    }
                });
            } else {
                callback.onResponse(httpResponse);
            }
        }
    }

    @Override
    public void cancelTag(Object tag) {
        // Both lists are scanned because a call sits in queuedCalls while waiting and in
        // runningCalls once started. tag must be non-null.
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    @Override
    public boolean downloadFile(String url, String filePath) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        Response response = null;
        try {
            byte[] buf = new byte[4096];
            final Request request = new Request.Builder().url(url).get().build();
            response = mOkHttpClient.newCall(request).execute();
            // A non-2xx status returns false before any file is opened; finally still closes the
            // body.
            if (!response.isSuccessful()) {
                return false;
            }
            inputStream = response.body().byteStream();
            fileOutputStream = new FileOutputStream(filePath);
            for (; ; ) {
                int ch = inputStream.read(buf);
                if (ch == -1) {
                    break;
                } else if (ch > 0) {
                    fileOutputStream.write(buf, 0, ch);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // Deletes the partly written file after an IOException; other exceptions propagate
            // after finally runs.
            new File(filePath).delete();
            return false;
        } finally {
            if (response != null) {
                response.body().close();
            }
            safeClose(inputStream);
            safeClose(fileOutputStream);
        }
    }

    private static void safeClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
