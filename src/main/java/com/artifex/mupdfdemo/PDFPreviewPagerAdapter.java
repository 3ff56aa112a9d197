/*
 * Draws page thumbnails on demand for a RecyclerView and marks the current page by its background.
 * Up to 40 bitmaps are cached by page index. setCurrentlyViewing stores the page and rebinds every
 * row, and each bind draws the page only if the cache lacks it.
 */
package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The strip of page thumbnails under the reader. The page being read is framed in the theme
 * colour; thumbnails already drawn are kept, so moving between pages does not draw them again.
 */
public class PDFPreviewPagerAdapter extends RecyclerView.Adapter<PDFPreviewPagerAdapter.PreviewHolder> {
    private final Context mContext;
    private final MuPDFCore mCore;
    /**
     * With LruCache's default size of one per entry, the limit is 40 thumbnails. Past that, the
     * least recently used page is dropped and drawn again when next bound.
     */
    private final LruCache<Integer, Bitmap> mThumbnails = new LruCache<>(40);
    private int mCurrentlyViewing;

    public PDFPreviewPagerAdapter(Context context, MuPDFCore core, String docName) {
        mContext = context;
        mCore = core;
    }

    public void setCurrentlyViewing(int position) {
        mCurrentlyViewing = position;
        // A full rebind is needed because both the old and the new current row must change their
        // frame.
        notifyDataSetChanged();
    }

    @Override
    public PreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PreviewHolder(LayoutInflater.from(mContext).inflate(R.layout.preview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PreviewHolder holder, int position) {
        Bitmap thumbnail = mThumbnails.get(position);
        if (thumbnail == null) {
            thumbnail = mCore.drawPage(position, mContext.getResources().getDimensionPixelSize(R.dimen.page_preview_size_width));
            mThumbnails.put(position, thumbnail);
        }
        holder.page.setImageBitmap(thumbnail);
        holder.page.setBackgroundResource(position == mCurrentlyViewing ? R.color.theme : 0);
    }

    @Override
    public int getItemCount() {
        return mCore.countPages();
    }

    static class PreviewHolder extends RecyclerView.ViewHolder {
        final ImageView page;

        PreviewHolder(View itemView) {
            super(itemView);
            page = (ImageView) itemView;
        }
    }
}
