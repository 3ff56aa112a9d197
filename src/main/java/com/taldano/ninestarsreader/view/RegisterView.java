/*
 * Extends BaseView with String getters for username, auth code and password.
 */
package com.taldano.ninestarsreader.view;

public interface RegisterView extends BaseView {

    String getUsername();

    String getAuthCode();

    String getPassword();

}
