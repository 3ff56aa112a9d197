package com.taldano.ninestarsreader.model.bean;

import java.io.Serializable;

/**
 * One banner picture: imagePath is relative to the server, url is the id of the book it opens.
 */
public class banner implements Serializable {

    private String imagePath;
    private String url;

    public String getImagePath() {
        return imagePath;
    }

    public String getUrl() {
        return url;
    }
}
