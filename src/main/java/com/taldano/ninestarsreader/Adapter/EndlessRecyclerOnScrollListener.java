package com.taldano.ninestarsreader.Adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Calls onLoadNextPage with the list when its last row comes into view, once for each item
 * count, so a page is asked for once however long its last row stays visible; a list that shrinks
 * (loaded again from its first page) is asked on anew.
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private int mLoadedAtCount = -1;
    private int mLastCount;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int last;
        if (manager instanceof StaggeredGridLayoutManager) {
            last = 0;
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
        } else {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        int count = manager.getItemCount();
        if (count < mLastCount) {
            mLoadedAtCount = -1;
        }
        mLastCount = count;
        if (count > 0 && last == count - 1 && count != mLoadedAtCount) {
            mLoadedAtCount = count;
            onLoadNextPage(recyclerView);
        }
    }

    /**
     * Subclasses load the next page here.
     */
    public void onLoadNextPage(View view) {
    }
}
