/*
 * Holds the views of one shelf list item, looking each child up once by id when the holder is
 * built so that binding code can reach them through public fields.
 */
package com.taldano.ninestarsreader.Adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldano.ninestarsreader.R;

public class BookSelfHolder extends RecyclerView.ViewHolder {

    public TextView textView;
    public TextView tvBorrowDate;
    public ImageView imageView;
    public ImageView deleteView;
    public ImageView noDownloadView;
    public RelativeLayout llTextBg;

    /**
     * Each lookup returns null if the inflated item layout has no view with that id.
     */
    public BookSelfHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.textName);
        imageView = itemView.findViewById(R.id.imageViewBook);
        deleteView = itemView.findViewById(R.id.deleteButton);
        noDownloadView = itemView.findViewById(R.id.noDownloadView);
        tvBorrowDate = itemView.findViewById(R.id.tvBorrowDate);
        llTextBg = itemView.findViewById(R.id.llTextBg);
    }
}
