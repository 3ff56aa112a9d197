/*
 * Extends BaseView with String getters for account, code and a repeated password.
 */
package com.taldano.ninestarsreader.view;

public interface ForgetView extends BaseView {

    String getUsername();

    String getAuthCode();

    String getPassword();

    String getAgainPassword();

}
