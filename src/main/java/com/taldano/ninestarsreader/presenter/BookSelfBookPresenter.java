/*
 * Binds BookSelfBookView to the presenter base without adding any behavior of its own.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.view.BookSelfBookView;

public class BookSelfBookPresenter extends BasePresenter<BookSelfBookView> {
}
