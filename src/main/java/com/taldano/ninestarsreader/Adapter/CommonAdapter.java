/*
 * Holds a caller-owned list and one row layout, creates each row's holder and passes binding to
 * the subclass's convert with the item at that position. Click and long-click handlers are
 * attached once per created holder. They look up the listener and the row's position only when the
 * event fires, so a listener set after rows exist still applies.
 */
package com.taldano.ninestarsreader.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A list adapter of one row layout: subclasses fill each row in convert. Taps and long presses on
 * a row report its root view and position to the listener set last, if any.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final Context mContext;
    private final int mLayoutId;
    private final List<T> mDatas;
    private OnItemClickLitener mOnItemClickLitener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        // The list is kept by reference, so the caller's later edits show in getItemCount and
        // binding once the adapter is notified.
        mDatas = datas;
    }

    public abstract void convert(ViewHolder holder, T t, int position);

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(mContext, LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // getLayoutPosition is read at tap time rather than captured at creation,
                    // since a recycled holder shows different positions over its life.
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemLongClick(v, holder.getLayoutPosition());
                }
                // Returning true consumes the long press, so a plain click is not also reported
                // for it.
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
