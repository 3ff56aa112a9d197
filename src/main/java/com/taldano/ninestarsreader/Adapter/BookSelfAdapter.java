/*
 * Shows shelf entries in rows whose title, cover and not-downloaded marker depend on the type
 * string fixed at construction. Covers load through Glide, using a GlideRoundTransform built with
 * 6, from a fixed server prefix plus a path taken from the item. The public flag shows or hides a
 * delete view on every row at its next bind. While that view is visible, row taps are ignored.
 * Tapping it reports the item to the delete listener with a type-specific id, then removes the row
 * from the shared list. Long presses go to the click listener.
 */
package com.taldano.ninestarsreader.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.taldano.ninestarsreader.Adapter.holder.BookSelfHolder;
import com.taldano.ninestarsreader.Interface.DeleteListener;
import com.taldano.ninestarsreader.Interface.OnClickListener;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.model.bean.BookSelf;
import com.taldano.ninestarsreader.util.DateUtils;
import com.taldano.ninestarsreader.util.GlideRoundTransform;
import com.taldano.ninestarsreader.util.SelectFileUtils;
import com.taldano.ninestarsreader.util.SingletonApplication;

import java.util.List;

/**
 * mType picks the fields shown: "1" uses name plus its file type, "5" paper fields, "4" magazine
 * fields; any other value binds only the delete toggle and listeners.
 */
public class BookSelfAdapter extends RecyclerView.Adapter<BookSelfHolder> {
    /**
     * Read only in onBindViewHolder, so after changing it the caller must rebind the rows before
     * the delete views appear or disappear.
     */
    public boolean flag = false;
    /**
     * Delete taps remove entries from this same list, so the caller's list shrinks along with the
     * adapter.
     */
    private List<BookSelf> mDatas;
    private OnClickListener mListener;
    private Context context;
    /**
     * Must not be null, because a switch on a null String throws NullPointerException.
     */
    private String mType;
    private DeleteListener deleteListener;

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mListener = onClickListener;
    }


    public BookSelfAdapter(List<BookSelf> datas, String type) {
        mDatas = datas;
        mType = type;
        // Inflation and Glide use the application context from the singleton, not the host
        // activity.
        context = SingletonApplication.getContext();
    }


    @Override
    public BookSelfHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.bookself_nocard_item, parent, false);
        final BookSelfHolder myHolder = new BookSelfHolder(layout);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(final BookSelfHolder holder, int position) {
        BookSelf bookSelf = mDatas.get(position);
        switch (mType) {
            case "1":
                // A null status hides llTextBg, as the layout does; any status other than "2"
                // shows the deadline.
                if (bookSelf.getStatus() != null) {
                    if (!bookSelf.getStatus().equals("2")) {
                        holder.llTextBg.setVisibility(View.VISIBLE);
                        holder.tvBorrowDate.setText(DateUtils.getDate(bookSelf.getDeadlineTime()));

                    } else {
                        holder.llTextBg.setVisibility(View.GONE);
                    }
                } else {
                    holder.llTextBg.setVisibility(View.GONE);
                }
                holder.textView.setText(bookSelf.getName());
                // The item's cover path is appended directly to the server prefix, so it must
                // start with its own separator.
                Glide.with(context).load("http://reader.example:6680/library" + bookSelf.getCoverImageFile()).
                        transform(new GlideRoundTransform(context, 6)).into(holder.imageView);

                // The not-downloaded marker hides only when a file named after the item plus its
                // file type exists.
                if (SelectFileUtils.getFile(mDatas.get((holder.getLayoutPosition())).getName() + "." + bookSelf.getFileType())) {
                    holder.noDownloadView.setVisibility(View.GONE);
                } else {
                    holder.noDownloadView.setVisibility(View.VISIBLE);
                }

                break;
            case "5":
                holder.textView.setText(bookSelf.getPaperName());
                Glide.with(context).load("http://reader.example:6680/library" + bookSelf.getLatestPagePicUri()).
                        transform(new GlideRoundTransform(context, 6)).into(holder.imageView);
                break;
            case "4":
                holder.textView.setText(bookSelf.getIssue());
                // Falls back to the small cover when the full cover is null or empty.
                if (bookSelf.getMagCover() == null || "".equals(bookSelf.getMagCover())) {
                    Glide.with(context).load("http://reader.example:6680/library" + bookSelf.getMagCoverSmall()).
                            transform(new GlideRoundTransform(context, 6)).into(holder.imageView);
                } else {
                    Glide.with(context).load("http://reader.example:6680/library" + bookSelf.getMagCover()).
                            transform(new GlideRoundTransform(context, 6)).into(holder.imageView);
                }

                // For magazines the downloaded check uses title and issue joined with no separator
                // or extension. For example, title "X" with issue "3" checks "X3".
                if (SelectFileUtils.getFile(bookSelf.getTitle() + bookSelf.getIssue())) {
                    holder.noDownloadView.setVisibility(View.GONE);
                } else {
                    holder.noDownloadView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }

        // Set on every bind so a recycled holder does not keep the previous row's delete state.
        if (flag) {
            holder.deleteView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }

        // New listeners are attached on each bind, replacing those from this holder's previous
        // bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time because earlier removals shift it; clicks are
                // ignored while the delete view is showing or the row is being removed.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }

                if (holder.deleteView.getVisibility() != View.VISIBLE) {
                    if (mListener != null) {

                        mListener.onItemListener(pos, v);

                    }
                }
            }
        });

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time so removals made after binding are reflected; a row already
                // being removed has no position, so a second tap deletes nothing.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (deleteListener != null) {
                    switch (mType) {
                        case "1":
                            // The file name matches the book download check, name plus "." plus
                            // file type. For example, "Guide" with "pdf" gives "Guide.pdf".
                            deleteListener.delete(mDatas.get(pos).getId(), mDatas.get(pos).getName() + "." + mDatas.get(pos).getFileType(), mType);

                            break;
                        case "5":
                            // Papers are reported by pid with an empty file name.
                            deleteListener.delete(mDatas.get(pos).getPid(), "", mType);

                            break;
                        case "4":
                            // Magazines are reported by magazine id, with an empty file name and
                            // an empty type.
                            deleteListener.delete(mDatas.get(pos).getMagazineId(), "", "");

                            break;
                        default:
                            break;
                    }
                }
                // The row is removed even when no delete listener is set. Calling
                // notifyItemRemoved after the removal lets later rows shift up by one with an
                // animation.
                mDatas.remove(pos);
                notifyItemRemoved(pos);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (mListener != null) {
                    mListener.onItemLongListener();
                }

                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


}
