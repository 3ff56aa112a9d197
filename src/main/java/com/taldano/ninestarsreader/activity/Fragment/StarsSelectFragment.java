/*
 * Builds the reader's home screen: a banner carousel, one featured book, and lists of recommended
 * books, hot books, newspapers, news, liked books and magazines, plus two ad images. The fragment
 * asks its presenter for each section. The presenter answers through the StarsSelectView setters,
 * which store the data and build a CommonAdapter for the matching RecyclerView; tapping an item
 * opens the matching detail or more screen. The lists double as loaded flags: init() requests only
 * the sections whose list is still empty, while pull-to-refresh requests all of them. Banner
 * auto-play follows onStart/onStop, and page analytics follows onResume/onPause.
 */
package com.taldano.ninestarsreader.activity.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldano.ninestarsreader.Adapter.CommonAdapter;
import com.taldano.ninestarsreader.Adapter.MoreAdapterUtil;
import com.taldano.ninestarsreader.Adapter.ViewHolder;
import com.taldano.ninestarsreader.Interface.RefreshListener;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.activity.BookDetailActivity;
import com.taldano.ninestarsreader.activity.MagazineDetailActivity;
import com.taldano.ninestarsreader.activity.MoreActivity;
import com.taldano.ninestarsreader.activity.NewspaperActivity;
import com.taldano.ninestarsreader.activity.ReaderNewsActivity;
import com.taldano.ninestarsreader.model.bean.Book;
import com.taldano.ninestarsreader.model.bean.Magazine;
import com.taldano.ninestarsreader.model.bean.News;
import com.taldano.ninestarsreader.model.bean.Newspaper;
import com.taldano.ninestarsreader.model.bean.banner;
import com.taldano.ninestarsreader.presenter.StarsSelectPresenter;
import com.taldano.ninestarsreader.util.AnimationUtils;
import com.taldano.ninestarsreader.util.CustomToast;
import com.taldano.ninestarsreader.util.GlideImageLoader;
import com.taldano.ninestarsreader.util.InitRecyclerView;
import com.taldano.ninestarsreader.util.L;
import com.taldano.ninestarsreader.util.RefreshUtil;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.StarsSelectView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StarsSelectFragment extends BaseFragment<StarsSelectView, StarsSelectPresenter> implements StarsSelectView {
    /**
     * Inflated only once and reused when the view is created again, so the layout and its adapters
     * survive as long as the fragment instance does.
     */
    private View mView;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.commendImageView)
    ImageView mImageViewRecommend;
    @BindView(R.id.textBookName)
    TextView mTextBookName;
    @BindView(R.id.textNumber)
    TextView mTextNumber;
    @BindView(R.id.textAuthor)
    TextView mTextAuthor;
    @BindView(R.id.textIntro)
    TextView mTextIntro;
    @BindView(R.id.recycleView_zhubiantuijian)
    RecyclerView mRecycleViewZhubiantuijian;
    @BindView(R.id.recycleView_hotBook)
    RecyclerView mRecycleViewHotBook;
    @BindView(R.id.recycleView_fashion)
    RecyclerView mRecycleViewFashion;
    @BindView(R.id.bannerProgress)
    ProgressBar mBannerProgress;
    @BindView(R.id.zhubianProgress)
    ProgressBar mZhubianProgress;
    @BindView(R.id.hotProgress)
    ProgressBar mHotProgress;
    @BindView(R.id.newsProgress)
    ProgressBar mNewsProgress;
    @BindView(R.id.recycleView_hotNewspaper)
    RecyclerView recycleViewHotNewspaper;
    @BindView(R.id.recycleView_hotNews)
    RecyclerView recycleViewHotNews;
    @BindView(R.id.rotate_header_grid_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.recyclerViewLike)
    RecyclerView recyclerViewLike;
    @BindView(R.id.ad1)
    ImageView ad1;
    @BindView(R.id.ad2)
    ImageView ad2;
    @BindView(R.id.moreHotBookButton)
    ImageButton moreHotBookButton;
    @BindView(R.id.moreHotNewspaperButton)
    ImageButton moreHotNewspaperButton;
    @BindView(R.id.moreMagazineButton)
    ImageButton moreMagazineButton;
    @BindView(R.id.imageViewTitle)
    ImageView imageViewTitle;
    /**
     * The featured cover opens this id; it stays "1" until the presenter calls setBookId.
     */
    private String mBookId = "1";
    /**
     * Passed unchanged to every recommended-books and hot-books request.
     */
    private String organizationId = "0";
    /**
     * Full image URLs for the banner; an empty list makes init() request the banner again.
     */
    private List<String> mImages = new ArrayList<>();
    private List<String> mAds = new ArrayList<>();
    private List<Book> mRecommends = new ArrayList<>();
    private List<Book> mHots = new ArrayList<>();
    private List<Newspaper> mNewspapers = new ArrayList<>();
    private List<News> mNews = new ArrayList<>();
    private List<Book> mLikes = new ArrayList<>();
    private List<Magazine> mMagazines = new ArrayList<>();
    private MoreAdapterUtil util = new MoreAdapterUtil();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.stars_fragment, container, false);
        }
        // Binding runs on every call, including when mView is reused, so the bound fields always
        // point at the views of the layout this method returns.
        ButterKnife.bind(this, mView);
        // The title background and the data requested for the featured section both depend on
        // whether UserInfo.getUserId() returns an empty string.
        if (!"".equals(UserInfo.getUserId())) {
            imageViewTitle.setBackgroundResource(R.mipmap.zhubiantuijian);
        } else {
            imageViewTitle.setBackgroundResource(R.mipmap.shiduzhuanqu);
        }
        if ("".equals(UserInfo.getUserId())) {
            mPresenter.getTryRead();
        } else {
            mPresenter.getRecommendBooks(organizationId);
        }
        // init() can request the recommended or try-read section a second time here, because
        // mRecommends is still empty until the presenter answers.
        init();
        RefreshUtil refreshUtil = new RefreshUtil();
        refreshUtil.refresh(mPtrFrame);
        // Unlike init(), a refresh ignores the stored lists and asks for every section again,
        // including the featured section picked by the user-id check.
        refreshUtil.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefreshListener() {
                mPresenter.getBanner();
                if ("".equals(UserInfo.getUserId())) {
                    mPresenter.getTryRead();
                } else {
                    mPresenter.getRecommendBooks(organizationId);
                }
                mPresenter.setHotBooks(organizationId);
                mPresenter.getNewspaperPicture();
                mPresenter.getNews();
                mPresenter.getLikes();
                mPresenter.getMagazines();
                mPresenter.getAD();
            }
        });
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only while the fragment is started, so the carousel timer does not run in
        // the background.
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    @Override
    public StarsSelectPresenter initPresenter() {
        return new StarsSelectPresenter();
    }

    /**
     * Each empty list triggers a request for its section. For example, when the view is created
     * again after hot books were loaded (mHots holds 12 entries), setHotBooks is not requested,
     * while any section still empty is.
     */
    private void init() {
        if (mImages.size() ==0){
            mPresenter.getBanner();
        }
        if (mRecommends.size() == 0) {
            if ("".equals(UserInfo.getUserId())) {
                mPresenter.getTryRead();
            } else {
                mPresenter.getRecommendBooks(organizationId);
            }
        }
        if (mHots.size() == 0) {
            mPresenter.setHotBooks(organizationId);
        }
        if (mNewspapers.size() == 0) {
            mPresenter.getNewspaperPicture();
        }
        if (mNews.size() == 0) {
            mPresenter.getNews();
        }
        if (mLikes.size() == 0) {
            mPresenter.getLikes();
        }
        if (mMagazines.size() == 0) {
            mPresenter.getMagazines();
        }
        if (mAds.size() == 0) {
            mPresenter.getAD();
        }

    }

    @Override
    public void showProgress(int type) {
        switch (type) {
            case 0:
                mBannerProgress.setVisibility(View.VISIBLE);
                break;
            case 1:
                mZhubianProgress.setVisibility(View.VISIBLE);
                break;
            case 2:
                mHotProgress.setVisibility(View.VISIBLE);
                break;
            case 3:
                mNewsProgress.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void hideProgress(int type) {
        // Uses the same codes as showProgress; GONE also removes the bar from the layout, so its
        // space closes up.
        switch (type) {
            case 0:
                mBannerProgress.setVisibility(View.GONE);
                break;
            case 1:
                mZhubianProgress.setVisibility(View.GONE);
                break;
            case 2:
                mHotProgress.setVisibility(View.GONE);
                break;
            case 3:
                mNewsProgress.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setBanner(final List<banner> mDatas) {
        if (mDatas.size() >= 0) {
            mImages.clear();
            for (banner b : mDatas) {
                mImages.add("http://books.example:6680/books" + b.getImagePath());
                L.i("imagePath", b.getImagePath());
            }
            mBanner.setBannerStyle(0);
            mBanner.setImageLoader(new GlideImageLoader());
            mBanner.setImages(mImages);
            mBanner.setDelayTime(8000);
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The click position indexes the same mDatas that produced the images. An
                    // empty URL shows a toast instead of opening a page; otherwise the URL is
                    // passed as the book id argument of BookDetailActivity.
                    if (!"".equals(mDatas.get(position).getUrl())) {
                        BookDetailActivity.actionStart(getActivity(), null, mDatas.get(position).getUrl());
                    } else {
                        CustomToast.setToast("暂无当前图书");
                    }
                }
            });
            mBanner.start();
        }
    }

    @Override
    public void setAd(List<String> mDatas) {
        // Both ad slots need at least two entries. With zero or one entry nothing is loaded, and
        // the previous images stay in place.
        if (mDatas.size() > 1) {
            Glide.with(getActivity()).load(mDatas.get(0)).into(ad1);
            Glide.with(getActivity()).load(mDatas.get(1)).into(ad2);
        }
    }

    @Override
    public void setBookId(String id) {
        mBookId = id;
    }


    @Override
    public void setBookImage(String url) {
        // Skipping both the memory and the disk cache makes the featured cover load from the URL
        // every time, even when the URL is unchanged.
        Glide.with(this).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mImageViewRecommend);
    }

    @Override
    public void setBookName(String name) {
        // Wraps the name in corner brackets; for example, "X" is shown as 【X】.
        mTextBookName.setText("【" + name + "】");
    }

    @Override
    public void setBookAuthor(String author) {
        mTextAuthor.setText("作者：" + author);
    }

    @Override
    public void setBookNumber(String number) {
        mTextNumber.setText("共" + number + "人阅读");
    }

    @Override
    public void setBookOrder(String order) {
        mTextIntro.setText(order);
    }

    @Override
    public void setRecommendBooks(final List<Book> mDatas) {
        // Storing the list marks this section as loaded for init(). The grid is three columns and
        // staggered, with its own scrolling off.
        mRecommends = mDatas;
        InitRecyclerView.initStaggeredNoScroll(3, mRecycleViewZhubiantuijian);
        final CommonAdapter<Book> adapter = new CommonAdapter<Book>(getActivity(), R.layout.book_item, mDatas) {
            @Override
            public void convert(ViewHolder holder, Book book, int position) {
                holder.setImageResource(R.id.imageViewBook, book.getCoverImageFile());
                holder.setText(R.id.textName, book.getName());
            }
        };
        adapter.setOnItemClickLitener(new CommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // mDatas is captured by the adapter, so positions index the list that was given to
                // this call.
                BookDetailActivity.actionStart(getActivity(), view, mDatas.get(position).getId());
            }


            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRecycleViewZhubiantuijian.setAdapter(AnimationUtils.setAnimationAdapter(adapter));
        // Nested scrolling is turned off so this grid scrolls with the outer page rather than on
        // its own.
        mRecycleViewZhubiantuijian.setNestedScrollingEnabled(false);
    }

    @Override
    public void setHotBooks(final List<Book> mDatas) {
        // Of the list setters, only this one checks for null; a null list leaves the previous
        // hot-books adapter in place.
        if (mDatas != null) {
            mHots = mDatas;
            InitRecyclerView.initStaggeredNoScroll(3, mRecycleViewHotBook);
            CommonAdapter<Book> adapter = new CommonAdapter<Book>(getActivity(), R.layout.book_item, mDatas) {
                @Override
                public void convert(ViewHolder holder, Book book, int position) {
                    holder.setImageResource(R.id.imageViewBook, book.getCoverImageFile());
                    holder.setText(R.id.textName, book.getName());
                }
            };
            adapter.setOnItemClickLitener(new CommonAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    BookDetailActivity.actionStart(getActivity(), view, mDatas.get(position).getId());
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
            mRecycleViewHotBook.setAdapter(AnimationUtils.setAnimationAdapter(adapter));
            mRecycleViewHotBook.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public void setNewspaper(final List<Newspaper> mDatas) {
        mNewspapers = mDatas;
        InitRecyclerView.initStaggeredNoScroll(3, recycleViewHotNewspaper);
        CommonAdapter<Newspaper> adapter = new CommonAdapter<Newspaper>(getActivity(), R.layout.newspaper_item, mDatas) {
            @Override
            public void convert(ViewHolder holder, Newspaper newspaper, int position) {
                holder.setImageResource(R.id.newspaperImageView, newspaper.getLogopath());
            }
        };
        recycleViewHotNewspaper.setAdapter(AnimationUtils.setAnimationAdapter(adapter));
        recycleViewHotNewspaper.setNestedScrollingEnabled(false);
        adapter.setOnItemClickLitener(new CommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the newspaper with both its paper id and its latest day, taken from the
                // tapped entry.
                NewspaperActivity.actionStart(getActivity(), view, mDatas.get(position).getPaperId(), mDatas.get(position).getLatestDay());
            }


            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void setNews(final List<News> mDatas) {
        mNews = mDatas;
        InitRecyclerView.initLinearLayoutVERTICALNOScroll(getActivity(), recycleViewHotNews);
        CommonAdapter<News> adapter = new CommonAdapter<News>(getActivity(), R.layout.hotnewsitem, mDatas) {
            @Override
            public void convert(ViewHolder holder, News news, int position) {
                holder.setText(R.id.textViewTitle, news.getNewsTitleText());
                holder.setText(R.id.textViewContent, news.getNewsContentText());
                holder.setText(R.id.textViewType, news.getPaperName());
            }
        };
        recycleViewHotNews.setAdapter(AnimationUtils.setAnimationAdapter(adapter));
        recycleViewHotNews.setNestedScrollingEnabled(false);
        adapter.setOnItemClickLitener(new CommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the news id is passed; the four other arguments are empty strings.
                ReaderNewsActivity.actionStart(getActivity(), "", "", "", "", mDatas.get(position).getNewsId());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void setLikeBooks(final List<Book> mDatas) {
        mLikes = mDatas;
        // Uses a horizontal linear layout, unlike the other grids, and keeps nested scrolling on.
        InitRecyclerView.initLinearLayoutHorizontal(getActivity(), recyclerViewLike);
        CommonAdapter<Book> adapter = new CommonAdapter<Book>(getActivity(), R.layout.book_item, mDatas) {
            @Override
            public void convert(ViewHolder holder, Book book, int position) {
                holder.setImageResource(R.id.imageViewBook, book.getCoverImageFile());
                holder.setText(R.id.textName, book.getName());
            }
        };
        adapter.setOnItemClickLitener(new CommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads mLikes, which is the same list as mDatas because it was assigned at the
                // top of this call.
                BookDetailActivity.actionStart(getActivity(), view, mLikes.get(position).getId());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerViewLike.setAdapter(AnimationUtils.setAnimationAdapter(adapter));
    }

    @Override
    public void setMagazines(final List<Magazine> mDatas) {
        // The list is not stored in a field, so mMagazines stays as it is here.
        InitRecyclerView.initStaggeredNoScroll(3, mRecycleViewFashion);
        CommonAdapter<Magazine> adapter = new CommonAdapter<Magazine>(getActivity(), R.layout.magazine_item, mDatas) {
            @Override
            public void convert(ViewHolder holder, Magazine magazine, int position) {
                // Prefers the small picture and falls back to the full picture when the small one
                // is null or an empty string.
                if (magazine.getLocalSmallPic() != null && !"".equals(magazine.getLocalSmallPic())) {
                    holder.setImageResource(R.id.imageViewMagazine, magazine.getLocalSmallPic());
                } else {
                    holder.setImageResource(R.id.imageViewMagazine, magazine.getLocalPic());
                }
                holder.setText(R.id.textName, magazine.getTitle());
            }
        };
        // Set without the animation wrapper that the other lists use.
        mRecycleViewFashion.setAdapter(adapter);
        mRecycleViewFashion.setNestedScrollingEnabled(false);
        adapter.setOnItemClickLitener(new CommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                MagazineDetailActivity.actionStart(getActivity(), view, mDatas.get(position).getBrandId(),"");
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible stretch of the page is recorded under
        // the same page name.
        MobclickAgent.onPageStart("StarsSelect");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("StarsSelect");
    }

    @OnClick({R.id.commendImageView, R.id.moreHotBookButton, R.id.moreMagazineButton, R.id.moreReCommentBookButton, R.id.moreHotNewspaperButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commendImageView:
                BookDetailActivity.actionStart(getActivity(), view, mBookId);
                break;
            case R.id.moreReCommentBookButton:
                MoreActivity.actionStart(getActivity(), "1", "");
                break;
            case R.id.moreHotBookButton:
                MoreActivity.actionStart(getActivity(), "2", "");
                break;
            case R.id.moreHotNewspaperButton:
                MoreActivity.actionStart(getActivity(), "3", "");
                break;
            case R.id.moreMagazineButton:
                MoreActivity.actionStart(getActivity(), "4", "");
                break;
        }
    }
}
