/*
 * Single callback that receives a String through showDialog rather than showToast.
 */
package com.taldano.ninestarsreader.view;

public interface ChangePhotoView {

    void showDialog(String string);
}
