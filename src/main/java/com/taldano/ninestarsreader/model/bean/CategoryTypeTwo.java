/*
 * A read-only holder of a category's code and display name, with both String fields serializable.
 */
package com.taldano.ninestarsreader.model.bean;

import java.io.Serializable;

/**
 * A second-level book category.
 */
public class CategoryTypeTwo implements Serializable {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
