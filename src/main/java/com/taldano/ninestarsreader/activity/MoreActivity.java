/*
 * Shows a paged, pull-to-refresh list of books, newspapers or magazines. onCreate reads the id and
 * keyword extras, and init turns the id into one presenter request for page currentPage. The
 * presenter answers through the MoreView callbacks: setRecommendBooks and setHotBooks (both
 * through setBook), setNewspapers, setMagazines, setTotalCount and hideLoading. Each data callback
 * advances currentPage, and the first batch installs an endless-scroll listener that calls init
 * again while currentPage is below totalPage. mState, shared by the scroll listeners and
 * hideLoading, stops the listener from starting a second page request while one is pending.
 */
package com.taldano.ninestarsreader.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldano.ninestarsreader.Adapter.EndlessRecyclerOnScrollListener;
import com.taldano.ninestarsreader.Adapter.FooterState;
import com.taldano.ninestarsreader.Adapter.MoreAdapterUtil;
import com.taldano.ninestarsreader.Adapter.MoreCommonAdapter;
import com.taldano.ninestarsreader.Adapter.ViewHolder;
import com.taldano.ninestarsreader.Interface.RefreshListener;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.model.bean.Book;
import com.taldano.ninestarsreader.model.bean.Magazine;
import com.taldano.ninestarsreader.model.bean.Newspaper;
import com.taldano.ninestarsreader.presenter.MorePresenter;
import com.taldano.ninestarsreader.util.InitRecyclerView;
import com.taldano.ninestarsreader.util.L;
import com.taldano.ninestarsreader.util.RefreshUtil;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.MoreView;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

/**
 * Lists one kind of content in pages of pageSize items, chosen by the id given to actionStart.
 * The first non-empty batch builds the adapter and the scroll listener. Later batches are appended
 * to that adapter.
 */
public class MoreActivity extends BaseActivity<MoreView, MorePresenter> implements MoreView {
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.text)
    TextView mTitle;
    /**
     * Pull-to-refresh frame handed to RefreshUtil in onCreate.
     */
    @BindView(R.id.rotate_header_grid_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.relativeBack)
    RelativeLayout relativeBack;
    /**
     * "2" while a page request is in flight, so the scroll listeners skip loading another page;
     * "1" again once it has been answered.
     */
    protected String mState = "1";
    /**
     * Content kind read from the "param" extra; init switches on it, and any value other than "1"
     * to "4" sends no request. It must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    private String id;
    /**
     * Read only by kind "2", where it is passed to setBookList.
     */
    private String keyWord;
    /**
     * Page number sent with the next request. Each data callback increments it, so after page n
     * has been shown it holds n + 1. A refresh sets it back to 1.
     */
    private int currentPage = 1;
    /**
     * Number of pages plus one, as computed in setTotalCount. The default 3 applies until that
     * callback arrives and allows pages 1 and 2: after page 2, currentPage is 3 and the listener
     * stops.
     */
    private int totalPage = 3;
    /**
     * Page size sent with every request. It is also the divisor in setTotalCount, so it must not
     * be zero.
     */
    private int pageSize = 10;
    /**
     * The three lists also act as first-batch flags. While a list is empty, its setter builds the
     * adapter and scroll listener instead of appending.
     */
    private List<Newspaper> newspapers = new ArrayList<>();
    private List<Book> books = new ArrayList<>();
    private List<Magazine> magazines = new ArrayList<>();
    /**
     * Each adapter is built by its setter while its list is empty, and it then receives later
     * batches through addAll.
     */
    private MoreCommonAdapter<Book> bookAdapter;
    private MoreCommonAdapter<Newspaper> newspaperAdapter;
    private MoreCommonAdapter<Magazine> magazineAdapter;
    /**
     * Sets the footer state (Normal or TheEnd) on whichever adapter it is given.
     */
    private MoreAdapterUtil util=new MoreAdapterUtil();

    /**
     * Passes id as the "param" extra, which picks the content kind, and keyWord for the hot-books
     * request.
     */
    public static void actionStart(Activity context, String id, String keyWord) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("param", id);
        intent.putExtra("keyWord", keyWord);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag lets the layout draw beneath the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.more);
        // Binding must follow setContentView so the views exist, and must precede init, which
        // writes mTitle.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("param");
        keyWord = getIntent().getStringExtra("keyWord");
        // Requests page 1 for this kind; the results come back through the MoreView callbacks.
        init(id);
        InitRecyclerView.initLinearLayoutVERTICAL(MoreActivity.this, mRecycleView);
        RefreshUtil refreshUtil=new RefreshUtil();
        refreshUtil.refresh(mPtrFrame);
        // A pull resets paging to page 1 and re-runs the same request. When that batch arrives,
        // the setter raises currentPage to 2 and takes its else branch, which clears the old list
        // before adding the new batch.
        refreshUtil.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefreshListener() {
                currentPage = 1;
                init(id);
            }
        });
    }

/**
 * Sends one presenter request for page currentPage with pageSize items and sets the title,
 * choosing the call by id. It is called from onCreate, from refresh and from the scroll listeners.
 * Both numbers go to the presenter as strings.
 */
public void init(String id){
    switch (id) {
        case "1":
            // Whether UserInfo.getUserId() is empty picks the last argument ("3" or "1") and the
            // title.
            if ("".equals(UserInfo.getUserId())) {
                mPresenter.setRecommendBooks(String.valueOf(currentPage), String.valueOf(pageSize), "3");
                mTitle.setText("试读专区");
            } else {
                mPresenter.setRecommendBooks(String.valueOf(currentPage), String.valueOf(pageSize), "1");
                mTitle.setText("主编推荐");
            }
            break;
        case "2":
            mPresenter.setBookList(String.valueOf(currentPage), String.valueOf(pageSize), keyWord);
            mTitle.setText("热门畅销");
            break;
        case "3":
            mPresenter.setNewsList(String.valueOf(currentPage), String.valueOf(pageSize));
            mTitle.setText("热门报纸");
            break;
        case "4":
            mPresenter.getMagazines(String.valueOf(currentPage), String.valueOf(pageSize));
            mTitle.setText("时尚期刊");
            break;
        default:
            break;

    }
}
    @Override
    public MorePresenter initPresenter() {
        return new MorePresenter(this);
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    /**
     * Besides hiding the bar, this is the only place that sets mState back to "1", which lets the
     * scroll listener request another page.
     */
    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
        mState = "1";
    }

    @Override
    public void showMessage(String name) {
        Toast.makeText(this, name, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void startIntent(Class<?> tClass) {

    }

    @OnClick({R.id.relativeBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relativeBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * A null list is ignored, so currentPage does not advance for it.
     */
    @Override
    public void setRecommendBooks(List<Book> mDatas) {
        if (mDatas != null) {
            setBook(mDatas);
        }
    }

    /**
     * Goes through setBook like recommended books, with the same null check.
     */
    @Override
    public void setHotBooks(List<Book> mDatas) {
        if (mDatas != null) {
            setBook(mDatas);
        }
    }

    @Override
    public void setNewspapers(final List<Newspaper> mDatas) {
        // Incremented before the branch on every call, including an empty batch, so after this
        // call it names the next page to request.
        currentPage++;
        // Only a non-empty list skips this branch. An empty first batch leaves the list empty, so
        // the next batch comes here again and replaces the scroll listener.
        if (newspapers.size() <= 0) {
            // Tells the RecyclerView that item changes do not change its own size.
            mRecycleView.setHasFixedSize(true);
            newspapers = mDatas;
            // Removes any listener added earlier, so each scroll to the end triggers at most one
            // request.
            mRecycleView.clearOnScrollListeners();
            // Example with totalPage 4: after page 1 currentPage is 2, so later scroll ends
            // request pages 2 and 3. Once currentPage reaches 4, the footer switches to TheEnd.
            mRecycleView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                @Override
                public void onLoadNextPage(View view) {
                    super.onLoadNextPage(view);
                    if (mState.equals("2")) {
                        L.d("@TAG", "the state is Loading, just wait..");
                    } else if (currentPage < totalPage) {
                        L.d("TAG", "请求数据");
                        // Set before init so that another scroll event during the request is
                        // ignored until hideLoading runs.
                        mState = "2";
                        init(id);
                    } else {
                        util.setState(MoreActivity.this,FooterState.TheEnd,newspaperAdapter);
                    }
                }

            });
            util.setState(this,FooterState.Normal,newspaperAdapter);
            // The adapter is built over the first batch list, and the click handler below looks
            // rows up in that same mDatas.
            newspaperAdapter = new MoreCommonAdapter<Newspaper>(this, R.layout.more_newspaper_item, mDatas) {
                @Override
                public void convert(ViewHolder holder, Newspaper newspaper, int position) {
                    holder.setText(R.id.newsName, newspaper.getPaperName());
                    holder.setText(R.id.newsDate, newspaper.getLatestDay());
                    // The first three rows get a distinct text colour and background; other rows
                    // get the theme colour.
                    if (position < 3) {
                        holder.setTextColor(R.id.newsName, getResources().getColor(R.color.newstype));
                        holder.setLayoutImage(R.id.newsLayout, R.mipmap.baozhigengduo_bg);
                    } else {
                        holder.setTextColor(R.id.newsName, getResources().getColor(R.color.theme));
                        holder.setLayoutImage(R.id.newsLayout, R.mipmap.baozhigengduo_bg_two);
                    }
                }
            };
            // The RecyclerView shows the animated wrapper, while later batches still go to
            // newspaperAdapter through addAll.
            mRecycleView.setAdapter(setAnimationAdapter(newspaperAdapter));
            newspaperAdapter.setOnItemClickLitener(new MoreCommonAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Opens the newspaper view for the tapped row with its paper id and latest
                    // day, passing the row view along.
                    NewspaperActivity.actionStart(MoreActivity.this, view, mDatas.get(position).getPaperId(), mDatas.get(position).getLatestDay());
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });

        } else {
            // Later batches are appended to the adapter built from the first one; page 1 again
            // (a refresh) replaces the list.
            if (currentPage == 2) {
                newspapers.clear();
            }
            // Appends the batch to the adapter built from the first one.
            newspaperAdapter.addAll(mDatas);
        }
    }

    @Override
    public void setTotalCount(int totalCount) {
        // Example with pageSize 10: 25 items gives 25/10 + 2 = 4, and 30 gives 30/10 + 1 = 4.
        // Because currentPage is n + 1 after page n, loading stops once page 3 arrives. 0 items
        // gives 1, so no page beyond the first is requested.
        totalPage = (totalCount % pageSize) == 0 ? (totalCount / pageSize + 1) : (totalCount / pageSize + 2);
    }

    @Override
    public void setMagazines(final List<Magazine> mDatas) {
        // Same flow as setNewspapers: increment the page, build everything on the first batch, and
        // append afterwards.
        currentPage++;
        if (magazines.size() <= 0) {
            mRecycleView.setHasFixedSize(true);
            magazines = mDatas;
            mRecycleView.clearOnScrollListeners();
            mRecycleView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                @Override
                public void onLoadNextPage(View view) {
                    super.onLoadNextPage(view);
                    if (mState.equals("2")) {
                        L.d("@TAG", "the state is Loading, just wait..");
                    } else if (currentPage < totalPage) {
                        L.d("TAG", "请求数据");
                        mState = "2";
                        init(id);
                    } else {
                        util.setState(MoreActivity.this,FooterState.TheEnd,magazineAdapter);
                    }
                }

            });
            util.setState(this,FooterState.Normal,magazineAdapter);
            magazineAdapter = new MoreCommonAdapter<Magazine>(this, R.layout.magazinemore_item, mDatas) {
                @Override
                public void convert(ViewHolder holder, Magazine magazine, int position) {
                    // The small picture is preferred; the full picture is used when the small one
                    // is null or empty.
                    if (magazine.getLocalSmallPic() != null && !"".equals(magazine.getLocalSmallPic())) {
                        holder.setImageResource(R.id.imageViewMagazine, magazine.getLocalSmallPic());
                    } else {
                        holder.setImageResource(R.id.imageViewMagazine, magazine.getLocalPic());
                    }
                    // Only the first three rows show the hot marker. The else branch hides it
                    // again when a recycled view is bound further down.
                    if (position < 3) {
                        holder.getImageView(R.id.hotImageView).setVisibility(View.VISIBLE);
                    } else {
                        holder.getImageView(R.id.hotImageView).setVisibility(View.GONE);
                    }
                    // Each text field is written only when its value is non-null.
                    if (magazine.getTitle() != null) {
                        holder.setText(R.id.mTextViewName, magazine.getTitle());
                    }
                    if (magazine.getPeriod() != null) {
                        holder.setText(R.id.mTextViewPeriod, magazine.getPeriod());
                    }
                    if (magazine.getNum() != null) {
                        holder.setText(R.id.readerNumber, (magazine.getNum() + "人在看"));
                    }
                    if (magazine.getLastDate() != null) {
                        holder.setCustomText(R.id.mTextViewDate, magazine.getLastDate());
                    }
                }
            };
            mRecycleView.setAdapter(setAnimationAdapter(magazineAdapter));
            magazineAdapter.setOnItemClickLitener(new MoreCommonAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    ImageView imageView = view.findViewById(R.id.imageViewMagazine);
                    // Passes the cover image view, the magazine's brand id and an empty string as
                    // the last argument.
                    MagazineDetailActivity.actionStart(MoreActivity.this, imageView, mDatas.get(position).getBrandId(), "");
                }

                @Override
                public void onItemLongClick(View view, int position) {
                }
            });
        } else {
            if (currentPage == 2) { // page 1 again (a refresh) replaces the list
                magazines.clear();
            }
            magazineAdapter.addAll(mDatas);
        }
    }

    /**
     * Handles book results from both the recommend request and the hot-books request, using the
     * same paging flow as setNewspapers.
     */
    public void setBook(final List<Book> mDatas) {
        currentPage++;
        if (books.size() <= 0) {
            books = mDatas;
            mRecycleView.setHasFixedSize(true);
            mRecycleView.clearOnScrollListeners();
            mRecycleView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                @Override
                public void onLoadNextPage(View view) {
                    super.onLoadNextPage(view);
                    if (mState.equals("2")) {
                        L.d("@TAG", "the state is Loading, just wait..");
                    } else if (currentPage < totalPage) {
                        L.d("TAG", "请求数据");
                        mState = "2";
                        init(id);
                    } else {
                        util.setState(MoreActivity.this,FooterState.TheEnd,bookAdapter);
                    }
                }

            });
            // Binds the cover image, then the name wrapped in 【】 brackets, the summary and a
            // reader-count line.
            bookAdapter = new MoreCommonAdapter<Book>(this, R.layout.bookitem, mDatas) {
                @Override
                public void convert(ViewHolder holder, Book book, int position) {
                    holder.setImageResource(R.id.mImageViewBook, book.getCoverImageFile());
                    if (book.getName() != null) {
                        holder.setText(R.id.mTextViewBookName, "【" + book.getName() + "】");
                    }
                    if (book.getSummaryText() != null) {
                        holder.setText(R.id.mTextViewBookContent, book.getSummaryText());
                    }
                    if (book.getAuthor() != null) {
                        holder.setText(R.id.mTextViewBookAuthor, ("共" + book.getNum() + "人阅读"));
                    }
                }
            };
            util.setState(this,FooterState.Normal,bookAdapter);
            mRecycleView.setAdapter(setAnimationAdapter(bookAdapter));
            bookAdapter.setOnItemClickLitener(new MoreCommonAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    ImageView imageView = view.findViewById(R.id.mImageViewBook);
                    // Opens the book detail with the cover view and the book id.
                    BookDetailActivity.actionStart(MoreActivity.this, imageView, mDatas.get(position).getId());
                }

                @Override
                public void onItemLongClick(View view, int position) {
                }
            });
        } else {
            if (currentPage == 2) { // page 1 again (a refresh) replaces the list
                books.clear();
            }
            bookAdapter.addAll(mDatas);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replaces the listener that @OnClick set on this view during ButterKnife.bind; both only
        // call finish.
        relativeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Page tracking under the name "More". onPause ends it, so the start and end calls stay
        // paired.
        MobclickAgent.onPageStart("More");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("More");
        MobclickAgent.onPause(this);
    }
    /**
     * Wraps an adapter so rows scale in over 500 ms with a slight overshoot. setFirstOnly(false)
     * replays the animation each time a row is bound, not only the first time.
     */
    public AnimationAdapter setAnimationAdapter(MoreCommonAdapter adapter) {
        ScaleInAnimationAdapter alphaAdapter = new ScaleInAnimationAdapter(adapter);
        alphaAdapter.setDuration(500);
        alphaAdapter.setFirstOnly(false);
        alphaAdapter.setInterpolator(new OvershootInterpolator(0.5f));
        return alphaAdapter;
    }


}
