/*
 * Stand-in for the EPUB reader host's book record (KooReader module), which no registry serves:
 * the file's path and a title taken from the file's name.
 */
package com.koolearn.kooreader.book;

import java.io.File;

public class Book {
    private final String path;
    private final String title;

    public Book(File file) {
        path = file.getPath();
        String name = file.getName();
        title = name.substring(0, name.length() - ".epub".length());
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }
}
