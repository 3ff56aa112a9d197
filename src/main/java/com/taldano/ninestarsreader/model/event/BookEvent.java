/*
 * Immutable event that carries a book's file path and its id, both fixed when it is constructed.
 */
package com.taldano.ninestarsreader.model.event;

public class BookEvent {

    public final String bookPath;
    public final String bookId;

    public BookEvent(String bookPath,String bookId) {
        this.bookPath = bookPath;
        this.bookId = bookId;
    }

}
