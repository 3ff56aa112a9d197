/*
 * Single-method contract through which an implementer receives a String in its showToast callback.
 */
package com.taldano.ninestarsreader.view;

public interface AmendPasswordView {

    void showToast(String string);

}
