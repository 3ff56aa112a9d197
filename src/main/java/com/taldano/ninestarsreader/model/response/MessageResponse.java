/*
 * Wraps one page of pushed messages from the server.
 */
package com.taldano.ninestarsreader.model.response;

import com.taldano.ninestarsreader.model.bean.MessageBean;

import java.util.List;

/**
 * A page of pushed messages.
 */
public class MessageResponse {

    /**
     * The field name matches the JSON key "items" directly, with no annotation.
     */
    private List<MessageBean> items;

    public List<MessageBean> getItems() {
        return items;
    }
}
