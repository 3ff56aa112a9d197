package com.taldano.ninestarsreader.model.bean;

/**
 * One scan of a QR code, reported to the server: type 1 book, 2 newspaper, 3 magazine.
 */
public class ScanNumber {

    private int type;
    private String itemId;
    private String date;
    private String terminalId;
    private String programId;

    public void setType(int type) {
        this.type = type;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }
}
