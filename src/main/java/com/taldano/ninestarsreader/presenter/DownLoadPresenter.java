/*
 * Binds DownLoadView to the presenter base; it adds no methods or state.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.view.DownLoadView;

public class DownLoadPresenter extends BasePresenter<DownLoadView> {
}
