/*
 * Request body that sends either ready-made text or an object serialized by Gson, always labelled
 * as UTF-8 JSON. Non-empty text wins over the object, and serialization runs each time writeTo is
 * called.
 */
package com.pelmebex.alib.http.body;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class GsonRequestBody<T> extends RequestBody {
    private T mT;
    private Type mType;
    private String mText;

    public GsonRequestBody(String text) {
        mText = text;
    }

    public GsonRequestBody(T t, Type type) {
        mT = t;
        mType = type;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/json; charset=utf-8");
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        Gson gson = new Gson();

        String result;
        if(!TextUtils.isEmpty(mText)) {
            result = mText;
        } else {
            // Without a Type, Gson serializes from the runtime class of mT, so generic type
            // arguments such as a list's element type are not available to it.
            if(mType == null) {
                result = gson.toJson(mT);
            } else {
                result = gson.toJson(mT, mType);
            }
        }

        bufferedSink.writeString(result, Charset.defaultCharset());
    }
}
