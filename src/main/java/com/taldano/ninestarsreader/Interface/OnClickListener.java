/*
 * Reports an item tap with its position and view, or a long press.
 */
package com.taldano.ninestarsreader.Interface;

import android.view.View;

/**
 * Item点击事件
 * 
 */
public interface OnClickListener {
    void onItemListener(int position,View view);
    void onItemLongListener();
}
