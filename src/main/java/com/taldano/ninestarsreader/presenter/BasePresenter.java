package com.taldano.ninestarsreader.presenter;

/**
 * Holds the view between attach and dettach; mView is null before and after.
 */
public class BasePresenter<V> {
    public V mView;

    public void attach(V view) {
        mView = view;
    }

    public void dettach() {
        mView = null;
    }
}
