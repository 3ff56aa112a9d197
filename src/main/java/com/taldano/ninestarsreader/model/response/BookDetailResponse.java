/*
 * Plain holder for one book's detail, score, counts and catalog text, with no logic beyond the
 * getters and setters. BookDetailPresenter reads the detail, catalog, comment count and score from
 * it to fill the detail screen.
 */
package com.taldano.ninestarsreader.model.response;

import com.taldano.ninestarsreader.model.bean.Book;

public class BookDetailResponse {
    /**
     * The averaged rating shown as the star value; it stays 0 when never set, since float fields
     * default to zero.
     */
    private float averageScore;
    private String commentNum;
    public String ReaderNum;
    public String RecommendNum;
    /**
     * May be null, in which case BookDetailPresenter treats the whole response as a failure.
     */
    private Book detail;
    private String catalog;

    public float getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(float averageScore) {
        this.averageScore = averageScore;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getReaderNum() {
        return ReaderNum;
    }

    public void setReaderNum(String readerNum) {
        ReaderNum = readerNum;
    }

    public String getRecommendNum() {
        return RecommendNum;
    }

    public void setRecommendNum(String recommendNum) {
        RecommendNum = recommendNum;
    }

    public Book getDetail() {
        return detail;
    }

    public void setDetail(Book detail) {
        this.detail = detail;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }
}
