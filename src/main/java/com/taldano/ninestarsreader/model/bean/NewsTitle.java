/*
 * Serializable bean holding a data date, page title, page number and page index, all stored as
 * Strings without conversion.
 */
package com.taldano.ninestarsreader.model.bean;

import java.io.Serializable;

public class NewsTitle implements Serializable {


    private String dataDate;
    private String pageTitle;
    /**
     * pageNo and pageIndex are independent fields, and nothing here keeps them consistent.
     */
    private String pageNo;
    private String pageIndex;

    public String getDataDate() {
        return dataDate;
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }
}
