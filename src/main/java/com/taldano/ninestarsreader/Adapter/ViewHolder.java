/*
 * Wraps one list row and caches its child views by id in a SparseArray, so each child is searched
 * for in the row only once. The setters fetch a child through that cache and change its text,
 * colour, background, image, rating or alpha. Paths given to setImageResource are appended to a
 * fixed server base and loaded by Glide with the holder's context.
 */
package com.taldano.ninestarsreader.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * A list row that finds each of its views once and keeps it, with setters for the rows' texts,
 * pictures and colours. Pictures given as server paths load through Glide.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private static final String IMAGE_BASE_URL = "http://reader.example:6680/library";
    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id is stored as null, so it is searched for again on the next call rather than
        // cached.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // where the result is used.
        return (T) view;
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public ImageButton getImageButton(int viewId) {
        return getView(viewId);
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public void setText(int viewId, String text) {
        getTextView(viewId).setText(text);
    }

    public void setCustomText(int viewId, String text) {
        setText(viewId, text);
    }

    public void setTextColor(int viewId, int color) {
        getTextView(viewId).setTextColor(color);
    }

    public void setTextBackground(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
    }

    public void setLayoutImage(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
    }

    /**
     * Loads a picture by its path on the server.
     */
    public void setImageResource(int viewId, String path) {
        // The path is joined to the base with no separator added, so it must begin with one, such
        // as a leading slash.
        Glide.with(mContext).load(IMAGE_BASE_URL + path).into(getImageView(viewId));
    }

    public void setImage(int viewId, int resId) {
        getImageView(viewId).setImageResource(resId);
    }

    public void setRatingBar(int viewId, float rating) {
        ((RatingBar) getView(viewId)).setRating(rating);
    }

    /**
     * hex is the colour without "#", e.g. "ffA42f".
     */
    public void setCardViewColor(int viewId, String hex) {
        ((CardView) getView(viewId)).setCardBackgroundColor(Color.parseColor("#" + hex));
    }

    public void setAlpha(int viewId, float alpha) {
        getView(viewId).setAlpha(alpha);
    }
}
