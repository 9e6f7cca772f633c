/*
 * Converts an OkHttp response body into the callback's type with Gson and wraps the result and any
 * error in an HttpResponse; subclasses supply onResponse. The target type comes from the
 * constructor or from the subclass's generic superclass. In debug mode the body is also
 * pretty-printed to the log.
 */
package com.pelmebex.alib.http.callback;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.stream.JsonReader;
import com.pelmebex.alib.http.HttpConfig;
import com.pelmebex.alib.http.HttpResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class GsonCallback<T> extends HttpCallback<T> {
    protected Type mType;

    public GsonCallback(Type type) {
        mType = type;
    }

    public GsonCallback() {
        mType = getSuperclassTypeParameter(getClass());
    }

    /**
     * Needs an anonymous or concrete subclass such as new GsonCallback<Foo>() {}. A subclass of
     * the raw type has a plain Class superclass and throws. Only the direct superclass's first
     * type argument is read.
     */
    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    @Override
    public HttpResponse<T> parseNetworkResponse(Exception e, Response response) {
        Gson gson;
        if (HttpConfig.debug()) {
            gson = new GsonBuilder().setPrettyPrinting().create();
        } else {
            gson = new Gson();
        }

        T result = null;
        if (e == null && response != null) {
            try {
                if (HttpConfig.debug()) {
                    // In debug mode the whole body is parsed into a tree so it can be logged, then
                    // converted from that tree; otherwise it is streamed straight into mType.
                    JsonElement jsonElement = JsonParser.parseReader(response.body().charStream());
                    String json = gson.toJson(jsonElement);
                    Log.i("IHttp", response.request().url() + " \n " + json);

                    result = gson.fromJson(jsonElement, mType);
                } else {
                    result = gson.fromJson(new JsonReader(response.body().charStream()), mType);
                }
            } catch (Exception exception) {
                // A parse failure replaces the null error, so the caller gets the exception with a
                // null result.
                e = exception;
                if (HttpConfig.debug()) {
                    Log.i("IHttp", response.request().url() + ", error: " + e);
                    String errorResponse = null;
                    if (!TextUtils.isEmpty(errorResponse)) {
                        Log.i("IHttp", errorResponse);
                    }
                }
            }
            // Closed here on success and failure alike, before the response is handed on.
            response.close();
        } else {
            if (HttpConfig.debug()) {
                Log.i("IHttp", "error: " + e.toString());
            }
        }

        return new HttpResponse<T>(e, response, result);
    }
}
