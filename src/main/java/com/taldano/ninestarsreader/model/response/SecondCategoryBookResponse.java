/*
 * Wraps a single second-level category object that Gson takes from the JSON key "secondCategory";
 * the class adds nothing beyond its getter and setter.
 */
package com.taldano.ninestarsreader.model.response;

import com.google.gson.annotations.SerializedName;
import com.taldano.ninestarsreader.model.bean.CategoryTypeTwo;

import java.io.Serializable;

public class SecondCategoryBookResponse implements Serializable{

    @SerializedName("secondCategory")
    private CategoryTypeTwo categoryTypeTwo;

    public CategoryTypeTwo getCategoryTypeTwo() {
        return categoryTypeTwo;
    }

    public void setCategoryTypeTwo(CategoryTypeTwo categoryTypeTwo) {
        this.categoryTypeTwo = categoryTypeTwo;
    }


}
