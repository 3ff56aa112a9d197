/*
 * Read-only texts giving the time and the content of one pushed message, with no setters.
 */
package com.taldano.ninestarsreader.model.bean;

/**
 * A pushed message.
 */
public class MessageBean {

    private String pushTime;
    private String pushContent;

    public String getPushTime() {
        return pushTime;
    }

    public String getPushContent() {
        return pushContent;
    }
}
