/*
 * Static helpers that each install a new layout manager on the given RecyclerView: a vertical
 * staggered grid, a vertical or horizontal list, and vertical variants whose canScrollVertically
 * returns false. Each call replaces whatever manager the view held before.
 */
package com.taldano.ninestarsreader.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Gives a RecyclerView its layout manager; the NoScroll kinds sit inside a scrolling page and
 * do not scroll themselves.
 */
public class InitRecyclerView {

    public static void initStaggered(int spanCount, RecyclerView recyclerView) {
        // spanCount sets the number of columns; 3 lays items out in three vertical columns of
        // uneven heights.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
    }

    public static void initStaggeredNoScroll(int spanCount, RecyclerView recyclerView) {
        // The anonymous subclass refuses vertical scrolling, so the list takes no vertical scroll
        // of its own and leaves it to the enclosing scrolling page.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    public static void initLinearLayoutVERTICAL(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    public static void initLinearLayoutVERTICALNOScroll(Context context, RecyclerView recyclerView) {
        // The same override as the grid variant, here on a plain vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    /**
     * reverseLayout is false, so the first item sits at the left.
     */
    public static void initLinearLayoutHorizontal(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
