/*
 * Declares the same single showToast(String) contract as AmendPasswordView, but as a separate
 * type.
 */
package com.taldano.ninestarsreader.view;

public interface AmendUserNameView {

    void showToast(String string);
}
