package com.taldano.ninestarsreader.model.bean;

/**
 * A search word the server suggests.
 */
public class HotWord {

    private String name;

    public String getName() {
        return name;
    }
}
