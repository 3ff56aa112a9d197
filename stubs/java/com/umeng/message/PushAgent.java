/*
 * Stand-in for the Umeng push SDK (com.umeng.message), which no registry serves. Push delivery is
 * an outside service, so this keeps only what the app calls: onAppStart does nothing.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }
}
