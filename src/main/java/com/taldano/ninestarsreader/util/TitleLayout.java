/*
 * Inflates the shared title-bar layout into itself, sets the title from the titleText attribute,
 * and makes the back view finish the context it was built with. setText replaces the title later.
 */
package com.taldano.ninestarsreader.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldano.ninestarsreader.R;

/**
 * The screens' title bar: a back button that finishes the host activity, and the title, from
 * app:titleText or setText.
 */
public class TitleLayout extends RelativeLayout {
    private final TextView mTitleText;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children directly, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.util_title_layout, this);
        mTitleText = (TextView) findViewById(R.id.titleLayoutText);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);
        // A missing attribute yields null, which leaves the title empty.
        mTitleText.setText(array.getString(R.styleable.TitleLayout_titleText));
        array.recycle();
        // The click handler casts the constructor's context to Activity, so the view must be built
        // with the Activity itself as its context.
        findViewById(R.id.titleLayoutBack).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
    }

    public void setText(String text) {
        mTitleText.setText(text);
    }
}
