/*
 * Wraps an inner CommonAdapter that shares the same list. The inner adapter creates, binds and
 * click-wires the item rows, while this adapter adds one footer position after the last item.
 * addAll appends to that shared list and refreshes the whole view, and the footer's holder is
 * exposed so outside code can change its look.
 */
package com.taldano.ninestarsreader.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.taldano.ninestarsreader.R;

import java.util.List;

/**
 * A paged list adapter: the rows of a CommonAdapter, filled in convert, and after them a footer
 * row whose state (loading, the end, error) MoreAdapterUtil sets through mFootHolde. addAll
 * appends a page to the list given at construction.
 */
public abstract class MoreCommonAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private final Context mContext;
    private final List<T> mDatas;
    private final CommonAdapter<T> mItems;
    public FootViewHolder mFootHolde;

    public MoreCommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mDatas = datas;
        mItems = new CommonAdapter<T>(context, layoutId, datas) {
            @Override
            public void convert(ViewHolder holder, T t, int position) {
                MoreCommonAdapter.this.convert(holder, t, position);
            }
        };
    }

    public abstract void convert(ViewHolder holder, T t, int position);

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mItems.setOnItemClickLitener(onItemClickLitener);
    }

    public void addAll(List<T> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at the index equal to the list size. With three items, positions 0 to 2
        // are rows and 3 is the footer; an empty list shows only the footer.
        return position == mDatas.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Only the most recently created footer holder is kept.
            mFootHolde = FootViewHolder.createViewHolder(mContext, parent, R.layout.footer);
            return mFootHolde;
        }
        return mItems.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders of the row type are bound here; the footer's content is left to whatever is
        // set through mFootHolde.
        if (holder instanceof ViewHolder) {
            mItems.onBindViewHolder((ViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size() + 1;
    }

    public interface OnItemClickLitener extends CommonAdapter.OnItemClickLitener {
    }
}
