/*
 * Subclasses supply a request observable and the subscriber for it, while call, from Func1, maps a
 * BaseResultEntity to its data.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.exception.HttpTimeException;
import com.taldano.ninestarsreader.model.http.HttpServiceUtil;
import com.taldano.ninestarsreader.util.L;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public abstract class BaseEntity<T> implements Func1<BaseResultEntity<T>, T> {

    @Override
    public T call(BaseResultEntity<T> tBaseResultEntity) {
        L.i("error === ", String.valueOf(tBaseResultEntity.getError()));
        // An error flag of 1 becomes an HttpTimeException carrying the data's text, or "null" when
        // data is absent; any other value returns the data, which may itself be null.
        if (tBaseResultEntity.getError() == 1) {
            if (tBaseResultEntity.getData() == null)
                throw new HttpTimeException("null");
            else
                throw new HttpTimeException(tBaseResultEntity.getData().toString());

        }
        return tBaseResultEntity.getData();
    }

    public abstract Observable getObservable(HttpServiceUtil retrofitBean);

    public abstract Subscriber getSubscirber();


}
