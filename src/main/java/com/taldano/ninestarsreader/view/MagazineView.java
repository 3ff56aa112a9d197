/*
 * Takes a Magazine list, an int total count and a progress pair; hideProgress gets a String.
 */
package com.taldano.ninestarsreader.view;

import com.taldano.ninestarsreader.model.bean.Magazine;

import java.util.List;

public interface MagazineView {

    void setMagazines(List<Magazine> magazineList);

    void setTotalCount(int totalCount);

    void showProgress();

    void hideProgress(String result);
}
