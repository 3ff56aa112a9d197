/*
 * Binds BrowserHistoryView to the presenter base; it adds no methods or state.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.view.BrowserHistoryView;

public class BrowserHistoryPresenter extends BasePresenter<BrowserHistoryView> {
}
