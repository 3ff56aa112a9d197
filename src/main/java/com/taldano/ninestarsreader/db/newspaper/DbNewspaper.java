/*
 * Data holder for a newspaper row: a nullable Long key and five text fields, with an empty
 * constructor, a full constructor in column order, and a getter and setter for each field.
 * DbNewspaperDao fills it from a cursor through the full constructor and reads it back through the
 * getters when binding.
 */
package com.taldano.ninestarsreader.db.newspaper;

/**
 * One newspaper on the local bookshelf of one user; pid is the id the server's shelf keeps.
 */
public class DbNewspaper {

    /**
     * Null before insertion; DbNewspaperDao sets it from the new row id.
     */
    private Long id;
    private String pid;
    private String paperId;
    private String paperName;
    private String latestPagePicUri;
    private String userId;

    public DbNewspaper() {
    }

    /**
     * Parameter order follows the DB_NEWSPAPER column order that DbNewspaperDao.readEntity passes
     * in.
     */
    public DbNewspaper(Long id, String pid, String paperId, String paperName, String latestPagePicUri, String userId) {
        this.id = id;
        this.pid = pid;
        this.paperId = paperId;
        this.paperName = paperName;
        this.latestPagePicUri = latestPagePicUri;
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
