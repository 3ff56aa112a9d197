/*
 * Binds ReaderMagazineView to BasePresenter and adds no behavior of its own.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.view.ReaderMagazineView;

public class ReaderMagazinePresenter extends BasePresenter<ReaderMagazineView> {
}
