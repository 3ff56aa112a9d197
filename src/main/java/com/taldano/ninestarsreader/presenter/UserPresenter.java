/*
 * Binds a UserView to the base presenter and adds no behavior of its own.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.view.UserView;

public class UserPresenter extends BasePresenter<UserView> {

}
