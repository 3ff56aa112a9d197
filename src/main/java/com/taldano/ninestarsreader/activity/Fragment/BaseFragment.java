package com.taldano.ninestarsreader.activity.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taldano.ninestarsreader.presenter.BasePresenter;

/**
 * A fragment with its presenter from initPresenter, attached in onCreate (before onCreateView)
 * and detached in onDestroy.
 */
public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {

    public T mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
        mPresenter.attach((V) this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }

    public abstract T initPresenter();
}
