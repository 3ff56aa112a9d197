/*
 * Callback contract with only a success path that delivers one result value.
 */
package com.taldano.ninestarsreader.model.listener;

public interface HttpOnNextListener<T> {
    void onNext(T t);
}
