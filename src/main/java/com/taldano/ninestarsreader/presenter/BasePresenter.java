package com.taldano.ninestarsreader.presenter;

/**
 * Holds the view between attach and detach; mView is null before and after.
 */
public class BasePresenter<V> {
    public V mView;

    public void attach(V view) {
        mView = view;
    }

    public void detach() {
        mView = null;
    }
}
