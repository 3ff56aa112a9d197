package com.taldano.ninestarsreader.activity.Fragment;

import android.support.v4.app.Fragment;

/**
 * A fragment that may take the back key before its activity does.
 */
public abstract class BackHandledFragment extends Fragment {

    public abstract boolean onBackPressed();
}
