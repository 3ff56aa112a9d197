/*
 * Stand-in for the EPUB reader host's library service client (KooReader module), which no registry
 * serves. There is no service to bind: the task runs on the main thread, and a book is any existing
 * .epub file.
 */
package com.koolearn.android.kooreader.libraryService;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.koolearn.kooreader.book.Book;

import java.io.File;

public class BookCollectionShadow {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void bindToService(Context context, Runnable onBound) {
        handler.post(onBound);
    }

    public Book getBookByFile(String path) {
        File file = new File(path);
        return file.isFile() && path.toLowerCase().endsWith(".epub") ? new Book(file) : null;
    }

    /** Drops the tasks that have not run yet. */
    public void unbind() {
        handler.removeCallbacksAndMessages(null);
    }
}
