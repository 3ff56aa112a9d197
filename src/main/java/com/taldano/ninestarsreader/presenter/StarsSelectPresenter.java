/*
 * Loads the content of the selection screen through the book, newspaper and magazine manager
 * singletons. That content covers banners, ads, hot, recommended and try-read books, newspapers,
 * news, liked books and magazines. Several methods bracket their request with showProgress and
 * hideProgress using a matching integer slot: 0 for banners, 1 for recommended and try-read books,
 * 2 for hot books and 3 for newspapers. The shared listener fields recommendListener and
 * hotListener are reused on every call. getRecommendBooks and getTryRead both write through
 * recommendListener to the same header and recommend-list setters, so whichever response is
 * handled later overwrites the other. The remaining methods show no progress and ignore errors.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.model.bean.Book;
import com.taldano.ninestarsreader.model.bean.banner;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.BookManager;
import com.taldano.ninestarsreader.model.manager.MagazineManager;
import com.taldano.ninestarsreader.model.manager.NewspaperManager;
import com.taldano.ninestarsreader.model.response.BannerResponse;
import com.taldano.ninestarsreader.model.response.BookResponse;
import com.taldano.ninestarsreader.model.response.MagazineResponse;
import com.taldano.ninestarsreader.model.response.NewsResponse;
import com.taldano.ninestarsreader.model.response.NewspaperResponse;
import com.taldano.ninestarsreader.util.L;
import com.taldano.ninestarsreader.view.StarsSelectView;

import java.util.ArrayList;
import java.util.List;

public class StarsSelectPresenter extends BasePresenter<StarsSelectView> {
    BookManager bookManager = BookManager.getInstance();
    NewspaperManager newspaperManager = NewspaperManager.getInstace();
    MagazineManager magazineManager = MagazineManager.getInstance();
    /**
     * These values are passed to getBanner to tell the banner request apart from the ad request.
     */
    private final String BANNER = "2";
    private final String AD = "10";

    /**
     * Slot 0 is hidden on both the result and the error path. A null response leaves the banner
     * unchanged, and errors are logged with the tag "TAG".
     */
    public void getBanner() {
        mView.showProgress(0);
        bookManager.getBanner(new HttpListener<BannerResponse>() {
            @Override
            public void onNext(BannerResponse bannerResponse) {
                if (bannerResponse != null) {
                    mView.setBanner(bannerResponse.getSelectionList());
                }
                mView.hideProgress(0);

            }

            @Override
            public void onError(String error) {
                mView.hideProgress(0);
                L.i("TAG", error);

            }
        }, BANNER);


    }

    /**
     * A fresh image list is built for each call. Each banner's image path is prefixed with a fixed
     * server base, and the view receives the list only after every entry is appended. A null
     * response or an error leaves the ad untouched.
     */
    public void getAD() {
        List<String> images = new ArrayList<>();
        bookManager.getBanner(new HttpListener<BannerResponse>() {
            @Override
            public void onNext(BannerResponse bannerResponse) {
                if (bannerResponse != null) {
                    List<banner> banners = bannerResponse.getSelectionList();
                    for (banner banner : banners) {
                        images.add("http://books.example:6680/library" + banner.getImagePath());
                    }
                    mView.setAd(images);
                }

            }

            @Override
            public void onError(String error) {

            }
        }, AD);
    }


    /**
     * The organization id goes first, followed by fixed arguments. The result is handled by the
     * shared hotListener, which hides slot 2.
     */
    public void setHotBooks(String organizationId) {
        mView.showProgress(2);
        bookManager.getBooks(hotListener, organizationId, "1", "6", "2", "", "");
    }


    /**
     * This method differs from getTryRead only in passing the organization id instead of "0" and
     * in its last argument. Both use slot 1 and recommendListener.
     */
    public void getRecommendBooks(String organizationId) {
        mView.showProgress(1);

        bookManager.getRecommend(recommendListener, organizationId, "1", "4", "1");
    }

    public void getTryRead() {
        mView.showProgress(1);

        bookManager.getRecommend(recommendListener, "0", "1", "4", "3");
    }


    /**
     * Slot 3 is hidden whether or not a list came back. A null list keeps the previous newspapers.
     */
    public void getNewspaperPicture() {
        mView.showProgress(3);
        newspaperManager.getNewspapers(new HttpListener<NewspaperResponse>() {
            @Override
            public void onNext(NewspaperResponse newspaperResponse) {
                if (newspaperResponse.getList() != null){
                    mView.setNewspaper(newspaperResponse.getList());
                }
                mView.hideProgress(3);
            }

            @Override
            public void onError(String error) {
                mView.hideProgress(3);
            }
        }, "1", "6", "", "", "");

    }

    /**
     * News is fetched with no arguments and no progress indicator. A null list or an error changes
     * nothing.
     */
    public void getNews(){
        newspaperManager.getHotNews(new HttpListener<NewsResponse>() {
            @Override
            public void onNext(NewsResponse newsResponse) {
                if (newsResponse.getNewsList() != null){
                    mView.setNews(newsResponse.getNewsList());
                }
            }

            @Override
            public void onError(String error) {

            }
        });

    }

    /**
     * Liked books come from the recommend endpoint with their own fixed arguments and are
     * delivered only when both the list and the view exist.
     */
    public void getLikes(){
        bookManager.getRecommend(new HttpListener<BookResponse>() {
            @Override
            public void onNext(BookResponse bookResponse) {
                if (bookResponse.getBookList() != null && mView != null){
                    mView.setLikeBooks(bookResponse.getBookList());

                }

            }

            @Override
            public void onError(String error) {

            }
        },"0","1","10","2");

    }




    /**
     * Magazines are forwarded whenever the list is present, including an empty list, and errors
     * are ignored.
     */
    public void getMagazines(){
        magazineManager.customMagazines(new HttpListener<MagazineResponse>() {
            @Override
            public void onNext(MagazineResponse magazineResponse) {
                if (magazineResponse.getList() != null){
                    mView.setMagazines(magazineResponse.getList());
                }
            }

            @Override
            public void onError(String error) {

            }
        },"0","1","6","1");
    }


    // The first book fills the header, the rest go to the recommend list
    HttpListener recommendListener = new HttpListener<BookResponse>() {
        @Override
        public void onNext(BookResponse bookResponse) {
            if (bookResponse != null) {
                List<Book> books = bookResponse.getBookList();
                // A new list is built per response, so the recommend list is replaced rather than
                // appended to. For example, four returned books put books[0] in the header and
                // three in the list.
                List<Book> recommendBooks = new ArrayList<>();
                // An empty or missing list leaves the header as it was and the recommend list empty.
                if (books != null && books.size() > 0) {
                    Book book = books.get(0);
                    mView.setBookId(book.getId());
                    // The cover path is prefixed with the same server base that getAD uses.
                    mView.setBookImage("http://books.example:6680/library" + book.getCoverImageFile());
                    mView.setBookName(book.getName());
                    mView.setBookAuthor(book.getAuthor());
                    mView.setBookNumber(book.getNum());
                    mView.setBookOrder(book.getSummaryText());

                    // The loop starts at index 1 so the header book is not repeated in the list.
                    for (int i = 1; i < books.size(); i++) {
                        recommendBooks.add(books.get(i));
                    }
                }
                // The list is set even when it is empty, which clears any earlier recommendations.
                mView.setRecommendBooks(recommendBooks);

                // Slot 1 is hidden only inside the non-null branch, so a null response leaves
                // progress shown.
                mView.hideProgress(1);

            }


        }

        @Override
        public void onError(String error) {
            mView.hideProgress(1);

        }
    };
    /**
     * The book list is passed to the view as received, with no null or emptiness test. Slot 2 is
     * hidden only when the response itself is non-null.
     */
    HttpListener hotListener = new HttpListener<BookResponse>() {
        @Override
        public void onNext(BookResponse bookResponse) {
            if (bookResponse != null) {
                mView.setHotBooks(bookResponse.getBookList());
                mView.hideProgress(2);
            }
        }

        @Override
        public void onError(String error) {
            mView.hideProgress(2);
        }
    };

}
