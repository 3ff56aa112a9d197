/*
 * Binds ReaderCountryView to BasePresenter and adds no behavior of its own.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.view.ReaderCountryView;

public class ReaderCountryPresenter extends BasePresenter<ReaderCountryView> {
}
