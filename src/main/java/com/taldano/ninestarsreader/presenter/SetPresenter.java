/*
 * Binds a SetView to the base presenter and adds no behavior of its own.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.view.SetView;

public class SetPresenter extends BasePresenter<SetView> {
}
