/*
 * Callback interface with one no-argument method, passing no data.
 */
package com.taldano.ninestarsreader.Interface;

public interface onCircularRevealListener {
    void onListener();
}
