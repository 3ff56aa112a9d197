/*
 * Wraps the shelf entries of a response, which Gson reads from the JSON array named "items" into
 * the package-private list.
 */
package com.taldano.ninestarsreader.model.response;

import com.google.gson.annotations.SerializedName;
import com.taldano.ninestarsreader.model.bean.BookSelf;

import java.io.Serializable;
import java.util.List;

public class BookSelfResponse implements Serializable {
    @SerializedName("items")
     List<BookSelf> list;

    public List<BookSelf> getList() {
        return list;
    }

    public void setList(List<BookSelf> list) {
        this.list = list;
    }
}
