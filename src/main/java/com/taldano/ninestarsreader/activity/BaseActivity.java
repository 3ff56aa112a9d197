/*
 * Common base for presenter-backed screens. onCreate locks portrait, logs the class name,
 * registers with ActivityCollector, notifies the push agent, then creates and attaches the
 * presenter from initPresenter; onDestroy unregisters the screen and detaches the presenter.
 */
package com.taldano.ninestarsreader.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.taldano.ninestarsreader.presenter.BasePresenter;
import com.taldano.ninestarsreader.util.L;
import com.umeng.message.PushAgent;

public abstract class BaseActivity<V, T extends BasePresenter<V>> extends Activity {

    public T mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        L.d("BaseActivity",this.getClass().getSimpleName());
        ActivityCollector.addActivity(this);
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        // Subclasses must return a non-null presenter here, because attach and later detach are
        // called on it directly.
        mPresenter = initPresenter();
        mPresenter.attach((V)this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        mPresenter.detach();
    }

    public abstract T initPresenter();
}
