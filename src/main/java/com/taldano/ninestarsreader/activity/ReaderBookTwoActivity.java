/*
 * Lists the subcategories of a parent category and shows the selected one's books in a two-column
 * grid that loads more pages as the user scrolls. onCreate asks ReaderBookTwoPresenter for the
 * subcategories. setListType selects the first one and requests page one of its books; clicking
 * another subcategory repeats that request. setListBook builds a paging adapter, appends to it,
 * or, for a short first result, shows a plain list without paging. currentPage, totalPage, mState
 * and flag are shared by these callbacks and the scroll listener to pace requests, and
 * hideProgress ends each request.
 */
package com.taldano.ninestarsreader.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.Explode;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldano.ninestarsreader.Adapter.CommonAdapter;
import com.taldano.ninestarsreader.Adapter.EndlessRecyclerOnScrollListener;
import com.taldano.ninestarsreader.Adapter.FooterState;
import com.taldano.ninestarsreader.Adapter.MoreAdapterUtil;
import com.taldano.ninestarsreader.Adapter.MoreCommonAdapter;
import com.taldano.ninestarsreader.Adapter.ViewHolder;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.model.bean.Book;
import com.taldano.ninestarsreader.model.response.SecondCategoryBookResponse;
import com.taldano.ninestarsreader.presenter.ReaderBookTwoPresenter;
import com.taldano.ninestarsreader.util.AnimationUtils;
import com.taldano.ninestarsreader.util.InitRecyclerView;
import com.taldano.ninestarsreader.util.TitleLayout;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.ReaderBookTwoView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class ReaderBookTwoActivity extends BaseActivity<ReaderBookTwoView, ReaderBookTwoPresenter> implements ReaderBookTwoView {
    @BindView(R.id.recycleViewType)
    RecyclerView mRecycleViewType;
    @BindView(R.id.recycleViewBook)
    RecyclerView mRecycleViewBook;
    @BindView(R.id.title)
    TitleLayout title;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.errorTextView)
    TextView mErrorTextView;
    /**
     * Type argument sent with every book request.
     */
    private String TYPE = "2";
    /**
     * Index of the highlighted subcategory; it starts on the first, matching the code chosen in
     * setListType.
     */
    private int selection = 0;
    /**
     * Starts as the parent id from the intent, then holds the code of the subcategory whose books
     * are shown.
     */
    private String mParentId = "0";
    /**
     * Next page to request once paging has begun: the first request always asks for page 1, and
     * every paged result increments this.
     */
    private int currentPage = 1;//第几页
    /**
     * Until setTotalCount runs, scroll loading continues while currentPage is below 3.
     */
    private int totalPage = 3;//总页数
    private int pageSize = 10;//每页展示几个
    private MoreCommonAdapter<Book> adapter;
    /**
     * When set, the next paged result rebuilds the grid and adapter instead of appending.
     */
    private boolean flag = false;//是否更改图书类别
    private MoreAdapterUtil util = new MoreAdapterUtil();
    /**
     * Holds the first page's list; being non-empty, with flag clear, is what makes setListBook
     * append.
     */
    private List<Book> books = new ArrayList<>();
    /**
     * Is "2" while a next-page request is pending and back to "1" in hideProgress, so scrolling
     * cannot fire a second request meanwhile.
     */
    protected String mState = "1";

    public static void actionStart(Activity activity, String data, String mParentId) {
        Intent intent = new Intent(activity, ReaderBookTwoActivity.class);
        intent.putExtra("param", data);
        intent.putExtra("mParentId", mParentId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //增加5.0转场动画
        getWindow().setEnterTransition(new Explode().setDuration(500));
        setContentView(R.layout.readbooktwo);
        ButterKnife.bind(this);
        mParentId = getIntent().getStringExtra("mParentId");
        title.setText(getIntent().getStringExtra("param"));
        // The subcategory list comes back through setListType.
        mPresenter.initType(mParentId);
    }

    @Override
    public ReaderBookTwoPresenter initPresenter() {
        return new ReaderBookTwoPresenter();
    }

    @Override
    public void setListType(final List<SecondCategoryBookResponse> mDatas) {
        // Requires at least one subcategory, since get(0) throws on an empty list; the first
        // entry's code replaces the parent id for the first book request.
        mParentId = mDatas.get(0).getCategoryTypeTwo().getCode();
        mPresenter.initBook(UserInfo.getOrganizationId(), TYPE, mParentId, "1", String.valueOf(pageSize));
        InitRecyclerView.initLinearLayoutVERTICAL(this, mRecycleViewType);
        final CommonAdapter<SecondCategoryBookResponse> adapter = new CommonAdapter<SecondCategoryBookResponse>(ReaderBookTwoActivity.this, R.layout.xuanze_item, mDatas) {
            @Override
            public void convert(ViewHolder holder, SecondCategoryBookResponse response, int position) {
                holder.setText(R.id.textViewItem, response.getCategoryTypeTwo().getName());
                // Rows are styled by comparing with selection, so a click must rebind both the old
                // and the new row.
                if (selection == position) {
                    holder.setTextBackground(R.id.textViewItem, R.mipmap.rectangle);
                    holder.setTextColor(R.id.textViewItem, getResources().getColor(R.color.white));
                } else {
                    holder.setTextBackground(R.id.textViewItem, R.color.white);
                    holder.setTextColor(R.id.textViewItem, getResources().getColor(R.color.theme));
                }
            }
        };

        mRecycleViewType.setAdapter(adapter);
        adapter.setOnItemClickLitener(new CommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rebinds the old row before and the new row after changing selection, so only the
                // clicked row keeps the highlight.
                adapter.notifyItemChanged(selection);
                selection = position;
                adapter.notifyItemChanged(selection);
                mParentId = mDatas.get(position).getCategoryTypeTwo().getCode();
                // Restarting at page 1 and setting flag make the coming result replace the grid
                // rather than append to it.
                currentPage = 1;
                mPresenter.initBook(UserInfo.getOrganizationId(), TYPE, mParentId, "1", String.valueOf(pageSize));
                flag = true;
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void setListBook(final List<Book> mDatas) {
        // Paging applies to a full page or once paging has begun. Example with pageSize 10: a
        // first result of 10 books builds the paged grid and moves currentPage to 2; a first
        // result of 4 takes the else branch and shows a plain list with no scroll loading.
        if (mDatas.size() >= pageSize || currentPage > 1) {
            currentPage++;
            // Appends only when a grid exists and the subcategory is unchanged; otherwise the grid
            // is rebuilt and flag is cleared.
            if (books.size() > 0 && !flag) {
                adapter.addAll(mDatas);
            } else {
                flag = false;
                final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    // The last adapter position spans both columns and the others one; with 11
                    // items, position 10 gets span 2.
                    @Override
                    public int getSpanSize(int position) {
                        //最后一项占满一行，其余情况返回1
                        boolean isFooter = (position == adapter.getItemCount() - 1);
                        return isFooter ? layoutManager.getSpanCount() : 1;
                    }
                });
                mRecycleViewBook.setLayoutManager(layoutManager);
                books = mDatas;
                //让recyclerview保持固定的高度，recyclerview的内容改变时不会重新布局到大小改变
                mRecycleViewBook.setHasFixedSize(true);
                //滑动启动新增
                mRecycleViewBook.clearOnScrollListeners();
                // Earlier listeners are removed first so a rebuilt grid never has two listeners
                // requesting pages.
                mRecycleViewBook.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                    @Override
                    public void onLoadNextPage(View view) {
                        super.onLoadNextPage(view);
                        // Skips while a request is pending, else requests currentPage while it is
                        // below totalPage or sets the footer to TheEnd; with totalPage 3, pages 1
                        // and 2 load and then TheEnd shows.
                        if (!mState.equals("2")) {
                            if (currentPage < totalPage) {
                                mState = "2";
                                mPresenter.initBook(UserInfo.getOrganizationId(), TYPE, mParentId, String.valueOf(currentPage), String.valueOf(pageSize));
                            } else {
                                util.setState(ReaderBookTwoActivity.this, FooterState.TheEnd, adapter);
                            }
                        }
                    }
                });
                // The field is assigned before the span lookup or the scroll listener can run, and
                // both read it.
                adapter = new MoreCommonAdapter<Book>(ReaderBookTwoActivity.this, R.layout.reader_newspaper_item, mDatas) {
                    @Override
                    public void convert(ViewHolder holder, Book book, int position) {
                        holder.setText(R.id.textDate, book.getName());
                        holder.setImageResource(R.id.imageViewNewspaper, book.getCoverImageFile());
                    }
                };
                //二次封装放大动画
                ScaleInAnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
                // setFirstOnly(false) replays the scale-in each time an item is bound, and the
                // overshoot tension of 0.5 gives a slight bounce.
                animationAdapter.setFirstOnly(false);
                animationAdapter.setDuration(500);
                animationAdapter.setInterpolator(new OvershootInterpolator(.5f));
                mRecycleViewBook.setAdapter(animationAdapter);

                // Clicks open BookDetailActivity for the book at that position in mDatas, the list
                // this adapter was built with.
                adapter.setOnItemClickLitener(new MoreCommonAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        /**
                         * 打开书籍详情页
                         * */
                        BookDetailActivity.actionStart(ReaderBookTwoActivity.this, view, mDatas.get(position).getId());
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
            }
        } else {
            // Short first result: a non-paging adapter, with no scroll listener added here.
            final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // The adapter field is the paging adapter, which is still null if no full page has
                // loaded, hence the null check.
                @Override
                public int getSpanSize(int position) {
                    //最后一项占满一行，其余情况返回1
                    boolean isFooter = (null != adapter && (position == adapter.getItemCount() - 1));
                    return isFooter ? layoutManager.getSpanCount() : 1;
                }
            });
            mRecycleViewBook.setLayoutManager(layoutManager);
            final CommonAdapter<Book> commonAdapter = new CommonAdapter<Book>(ReaderBookTwoActivity.this, R.layout.reader_newspaper_item, mDatas) {
                @Override
                public void convert(ViewHolder holder, Book book, int position) {
                    holder.setText(R.id.textDate, book.getName());
                    holder.setImageResource(R.id.imageViewNewspaper, book.getCoverImageFile());
                }
            };
            // AnimationUtils wraps the adapter for item animation before it is attached.
            mRecycleViewBook.setAdapter(AnimationUtils.setAnimationAdapter(commonAdapter));
            commonAdapter.setOnItemClickLitener(new CommonAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    /**
                     * 打开书籍详情页
                     * */
                    BookDetailActivity.actionStart(ReaderBookTwoActivity.this, view, mDatas.get(position).getId());
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
        }
    }

    @Override
    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress(String state) {
        // Ends a request: resetting mState lets the scroll listener fetch again, and the state
        // string "false" swaps the grid for the error text.
        mProgress.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);
        mState = "1";
        if ("false".equals(state)) {
            mErrorTextView.setVisibility(View.VISIBLE);
            mRecycleViewBook.setVisibility(View.GONE);
        } else {
            mErrorTextView.setVisibility(View.GONE);
            mRecycleViewBook.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setTotalCount(int totalCount) {
        // Sets the scroll-loading limit: 25 books give 25/10+2 = 4 and 20 books give 20/10+1 = 3,
        // and requests continue while currentPage is below that value.
        totalPage = totalCount % pageSize == 0 ? totalCount / pageSize + 1 : totalCount / pageSize + 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking started here pairs with onPageEnd in onPause.
        MobclickAgent.onPageStart("ReaderBookTwo");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ReaderBookTwo");
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.errorTextView)
    public void onClick() {
        // Retries after an error by requesting page 1 of the current subcategory again.
        mErrorTextView.setVisibility(View.GONE);
        mPresenter.initBook(UserInfo.getOrganizationId(), TYPE, mParentId, "1", String.valueOf(pageSize));
    }
}
