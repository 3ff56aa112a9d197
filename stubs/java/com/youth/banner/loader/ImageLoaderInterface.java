/*
 * Stand-in for the youth banner library's image loader type (com.youth.banner), which no registry
 * serves: makes the view of one page and loads an image into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
