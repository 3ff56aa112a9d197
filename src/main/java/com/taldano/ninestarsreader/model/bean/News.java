/*
 * Serializable bean for a news item. It holds an id, title and body text, a second content field,
 * a paper name and id, a page index, a data date and a next value. All nine fields are Strings
 * passed through getters and setters unchanged, with no parsing or validation.
 */
package com.taldano.ninestarsreader.model.bean;

import java.io.Serializable;

public class News implements Serializable {

    private String newsId;
    private String newsTitleText;
    private String newsContentText;
    /**
     * next is stored as plain text; nothing here links it to another News object.
     */
    private String next;
    private String paperName;
    private String paperId;  // 报纸id
    private String pageIndex;
    private String datadate;
    /**
     * newsContent is separate from newsContentText; the class keeps both and never derives one
     * from the other.
     */
    private String newsContent;

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getNewsContentText() {
        return newsContentText;
    }

    public void setNewsContentText(String newsContentText) {
        this.newsContentText = newsContentText;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsTitleText() {
        return newsTitleText;
    }

    public void setNewsTitleText(String newsTitleText) {
        this.newsTitleText = newsTitleText;
    }

    public String getDatadate() {
        return datadate;
    }

    public void setDatadate(String datadate) {
        this.datadate = datadate;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }
}
