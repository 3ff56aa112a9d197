/*
 * Despite its getter-style name, getType returns void and takes a String.
 */
package com.taldano.ninestarsreader.view;

public interface FeedBackView {

    void getType(String string);

}
