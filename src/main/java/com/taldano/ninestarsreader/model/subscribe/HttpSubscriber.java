/*
 * Adapts an RxJava subscription to an HttpListener: each item goes to the listener's onNext, and a
 * failure becomes a toast or log line followed by the listener's onError with the exception
 * message. onCompleted does nothing.
 */
package com.taldano.ninestarsreader.model.subscribe;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.util.L;
import com.taldano.ninestarsreader.util.SingletonApplication;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public class HttpSubscriber<T> extends Subscriber<T> {
    private HttpListener mHttpListener;

    public HttpSubscriber(HttpListener httpListener) {
        this.mHttpListener = httpListener;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Timeouts and refused connections get the same toast, and anything else is only logged. The
     * listener is told only when an application context exists, and exceptions raised here are
     * caught so that none escape back into the stream.
     */
    @Override
    public void onError(Throwable e) {
        try {
            Context c = SingletonApplication.getContext();
            if (c != null) {
                if (e instanceof SocketTimeoutException) {
                    Toast.makeText(c, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
                } else if (e instanceof ConnectException) {

                    L.i("info", e.getMessage());
                    Toast.makeText(c, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
                } else {
                    Log.i("tag", "error----------->" + e.toString());
                }
                if (mHttpListener != null) {
                    mHttpListener.onError(e.getMessage());
                }
            }
        } catch (Exception e1) {
        }
    }

    @Override
    public void onNext(T t) {
          if (mHttpListener != null) {
            mHttpListener.onNext(t);
        }
    }
}
