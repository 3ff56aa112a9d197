/*
 * Single callback that receives a number, passed as a String.
 */
package com.taldano.ninestarsreader.view;

public interface ReaderBookView {
    void setNumber(String number);
}
