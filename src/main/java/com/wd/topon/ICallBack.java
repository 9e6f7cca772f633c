/*
 * One-method callback carrying a single result, e.g. a BackBean or a login flag.
 */
package com.wd.topon;

/**
 * 通用回调
 */
public interface ICallBack<T> {
    void onCallBack(T t);
}
