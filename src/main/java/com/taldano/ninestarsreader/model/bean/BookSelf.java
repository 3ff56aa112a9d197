/*
 * A mutable record that one class uses for all three kinds of shelf item, so for any one entry
 * most fields stay null. Every field is a String, numeric ones included. All fields but
 * localSmallPic and localPic have setters, so other code can only read those two. Because the
 * class implements Serializable, any field added later must itself be serializable.
 */
package com.taldano.ninestarsreader.model.bean;

import java.io.Serializable;

/**
 * One entry of a bookshelf or browse history: a book, a newspaper or a magazine issue, each
 * using its own fields. deadlineTime is epoch milliseconds as text; status "2" means no deadline.
 */
public class BookSelf implements Serializable {

    /**
     * Together with name, coverImageFile, filePath and fileType, this repeats a field name of
     * Book, whose fileType is "pdf" or "epub".
     */
    private String id;
    private String name;
    private String coverImageFile;
    private String filePath;
    private String fileType;
    /**
     * Parse it with Long.parseLong before comparing it with System.currentTimeMillis(); null or
     * non-numeric text throws NumberFormatException.
     */
    private String deadlineTime; // 借阅到期时间
    /**
     * This is text, not a number, so test it with "2".equals(status), which also gives false when
     * status is null.
     */
    private String status;
    /**
     * paperId, paperName, latestPagePicUri and pid repeat Newspaper's field names, and pid there
     * is the id the bookshelf keeps.
     */
    private String paperId;
    private String paperName;
    private String latestPagePicUri;
    private String pid;
    private String title;
    private String issue;
    private String magCover;
    private String magCoverSmall;
    private String magazineId;
    private String brandId;
    /**
     * pageSize and smallSize are text like the rest, so convert them before any arithmetic.
     */
    private String pageSize;
    /**
     * smallFilePath is a second path beside filePath; neither one is checked or normalised here.
     */
    private String smallFilePath;
    private String smallSize;
    private String localSmallPic;
    private String localPic;

    /**
     * The accessors below read and write with no checks, so null and empty text pass through
     * unchanged.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImageFile() {
        return coverImageFile;
    }

    public void setCoverImageFile(String coverImageFile) {
        this.coverImageFile = coverImageFile;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getDeadlineTime() {
        return deadlineTime;
    }

    public void setDeadlineTime(String deadlineTime) {
        this.deadlineTime = deadlineTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getLatestPagePicUri() {
        return latestPagePicUri;
    }

    public void setLatestPagePicUri(String latestPagePicUri) {
        this.latestPagePicUri = latestPagePicUri;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getMagCoverSmall() {
        return magCoverSmall;
    }

    public void setMagCoverSmall(String magCoverSmall) {
        this.magCoverSmall = magCoverSmall;
    }

    public String getMagazineId() {
        return magazineId;
    }

    public void setMagazineId(String magazineId) {
        this.magazineId = magazineId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getSmallFilePath() {
        return smallFilePath;
    }

    public void setSmallFilePath(String smallFilePath) {
        this.smallFilePath = smallFilePath;
    }

    public String getSmallSize() {
        return smallSize;
    }

    public void setSmallSize(String smallSize) {
        this.smallSize = smallSize;
    }

    public String getLocalSmallPic() {
        return localSmallPic;
    }

    public String getLocalPic() {
        return localPic;
    }
}
