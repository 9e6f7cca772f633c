// Stand-in for the DouYin content SDK's VideoCommonCallback: the answer of an SDK request, on the main thread.
package com.bytedance.android.dy.sdk.api.base;

public interface VideoCommonCallback<T, E> {
    void onSuccess(T result);

    void onFail(E error);
}
