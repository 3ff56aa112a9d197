/*
 * Plain data holder for one book row: nine nullable fields, a no-argument constructor, an
 * all-fields constructor in column order, and a getter and setter per field. DbBookDao builds it
 * from a cursor through the full constructor and reads it back through the getters when binding
 * statements.
 */
package com.taldano.ninestarsreader.db;

/**
 * One book on the local bookshelf of one user: date is the borrowing deadline in epoch
 * milliseconds as text, status "2" means no deadline.
 */
public class DbBook {

    /**
     * Row key; null until the row is inserted, when DbBookDao.updateKeyAfterInsert sets it.
     */
    private Long id;
    private String bookId;
    private String name;
    private String coverImageFile;
    private String filePath;
    private String fileType;
    private String userId;
    /**
     * Held as text, not as a number, so any arithmetic on it needs parsing first.
     */
    private String date;
    private String status;

    public DbBook() {
    }

    /**
     * Argument order matches the table's column order, which DbBookDao.readEntity relies on when
     * it passes cursor columns 0 to 8 in sequence.
     */
    public DbBook(Long id, String bookId, String name, String coverImageFile, String filePath, String fileType, String userId, String date, String status) {
        this.id = id;
        this.bookId = bookId;
        this.name = name;
        this.coverImageFile = coverImageFile;
        this.filePath = filePath;
        this.fileType = fileType;
        this.userId = userId;
        this.date = date;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
