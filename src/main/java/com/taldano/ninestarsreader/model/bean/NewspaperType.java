/*
 * A read-only holder of a category id and the name shown for it.
 */
package com.taldano.ninestarsreader.model.bean;

/**
 * A newspaper category.
 */
public class NewspaperType {

    private String id;
    private String categoryName;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
