package com.taldano.ninestarsreader.db.reader;

/**
 * The page a magazine issue was last read at, keyed by the name.
 */
public class DBReader {

    private Long id;
    private String magazineName;
    private int pagePosition;

    public DBReader() {
    }

    public DBReader(Long id, String magazineName, int pagePosition) {
        this.id = id;
        this.magazineName = magazineName;
        this.pagePosition = pagePosition;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMagazineName() {
        return magazineName;
    }

    public void setMagazineName(String magazineName) {
        this.magazineName = magazineName;
    }

    public int getPagePosition() {
        return pagePosition;
    }

    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }

}
