package com.taldano.ninestarsreader.util;

import android.view.View;

import com.taldano.ninestarsreader.Interface.RefreshListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull to refresh: a pull at the top of the content calls the RefreshListener set last, and the
 * header closes again by itself after the frame's minimum loading time.
 */
public class RefreshUtil {
    private RefreshListener mRefreshListener;

    public void setOnRefreshListener(RefreshListener refreshListener) {
        mRefreshListener = refreshListener;
    }

    public void refresh(PtrClassicFrameLayout frame) {
        frame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mRefreshListener.onRefreshListener();
                frame.refreshComplete();
            }
        });
    }
}
