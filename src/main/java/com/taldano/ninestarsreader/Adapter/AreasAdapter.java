/*
 * Binds a list of letter groups to rows, each showing the group's first letter and an inner
 * RecyclerView of that group's areas. Every bind builds a fresh CommonAdapter for the inner list
 * and wires its item taps to this adapter's own listener, passing the tapped area's district name
 * and id. getLetterPosition returns the row index of a letter's group.
 */
package com.taldano.ninestarsreader.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.model.bean.Area;
import com.taldano.ninestarsreader.model.response.AreaResponse;
import com.taldano.ninestarsreader.util.InitRecyclerView;

import java.util.List;

public class AreasAdapter extends RecyclerView.Adapter<AreasAdapter.MyViewHolder> {
    /**
     * Read inside the inner click handler at tap time, so a listener set after rows are bound
     * still receives taps; while it is null, inner taps are dropped.
     */
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * One outer row per entry, in list order; the list is kept by reference.
     */
    private List<AreaResponse> mDatas;
    private Context context;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public AreasAdapter(List<AreaResponse> mDatas, Context context) {
        this.mDatas = mDatas;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View layout = LayoutInflater.from(context).inflate(R.layout.areatitle, parent, false);

        return new MyViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.textView.setText(mDatas.get(position).getFirstLetter());
        // Kept final so the inner click handler resolves the tapped position against this group's
        // areas rather than another row's.
        final List<Area> areas = mDatas.get(position).getList();

        // The inner list's layout is set up through InitRecyclerView with 4 before its adapter is
        // attached.
        InitRecyclerView.initStaggered(4, holder.recyclerView);

        CommonAdapter<Area> adapter = new CommonAdapter<Area>(context, R.layout.area, areas) {
            @Override
            public void convert(ViewHolder Vholder, Area area, int position) {
                Vholder.setText(R.id.textView, area.getDistrictName());
            }
        };

        adapter.setOnItemClickLitener(new CommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

                if (mOnItemClickLitener != null) {
                    // Here position is the index inside the group's inner list, not the outer row
                    // index.
                    mOnItemClickLitener.onItemClick(areas.get(position).getDistrictName(), areas.get(position).getId());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

        });

        holder.recyclerView.setAdapter(adapter);


    }

    @Override
    public int getItemCount() {

        return mDatas.size();
    }

    /**
     * Linear scan using String.equals, so case matters, and the first matching row wins. For
     * example, with groups A, B, D, the letter "B" gives 1 and "C" gives -1. An empty list also
     * gives -1.
     */
    public int getLetterPosition(String letter) {

        for (int i = 0; i < mDatas.size(); i++) {

            if (mDatas.get(i).getFirstLetter().equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 自定义ViewHolder
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private RecyclerView recyclerView;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textTitle);
            recyclerView = itemView.findViewById(R.id.recycleView);
        }
    }

    /**
     * Receives the tapped area's district name and id from whichever group row it sits in.
     */
    public interface OnItemClickLitener {
        void onItemClick(String name, String id);

    }

}
