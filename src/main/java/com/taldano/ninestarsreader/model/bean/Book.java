package com.taldano.ninestarsreader.model.bean;

/**
 * A book as the server lists it. Ids and sizes are numeric text; fileType is "pdf" or "epub",
 * and tryRead "1" allows reading a part of the book before signing in.
 */
public class Book {

    private String id;
    private String name;
    private String coverImageFile;
    private String author;
    private String num; // 阅读人数
    private String summaryText;
    private String filePath;
    private String fileType;
    private String fileSize; // 字节数
    private String pubDate;
    private String publisher;
    private String tryRead;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverImageFile() {
        return coverImageFile;
    }

    public String getAuthor() {
        return author;
    }

    public String getNum() {
        return num;
    }

    public String getSummaryText() {
        return summaryText;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getPubDate() {
        return pubDate;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getTryRead() {
        return tryRead;
    }
}
