/*
 * Serializable bean for one past issue. It holds identifiers, the issue number and date, large and
 * small cover images, page information, full and small file paths with the small size, and a flag.
 * Every value is stored as a String, including sizes and dates, so any numeric or date use needs
 * parsing.
 */
package com.taldano.ninestarsreader.model.bean;

import java.io.Serializable;

public class MagazinePast implements Serializable {

    private String magazineId;

    private String brandId;

    private String magCover; //图片

    private String issue;  // 期号

    private String magCoverSmall; //图片小

    private String pubDate; // 日期

    private String pageSize;  // 混合页面

    private String filePath;

    private String smallFilePath;

    /**
     * smallSize is kept alongside smallFilePath, and nothing here checks that the two agree.
     */
    private String smallSize;

    /**
     * flag starts as "0" in every new instance, so it is non-null unless setFlag is given null;
     * any other value comes from callers.
     */
    private String flag = "0";

    public String getSmallSize() {
        return smallSize;
    }

    public void setSmallSize(String smallSize) {
        this.smallSize = smallSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSmallFilePath() {
        return smallFilePath;
    }

    public void setSmallFilePath(String smallFilePath) {
        this.smallFilePath = smallFilePath;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }



    public String getMagCoverSmall() {
        return magCoverSmall;
    }

    public void setMagCoverSmall(String magCoverSmall) {
        this.magCoverSmall = magCoverSmall;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getMagCover() {
        return magCover;
    }

    public void setMagCover(String magCover) {
        this.magCover = magCover;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getMagazineId() {
        return magazineId;
    }

    public void setMagazineId(String magazineId) {
        this.magazineId = magazineId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
