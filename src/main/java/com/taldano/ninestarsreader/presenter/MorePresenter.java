/*
 * Backs the more screen, which can show recommended books, hot books found by keyword, newspapers
 * or magazines. Each loader shows the view's loading state, requests one page through the matching
 * manager and passes the list and its total count to the view. The constructor reads the
 * organization id from the "user" preferences, where LoginPresenter saves it at login. The two
 * book requests send it; the newspaper and magazine requests do not. The preferences are read only
 * once, so a presenter built before login keeps the default organization id.
 */
package com.taldano.ninestarsreader.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.BookManager;
import com.taldano.ninestarsreader.model.manager.MagazineManager;
import com.taldano.ninestarsreader.model.manager.NewspaperManager;
import com.taldano.ninestarsreader.model.response.BookResponse;
import com.taldano.ninestarsreader.model.response.MagazineResponse;
import com.taldano.ninestarsreader.model.response.NewsResponse;
import com.taldano.ninestarsreader.model.response.NewspaperResponse;
import com.taldano.ninestarsreader.util.L;
import com.taldano.ninestarsreader.view.MoreView;

/**
 * 更多页面逻辑
 */
public class MorePresenter extends BasePresenter<MoreView> {
    BookManager bookManager = BookManager.getInstance();
    NewspaperManager newspaperManager = NewspaperManager.getInstace();
    MagazineManager magazineManager = MagazineManager.getInstance();
    /**
     * Stays "0" when no organization id has been saved.
     */
    private String organizationId = "0";
    private String accessUserId;
    private RecyclerView recyclerView;
    private Context context;

    public MorePresenter(Context context) {
        // Reads the same keys that LoginPresenter writes. A missing key gives "0" for the
        // organization and an empty string for the user id.
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        if (preferences != null) {
            organizationId = preferences.getString("organizationId", "0");
            accessUserId = preferences.getString("id", "");
        }
    }

    /**
     * 网络请求后数据返回
     */
    HttpListener newsHttpListener = new HttpListener<NewsResponse>() {
        @Override
        public void onNext(NewsResponse newsResponse) {
            newsResponse.getNewsList();
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
        }

        @Override
        public void onError(String error) {
        }
    };

    /**
     * 向网络请求数据
     *
     * @param page  page
     * @param index index
     */
    public void setRecommendBooks(String page, String index, String type) {
        if (mView != null) {
            mView.showLoading();
        }
        bookManager.getRecommend(new HttpListener<BookResponse>() {
            @Override
            public void onNext(BookResponse bookResponse) {
                // On success, loading is hidden only when a response arrived and the view is
                // attached. On error it is hidden whenever the view is attached.
                if (bookResponse != null && mView != null) {
                    mView.setRecommendBooks(bookResponse.getBookList());
                    mView.setTotalCount(bookResponse.getTotalCount());
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String error) {
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }, organizationId, page, index, type);
    }

    /**
     * 数据返回
     */
    HttpListener addBookListener = new HttpListener<String>() {
        @Override
        public void onNext(String s) {
            L.i("MorePresenter", "书架添加成功" + s);
        }

        @Override
        public void onError(String string) {
            L.i("MorePresenter", "书架添加失败" + string);
        }
    };

    /**
     * 设置热点图书
     */
    public void setBookList(String page, String index, String keyWord) {
        if (mView != null) {
            mView.showLoading();
        }
        // Hot books send the saved organization id first and the caller's keyword last; the two
        // arguments before the keyword are passed empty.
        bookManager.getBooks(new HttpListener<BookResponse>() {
            @Override
            public void onNext(BookResponse bookResponse) {
                if (bookResponse.getBookList() != null && mView != null) {
                    mView.setHotBooks(bookResponse.getBookList());
                    mView.setTotalCount(bookResponse.getTotalCount());
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String error) {
                L.i("MorePresenter", error);
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }, organizationId, page, index, "", "", keyWord);
    }

    /**
     * 设置新闻列表
     */
    public void setNewsList(String page, String index) {
        if (mView != null) {
            mView.showLoading();
        }
        // Newspapers are requested by page and index alone, with the three remaining arguments
        // empty and no organization id.
        newspaperManager.getNewspapers(new HttpListener<NewspaperResponse>() {
            @Override
            public void onNext(NewspaperResponse newspaperResponse) {
                if (newspaperResponse.getList() != null && mView != null) {
                    mView.setNewspapers(newspaperResponse.getList());
                    mView.setTotalCount(newspaperResponse.getTotalCount());
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String error) {
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }, page, index, "", "", "");
    }

    /**
     * 设置杂志列表
     */
    public void getMagazines(String page, String index) {
        if (mView != null) {
            mView.showLoading();
        }
        // Magazines use the custom list call, with a fixed "0" before and a fixed "1" after the
        // caller's page and index. MagazinePresenter uses the category list call instead.
        magazineManager.customMagazines(new HttpListener<MagazineResponse>() {
            @Override
            public void onNext(MagazineResponse magazineResponse) {
                // As in the other loaders, a missing list or a detached view means no view call at
                // all, so the loading state is not hidden on that path.
                if (magazineResponse.getList() != null && mView != null) {
                    mView.setMagazines(magazineResponse.getList());
                    mView.setTotalCount(magazineResponse.getTotalCount());
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(String error) {
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }, "0", page, index, "1");
    }
}
