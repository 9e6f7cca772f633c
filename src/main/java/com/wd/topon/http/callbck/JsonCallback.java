/*
 * OkGo callback that parses the body with Gson into the type argument read from the subclass's
 * generic superclass, and logs failures.
 */
package com.wd.topon.http.callbck;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 按子类的泛型参数把返回的 json 解析成 T
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // Works only for a direct subclass with a concrete type argument, e.g. new
        // JsonCallback<YaoqingBean>(){...}; otherwise the cast or the index fails.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(response.body().string(), type);
    }

    @Override
    public void onError(Response<T> response) {
        Log.e("JsonCallback", "请求失败", response.getException());
    }
}
