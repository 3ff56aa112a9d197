/*
 * Callback contract for a request result: one value on success, a message on failure.
 */
package com.taldano.ninestarsreader.model.listener;

/**
 * Http请求回调接口
 *
 *
 */

public interface HttpListener<T> {
    void onNext(T t);

    void onError(String msg);
}
