/*
 * Builds a tappable bookmark list from one comma-separated extra and hands the chosen page back to
 * the caller through setResult. Each entry is split at its last dash into a title and a page. The
 * page is shown and returned one higher than stored. Page numbers are kept in a list parallel to
 * the shown names, so a row's position finds its page.
 */
package com.artifex.mupdfdemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the bookmarks handed in as "pdflist", one string of ",title-index" entries where index is
 * the 0-based page. A tap returns that page as a 1-based number in the "result" extra.
 */
public class BookMarkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        final List<Integer> pages = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // A leading comma gives an empty first piece, which the isEmpty check skips. For example
        // ",Intro-0,A-B-4" gives "Intro" at page 1 and "A-B" at page 5, since lastIndexOf splits
        // at the final dash.
        for (String entry : getIntent().getStringExtra("pdflist").split(",")) {
            if (!TextUtils.isEmpty(entry)) {
                int dash = entry.lastIndexOf("-");
                int page = Integer.parseInt(entry.substring(dash + 1)) + 1;
                pages.add(page);
                names.add(entry.substring(0, dash) + "  第" + page + "页");
            }
        }
        ListView listView = (ListView) findViewById(R.id.bookmarkList);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("result", String.valueOf(pages.get(position)));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
