/*
 * Stand-in for the EPUB reader host's reading screen (KooReader module), which no registry serves.
 * Rendering EPUB pages is the host's work; this screen names the opened book and its file.
 */
package com.koolearn.android.kooreader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.koolearn.kooreader.book.Book;
import com.koolearn.kooreader.book.Bookmark;

public class KooReader extends Activity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_PATH = "path";

    public static void openBookActivity(Context context, Book book, Bookmark bookmark) {
        context.startActivity(new Intent(context, KooReader.class)
                .putExtra(EXTRA_TITLE, book.getTitle())
                .putExtra(EXTRA_PATH, book.getPath()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(20);
        text.setText(getIntent().getStringExtra(EXTRA_TITLE) + "\n" + getIntent().getStringExtra(EXTRA_PATH));
        setContentView(text);
    }
}
