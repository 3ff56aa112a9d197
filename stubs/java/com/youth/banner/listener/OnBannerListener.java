/*
 * Stand-in for the youth banner library's click listener (com.youth.banner), which no registry
 * serves. Gets the index of the tapped image in the list given to Banner.setImages.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
