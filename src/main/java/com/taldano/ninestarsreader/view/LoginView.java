/*
 * Extends BaseView with two String getters, for username and password.
 */
package com.taldano.ninestarsreader.view;

public interface LoginView extends BaseView {

    String getUsername();

    String getPassword();

}
