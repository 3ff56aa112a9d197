/*
 * Stand-in for the youth banner library's ImageView loader (com.youth.banner), which no registry
 * serves. Subclasses load the image; each page is a plain ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
