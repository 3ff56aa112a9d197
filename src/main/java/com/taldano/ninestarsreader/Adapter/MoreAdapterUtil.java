/*
 * Pushes a footer state onto a MoreCommonAdapter's footer holder on the UI thread, so it can be
 * called from background callbacks.
 */
package com.taldano.ninestarsreader.Adapter;

import android.app.Activity;

public class MoreAdapterUtil {
    private String mState;

    public void setState(Activity activity, final String state, final MoreCommonAdapter adapter) {

        mState = state;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Does nothing when the adapter or its footer holder is still null.
                if (adapter != null) {
                    if (adapter.mFootHolde != null) {
                        adapter.mFootHolde.setData(state);

                    }

                }

            }
        });
    }
}
