/*
 * Single callback signalling that a refresh should happen.
 */
package com.taldano.ninestarsreader.Interface;

/**
 * 刷新监听器
 *
 */

public interface RefreshListener {
    void onRefreshListener();
}
