/*
 * Single callback that receives a list of banner beans from the model.
 */
package com.taldano.ninestarsreader.view;

import com.taldano.ninestarsreader.model.bean.banner;

import java.util.List;

public interface SplashView {

    void setBanner(List<banner> bannerList);
}
