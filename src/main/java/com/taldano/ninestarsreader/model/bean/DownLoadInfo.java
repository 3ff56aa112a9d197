/*
 * Serializable holder for the size of the file currently downloading, kept as a String rather than
 * a number.
 */
package com.taldano.ninestarsreader.model.bean;

import java.io.Serializable;

public class DownLoadInfo implements Serializable{

    /**
     * 当前的下载文件的大小
     */
    private String currentLength;

    public String getCurrentLength() {
        return currentLength;
    }

    public void setCurrentLength(String currentLength) {
        this.currentLength = currentLength;
    }
}
