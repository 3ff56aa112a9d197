/*
 * Common view contract, extended by ForgetView, LoginView, MoreView, RegisterView and ReaderView.
 */
package com.taldano.ninestarsreader.view;

public interface BaseView {

    /**
     * 显示吐司
     */
    void showMessage(String msg);

    /**
     * 页面跳转的
     */
    void startIntent(Class<?> clz);

    /**
     * 显示loadding
     */
    void showLoading();

    /**
     * 隐藏loadding
     */
    void hideLoading();
}
