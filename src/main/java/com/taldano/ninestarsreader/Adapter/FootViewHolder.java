/*
 * Holds the load-more footer row and shows one of its three views according to a FooterState code.
 * Loading shows the progress layout, TheEnd shows the end text, NetWorkError shows the error text,
 * and Normal shows none. Every known state first hides all three views, so at most one is visible.
 */
package com.taldano.ninestarsreader.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldano.ninestarsreader.R;

public class FootViewHolder extends RecyclerView.ViewHolder {
    LinearLayout linearLayout;
    TextView textViewEnd;
    TextView textViewError;

    public FootViewHolder(View itemView) {
        super(itemView);
        linearLayout = itemView.findViewById(R.id.linear);
        textViewEnd = itemView.findViewById(R.id.textViewEnd);
        textViewError = itemView.findViewById(R.id.textViewError);
    }

    /**
     * Inflates without attaching; the parent only supplies layout params.
     */
    public static FootViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        FootViewHolder footer = new FootViewHolder(itemView);
        return footer;
    }

    /**
     * An unknown code leaves the views as they were. A null code throws, as any switch on a null
     * String does.
     */
    public void setData(String state) {

        switch (state) {
            case FooterState.Normal:
                setAllGone();

                break;
            case FooterState.Loading:
                setAllGone();
                linearLayout.setVisibility(View.VISIBLE);

                break;
            case FooterState.TheEnd:
                setAllGone();
                textViewEnd.setVisibility(View.VISIBLE);

                break;
            case FooterState.NetWorkError:
                setAllGone();
                textViewError.setVisibility(View.VISIBLE);

                break;

            default:
                break;
        }

    }

    /**
     * The null checks let this work with a layout that lacks some of these ids.
     */
    void setAllGone() {
        if (linearLayout != null) linearLayout.setVisibility(View.GONE);
        if (textViewEnd != null) textViewEnd.setVisibility(View.GONE);
        if (textViewError != null) textViewError.setVisibility(View.GONE);
    }
}
