/*
 * Collects a wide set of inputs in one contract: ad strings and banner beans, a single book's
 * fields passed one String at a time, and separate lists of newspapers, magazines, books and news.
 */
package com.taldano.ninestarsreader.view;

import com.taldano.ninestarsreader.model.bean.Book;
import com.taldano.ninestarsreader.model.bean.Magazine;
import com.taldano.ninestarsreader.model.bean.News;
import com.taldano.ninestarsreader.model.bean.Newspaper;
import com.taldano.ninestarsreader.model.bean.banner;

import java.util.List;

public interface StarsSelectView {

    void setAd(List<String> stringList);

    void setBanner(List<banner> bannerList);

    void setBookId(String bookId);

    void setBookOrder(String bookOrder);

    void setBookImage(String bookImage);

    void setBookName(String bookName);

    void setBookAuthor(String bookAuthor);

    void setBookNumber(String bookNumber);

    void setNewspaper(List<Newspaper> newspaperList);

    void setMagazines(List<Magazine> magazineList);

    void setHotBooks(List<Book> hotSaleList);

    void setRecommendBooks(List<Book> recommendList);

    void setLikeBooks(List<Book> likeList);

    void setNews(List<News> newsList);

    /**
     * Both progress calls take an int type, unlike the other views, whose hide call takes a
     * String.
     */
    void showProgress(int type);

    void hideProgress(int type);
}
