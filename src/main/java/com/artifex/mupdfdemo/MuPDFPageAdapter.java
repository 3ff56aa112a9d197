package com.artifex.mupdfdemo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The pages of the document for ReaderView, each drawn to the screen's width. A trial read
 * (tryRead "1") reaches one page past the first 20%, where the reader asks for a login; that page
 * stays blank.
 */
public class MuPDFPageAdapter extends BaseAdapter {
    private final Context mContext;
    private final MuPDFCore mCore;
    private final int mReadable;
    private OnClickListener mListener;

    public interface OnClickListener {
        /** Called with the index of each page as it is shown. */
        void setPosition(int position);
    }

    public MuPDFPageAdapter(Context context, MuPDFCore core, String tryRead) {
        mContext = context;
        mCore = core;
        mReadable = "1".equals(tryRead) ? (int) (core.countPages() * 0.2) : core.countPages();
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return Math.min(mCore.countPages(), mReadable + 1);
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView page = new ImageView(mContext);
        if (position < mReadable) {
            page.setImageBitmap(mCore.drawPage(position, mContext.getResources().getDisplayMetrics().widthPixels));
        }
        if (mListener != null) {
            mListener.setPosition(position);
        }
        return page;
    }
}
