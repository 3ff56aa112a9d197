/*
 * Plain data holder for one saved magazine issue. It carries identifiers, title and issue text,
 * local and remote picture and file paths, sizes kept as strings, and the owning user id.
 * DBMagazineManager passes these objects to and from its DAO and queries them by magazine id and
 * by user id.
 */
package com.taldano.ninestarsreader.db.magazine;

public class DbMagazine {

    /**
     * Boxed Long, so unlike a primitive long it can be null.
     */
    private Long id;
    private String          brandId;
    private String          title;
    private String          localSmallPic;
    private String          localPic;
    private String          smallFilePath;
    /**
     * Sizes are held as text rather than numbers, so any parsing is left to the code that reads
     * them.
     */
    private String          smallSize;
    private String          filePath;
    private String         issue;
    private String magazineId;
    private String         pageSize;
    private String         magCoverSmall;
    private String         magCover;

    /**
     * The user this record belongs to.
     */
    private String userId;

    /**
     * Sets all fourteen fields in declaration order; the arguments are stored as given, with no
     * checks.
     */
    public DbMagazine(Long id, String brandId, String title, String localSmallPic, String localPic, String smallFilePath, String smallSize, String filePath, String issue, String magazineId,
    		String pageSize, String magCoverSmall, String magCover, String userId) {
        this.id = id;
        this.brandId = brandId;
        this.title = title;
        this.localSmallPic = localSmallPic;
        this.localPic = localPic;
        this.smallFilePath = smallFilePath;
        this.smallSize = smallSize;
        this.filePath = filePath;
        this.issue = issue;
        this.magazineId = magazineId;
        this.pageSize = pageSize;
        this.magCoverSmall = magCoverSmall;
        this.magCover = magCover;
        this.userId = userId;
    }

    /**
     * Leaves every field null; values are then filled in through the setters.
     */
    public DbMagazine() {
    }

    /**
     * Returns null until an id is set by the full constructor or by setId.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocalSmallPic() {
        return localSmallPic;
    }

    public void setLocalSmallPic(String localSmallPic) {
        this.localSmallPic = localSmallPic;
    }

    public String getLocalPic() {
        return localPic;
    }

    public void setLocalPic(String localPic) {
        this.localPic = localPic;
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

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    /**
     * magazineId is a string identifier, separate from the numeric id field.
     */
    public String getMagazineId() {
        return magazineId;
    }

    public void setMagazineId(String magazineId) {
        this.magazineId = magazineId;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getMagCoverSmall() {
        return magCoverSmall;
    }

    public void setMagCoverSmall(String magCoverSmall) {
        this.magCoverSmall = magCoverSmall;
    }

    public String getMagCover() {
        return magCover;
    }

    public void setMagCover(String magCover) {
        this.magCover = magCover;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Like every setter here, stores the value without validation, so null is accepted.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

}
